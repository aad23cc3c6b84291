package com.galvizo.kaihusdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.galvizo.kaihusdk.image.ImageOCR;
import com.galvizo.kaihusdk.jsbridge.BridgeWebView;

/**
 * The account-opening web page at the "url" extra, with the "khh5" bridge of OpenAccountJsModule.
 * aty is the page that bridge answers through; photos taken or picked for it come back here under
 * the card type as request code and go on to ImageOCR.
 */
public class OpenAccountActivity extends FragmentActivity {

    public static Activity aty;
    public static String packageName = "";

    private BridgeWebView bridgeWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // aty always points at the newest instance, which the bridge answers through.
        aty = this;
        packageName = getPackageName();
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps links inside this WebView instead of handing them to a
        // browser.
        bridgeWebView.setWebViewClient(new WebViewClient());
        setContentView(bridgeWebView);
        OpenAccountJsModule.initJS(bridgeWebView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            bridgeWebView.loadUrl(url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result sends nothing on to the page.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String path = data.getStringExtra("path");
        // A "path" extra marks a taken photo; otherwise a content Uri marks a picked one.
        if (path != null) {
            ImageOCR.takePhotoNoOCRResult(this, path, requestCode);
        } else if (data.getData() != null) {
            ImageOCR.pickAlbumOCR(this, data.getData(), requestCode);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history before leaving the screen.
        if (bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
