/*
 * Runs two OCR SDK recognitions on an image file with the same parameters: Chinese-English text,
 * direction detection and small granularity. recognizeBasic calls the basic service.
 * recognizeGeneral2 calls the service with word locations, and that output is what OcrParser
 * reads. Both report through ResultCallback.
 */
package cn.galvizo.acg.helper.ocr;

import cn.galvizo.acg.util.Util;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.sdk.model.WordSimple;

import java.io.File;

public class OcrRecognizer {

    /**
     * state is 0 on success, with msg holding the raw JSON response, and -1 on failure, with msg
     * holding the error message.
     */
    public interface ResultCallback {
        void onResult2(int state, String msg);
    }

    public static void recognizeBasic(File file, ResultCallback callback) {
        // 调用通用文字识别（基础版）服务
        GeneralParams param = new GeneralParams();
        param.setDetectDirection(true);
        param.setVertexesLocation(false);
        param.setLanguageType("CHN_ENG");
        // Small granularity requests per-character entries, which OcrParser needs to measure the
        // gaps between characters.
        param.setRecognizeGranularity("small");
        param.setImageFile(file);

        OCR.getInstance(Util.getApplicationContext()).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                StringBuilder sb = new StringBuilder();
                for (WordSimple wordSimple : result.getWordList()) {
                    sb.append(wordSimple.getWords());
                    sb.append("\n");
                }

                // Only the raw JSON response is passed on, and the caller interprets it.
                callback.onResult2(0, result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                callback.onResult2(-1, error.getMessage());
            }
        });
    }

    public static void recognizeGeneral2(File file, ResultCallback callback) {
        // 调用通用文字识别（含位置信息版）服务
        GeneralParams param = new GeneralParams();
        param.setDetectDirection(true);
        param.setVertexesLocation(false);
        param.setLanguageType("CHN_ENG");
        param.setRecognizeGranularity("small");
        param.setImageFile(file);

        OCR.getInstance(Util.getApplicationContext()).recognizeGeneral(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                StringBuilder sb = new StringBuilder();
                for (WordSimple wordSimple : result.getWordList()) {
                    Word word = (Word) wordSimple;
                    sb.append(word.getWords());
                    sb.append("\n");
                }

                // OcrParser.parseResult reads the words_result entries of this JSON, with their
                // locations and per-character lists.
                callback.onResult2(0, result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                callback.onResult2(-1, error.getMessage());
            }
        });
    }


}
