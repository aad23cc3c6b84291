// Stand-in for the Aliyun one-tap login SDK (com.mobile.auth.gatewayauth, a carrier sign-in service that can not be had): CustomInterface, hears taps on a view the app added to the sign-in page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
