// Stand-in for the Baidu OCR SDK (com.baidu.ocr, a vendor recognition service that can not be had): WordSimple, a recognised line of text.
package com.baidu.ocr.sdk.model;

public class WordSimple {

    private String words;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
