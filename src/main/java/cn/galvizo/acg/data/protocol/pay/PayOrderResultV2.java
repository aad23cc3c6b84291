/*
 * Serializable holder of a pay order's type, callback string and untyped data.
 */
package cn.galvizo.acg.data.protocol.pay;

import java.io.Serializable;

public class PayOrderResultV2 implements Serializable {
    public int type;
    public String callback;
    public Object data;
}
