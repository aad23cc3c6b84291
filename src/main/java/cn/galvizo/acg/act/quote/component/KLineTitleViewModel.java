/*
 * Holds the text shown in a K-line title bar and switches between two preset string pairs.
 * initData creates the observable fields and sets lineHeight to KLineView.axisGap plus
 * KLineView.topPadding. setMode stores the mode and calls refreshText, which copies either the
 * default pair or the alternate pair into primaryText and secondaryText. initData must run before
 * setMode or refreshText, because those write into fields that initData creates.
 */
package cn.galvizo.acg.act.quote.component;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.quote.kline.KPage;
import cn.galvizo.acg.act.quote.xt.view.KLineView;

public class KLineTitleViewModel extends cn.galvizo.acg.uibase.BaseViewModel {
    public int lineHeight;
    public ObservableInt pageIndex;
    public ObservableField<String> titleText;
    public ObservableField<String> subtitleText;
    public String primaryTextDefault;
    public String secondaryTextDefault;
    public String primaryTextAlt;
    public String secondaryTextAlt;
    private int mode;
    public ObservableField<String> primaryText;
    public ObservableField<String> secondaryText;

    public void setMode(int theMode) {
        mode = theMode;
        refreshText();
    }

    /**
     * Mode 0 picks the default pair and any other value picks the alternate pair. For example,
     * setMode(2) shows primaryTextAlt and secondaryTextAlt. The preset strings are read on each
     * call, so they must be assigned before the mode is set.
     */
    public void refreshText() {
        primaryText.set(mode == 0 ? primaryTextDefault : primaryTextAlt);
        secondaryText.set(mode == 0 ? secondaryTextDefault : secondaryTextAlt);
    }

    @Override
    public void initData() {
        titleText = new ObservableField<String>();
        subtitleText = new ObservableField<String>();
        primaryText = new ObservableField<String>();
        secondaryText = new ObservableField<String>();
        lineHeight = KLineView.axisGap + KLineView.topPadding;
        pageIndex = KPage.klineBottomOffset;
    }
}
