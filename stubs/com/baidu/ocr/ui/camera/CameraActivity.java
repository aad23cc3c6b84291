// Stand-in for the Baidu OCR SDK (com.baidu.ocr, a vendor recognition service that can not be had): CameraActivity, the capture screen. There is no camera here: it closes at once and reports a cancel.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
