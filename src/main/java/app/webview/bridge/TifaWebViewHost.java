/*
 * Contract a web view host implements: it supplies the Context and action bar and accepts
 * progress, title, subtitle and background changes.
 */
package app.webview.bridge;

import android.content.Context;

import cn.com.solrinix.sdk.trade.ui.actionbar.TIFAActionBar;

import app.chart.BackgroundStyles.BackgroundStyle;

public interface TifaWebViewHost
{
    Context getContext();

    int getProgress();

    void setProgress(int progress);

    void setTitleAndSubtitle(String title, String subTitle);

    void setBackgroundStyle(BackgroundStyle backgroundStyle);

    void setBackgroundColor(int color);

    TIFAActionBar getActionBar();

    void hideProgress();
}
