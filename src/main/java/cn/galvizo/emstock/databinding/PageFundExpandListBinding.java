package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.fund.list.expand.FundListViewModel;
import androidx.databinding.Bindable;

/**
 * Base of PageFundExpandListBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PageFundExpandListBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View Key;

    @NonNull
    public final android.widget.EditText keywordEdit;

    @NonNull
    public final android.widget.FrameLayout textReset;

    @NonNull
    public final android.widget.ImageView ivKeywordClear;

    @NonNull
    public final android.widget.FrameLayout keywordLayout;

    @NonNull
    public final com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView tvIndicator;

    @NonNull
    public final android.widget.TextView textSortHint;

    @NonNull
    public final android.widget.TextView textSortProfit;

    @NonNull
    public final android.widget.TextView textSortRisk;

    @NonNull
    public final cn.galvizo.acg.widget.SideLettersBar tvSlide;

    @NonNull
    public final android.widget.TextView letterTip;

    @NonNull
    public final android.widget.ImageView clearButton;

    @NonNull
    public final android.widget.TextView tabValue1;

    @NonNull
    public final android.widget.TextView tabValue2;

    @NonNull
    public final android.widget.TextView tabName;

    @NonNull
    public final cn.galvizo.acg.widget.SideLettersBar letterIndexBar;

    /**
     * Null until setViewModel is called. getViewModel returns it as stored, so callers must handle
     * null.
     */
    @Bindable
    protected cn.galvizo.acg.act.fund.list.expand.FundListViewModel mViewModel;

    /**
     * Takes 11 views in this exact order, passed by position. Several share a type, so a swapped
     * pair still compiles but wires the wrong view.
     */
    protected PageFundExpandListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View Key
        , android.widget.EditText keywordEdit
        , android.widget.FrameLayout textReset
        , android.widget.ImageView ivKeywordClear
        , android.widget.FrameLayout keywordLayout
        , com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView recyclerView
        , android.widget.TextView tvIndicator
        , android.widget.TextView textSortHint
        , android.widget.TextView textSortProfit
        , android.widget.TextView textSortRisk
        , cn.galvizo.acg.widget.SideLettersBar tvSlide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.Key = Key;
        this.keywordEdit = keywordEdit;
        this.textReset = textReset;
        this.ivKeywordClear = ivKeywordClear;
        this.keywordLayout = keywordLayout;
        this.recyclerView = recyclerView;
        this.tvIndicator = tvIndicator;
        this.textSortHint = textSortHint;
        this.textSortProfit = textSortProfit;
        this.textSortRisk = textSortRisk;
        this.tvSlide = tvSlide;
        // The six fields from here on are second names for views already passed in. letterTip is
        // tvIndicator, clearButton is ivKeywordClear, tabValue1 and tabValue2 are textSortProfit
        // and textSortRisk, tabName is textSortHint and letterIndexBar is tvSlide. A change made
        // through either name reaches the same view.
        this.letterTip = tvIndicator;
        this.clearButton = ivKeywordClear;
        this.tabValue1 = textSortProfit;
        this.tabValue2 = textSortRisk;
        this.tabName = textSortHint;
        this.letterIndexBar = tvSlide;
    }

    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.fund.list.expand.FundListViewModel ViewModel);

    @Nullable
    public cn.galvizo.acg.act.fund.list.expand.FundListViewModel getViewModel() {
        return mViewModel;
    }
}
