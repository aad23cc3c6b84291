// Stand-in for RxImagePicker Zhihu extension (com.qingmei2.rximagepicker_extension_zhihu): ZhihuImagePickerActivity, the library's own picking screen. Picking goes through the system picker here, so
// when started it closes at once with no result.
package com.qingmei2.rximagepicker_extension_zhihu.ui;

import android.app.Activity;
import android.os.Bundle;

public class ZhihuImagePickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
