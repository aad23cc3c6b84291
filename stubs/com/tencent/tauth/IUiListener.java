// Stand-in for the QQ open SDK (com.tencent.tauth, a share and sign-in service that can not be had): IUiListener, hears how a QQ share or sign-in ended.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
