// Stand-in for the QQ open SDK (com.tencent.tauth, a share and sign-in service that can not be had): Tencent, the QQ SDK's entry. No QQ share or sign-in is ever started here, so no activity result belongs to it:
// onActivityResultData hands nothing on and answers false.
package com.tencent.tauth;

import android.content.Intent;

public class Tencent {

    private Tencent() {
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
