// Stand-in for the Baidu OCR SDK (com.baidu.ocr, a vendor recognition service that can not be had): GeneralResult, the recognised lines and the service's JSON answer.
package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class GeneralResult {

    private final List<WordSimple> wordList = new ArrayList<>();
    private String jsonRes = "{\"words_result_num\":0,\"words_result\":[]}";

    public List<? extends WordSimple> getWordList() {
        return wordList;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
