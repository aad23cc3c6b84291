/*
 * Serializable base that keeps the raw JSON text passed to the string constructor and holds an
 * empty string otherwise.
 */
package com.galvizo.trade.network.company;

import java.io.Serializable;

/**
 * 接口返回数据基础类
 */
public class BaseResponse2 implements Serializable {

    private String rawJson = "";

    public BaseResponse2() {
    }

    public BaseResponse2(String jsonStr) {
        rawJson = jsonStr;
    }
}
