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

    @NonNull
    public final FrameLayout webView;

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
    public final LinearLayout tabDetail;

    @NonNull
    public final LinearLayout tabHolding;

    @NonNull
    public final TextView tabPerformance;

    @NonNull
    public final TextView tabIndicatorContainer;

    @Bindable
    protected boolean mCompact;

    @Bindable
    protected List<FinancialFundInfoLayout.FinancialFundTab> mFundList;

    @Bindable
    protected int mLevel;

    @Bindable
    protected boolean mSelected;

    protected IncludeFinancialInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout webView
        , FrameLayout contentLayout
        , LinearLayout frameFirst
        , LinearLayout frameSecond
        , TextView textFirst
        , TextView textSecond
        , TextView textThird
        , WebViewEx textFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.contentLayout = contentLayout;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.tabDetail = frameFirst;
        this.tabHolding = frameSecond;
        this.tabPerformance = textFirst;
        this.tabIndicatorContainer = textSecond;
    }

    public abstract void setFundList(@Nullable List<FinancialFundInfoLayout.FinancialFundTab> FundList);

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
