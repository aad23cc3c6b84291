package app.webview.bridge;

import android.content.Context;

import cn.com.solrinix.sdk.trade.ui.actionbar.TIFAActionBar;

import mobile.trade.sdk.internal.core.ui.actionbar.style.BackgroundStyle;

public interface TifaWebViewHost
{
    Context getContext();

    int getProgress();

    void setProgress(int progress);

    void setTitleAndSubtitle(String title, String subTitle);

    void setBackgroundStyle(BackgroundStyle backgroundStyle);

    TIFAActionBar getActionBar();

    void hideProgress();
}
