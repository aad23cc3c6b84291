package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.market.financial.FinancialFundInfoLayout;
import cn.galvizo.acg.widget.WebViewEx;
import java.util.List;
import androidx.databinding.Bindable;

/**
 * Base of IncludeFinancialInfoLayoutBindingImpl: the views it maps and the variables it binds.
 */
public abstract class IncludeFinancialInfoLayoutBinding extends ViewDataBinding {

    /**
     * A FrameLayout kept apart from tabIndicator, which is frameSecond.
     */
    @NonNull
    public final FrameLayout tabIndicatorContainer;

    @NonNull
    public final WebViewEx webView;

    @NonNull
    public final LinearLayout tabIndicator;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final LinearLayout frameFirst;

    @NonNull
    public final LinearLayout frameSecond;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final WebViewEx textFourth;

    @NonNull
    public final TextView tabDetail;

    @NonNull
    public final TextView tabHolding;

    @NonNull
    public final TextView tabPerformance;

    @Bindable
    protected boolean mCompact;

    @Bindable
    protected List<FinancialFundInfoLayout.FinancialFundTab> mFundList;

    @Bindable
    protected int mLevel;

    @Bindable
    protected boolean mSelected;

    /**
     * Eight views are passed in. webView, tabIndicator and the three tab fields are second names
     * for some of them.
     */
    protected IncludeFinancialInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout tabIndicatorContainer
        , FrameLayout contentLayout
        , LinearLayout frameFirst
        , LinearLayout frameSecond
        , TextView textFirst
        , TextView textSecond
        , TextView textThird
        , WebViewEx textFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabIndicatorContainer = tabIndicatorContainer;
        this.contentLayout = contentLayout;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        // The web page, the tab strip and its three tabs; frameFirst is the load-error frame.
        this.webView = textFourth;
        this.tabIndicator = frameSecond;
        this.tabDetail = textFirst;
        this.tabHolding = textSecond;
        this.tabPerformance = textThird;
    }

    public abstract void setFundList(@Nullable List<FinancialFundInfoLayout.FinancialFundTab> FundList);

    /** The layout's variables under the names FinancialFundInfoLayout gives them. */
    public void setTabs(@Nullable List<FinancialFundInfoLayout.FinancialFundTab> tabs) {
        setFundList(tabs);
    }

    /**
     * The selected tab index is kept in mLevel, so setSelectedIndex and setLevel write the same
     * value.
     */
    public void setSelectedIndex(int index) {
        setLevel(index);
    }

    public int getSelectedIndex() {
        return getLevel();
    }

    /**
     * The load-error flag is kept in mSelected. It is unrelated to which tab is selected, which
     * lives in mLevel.
     */
    public void setLoadError(boolean loadError) {
        setSelected(loadError);
    }

    public boolean getLoadError() {
        return getSelected();
    }

    /**
     * Loading is kept in mCompact and there is no getLoading, so getCompact reads it.
     */
    public void setLoading(boolean loading) {
        setCompact(loading);
    }

    @Nullable
    public List<FinancialFundInfoLayout.FinancialFundTab> getFundList() {
        return mFundList;
    }

    public abstract void setSelected(@Nullable boolean Selected);

    @Nullable
    public boolean getSelected() {
        return mSelected;
    }

    public abstract void setLevel(@Nullable int Level);

    @Nullable
    public int getLevel() {
        return mLevel;
    }

    public abstract void setCompact(@Nullable boolean Compact);

    @Nullable
    public boolean getCompact() {
        return mCompact;
    }
}
