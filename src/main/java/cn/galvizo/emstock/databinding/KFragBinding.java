package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of KFragBindingImpl: the views it maps and the variables it binds.
 */
public abstract class KFragBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.ImageView toolIcon1;

    @NonNull
    public final android.widget.ImageView analysisIcon;

    @NonNull
    public final android.widget.ImageView toggleIcon;

    @NonNull
    public final android.widget.ImageView toolIcon4;

    @NonNull
    public final android.widget.ImageView toolIcon5;

    @NonNull
    public final android.widget.ImageView toolIcon2;

    @NonNull
    public final android.widget.ImageView toolIcon3;

    @NonNull
    public final cn.galvizo.acg.act.quote.xt.view.KLineView klineView;

    @NonNull
    public final android.widget.FrameLayout landscapeLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final cn.galvizo.acg.act.quote.ind.QuoteIndListView indListView;

    @NonNull
    public final android.widget.LinearLayout barLayout;

    @NonNull
    public final android.widget.LinearLayout dividerB;

    @NonNull
    public final android.widget.LinearLayout dividerC;

    @NonNull
    public final android.widget.LinearLayout dividerE;

    @NonNull
    public final android.widget.LinearLayout dividerF;

    @NonNull
    public final android.widget.TextView maLabel;

    @NonNull
    public final android.widget.TextView textLabel;

    @NonNull
    public final android.widget.LinearLayout operateLayout;

    @NonNull
    public final android.widget.LinearLayout operateButtons;

    @NonNull
    public final android.widget.ImageView ivOperateSwitch;

    @NonNull
    public final android.widget.LinearLayout topLayout;

    @NonNull
    public final cn.galvizo.acg.act.quote.ind.QuoteIndListView indBar;

    @NonNull
    public final android.widget.ImageView ivIndSetting;

    @NonNull
    public final android.widget.ImageView ivScreenSwitch;

    @NonNull
    public final android.widget.ImageView ivKAnalysis;

    @NonNull
    public final android.view.View btnMoveLeft;

    @NonNull
    public final android.view.View btnMoveRight;

    @NonNull
    public final android.widget.LinearLayout dateLabelLayout;

    @NonNull
    public final android.view.View cmEntry;

    @NonNull
    public final android.widget.LinearLayout djjgBar;

    /** The zoom buttons have ids and no expression; KPage tells them apart by those ids. */
    public final android.widget.ImageView btnZoomIn;
    public final android.widget.ImageView btnZoomOut;
    @Bindable
    protected cn.galvizo.acg.act.quote.kline.KlineViewModel quoteViewModel;

    protected KFragBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , android.widget.ImageView toolIcon1
        , android.widget.ImageView analysisIcon
        , android.widget.ImageView toggleIcon
        , android.widget.ImageView toolIcon4
        , android.widget.ImageView toolIcon5
        , android.widget.ImageView toolIcon2
        , android.widget.ImageView toolIcon3
        , cn.galvizo.acg.act.quote.xt.view.KLineView klineView
        , android.widget.FrameLayout landscapeLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , cn.galvizo.acg.act.quote.ind.QuoteIndListView indListView
        , android.widget.LinearLayout barLayout
        , android.widget.LinearLayout dividerB
        , android.widget.LinearLayout dividerC
        , android.widget.LinearLayout dividerE
        , android.widget.LinearLayout dividerF
        , android.widget.TextView maLabel
        , android.widget.TextView textLabel) {
        // Nineteen views come from the mapped bindings. The other fields are set below, either as
        // second names for those views or by lookup.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.toolIcon1 = toolIcon1;
        this.analysisIcon = analysisIcon;
        this.toggleIcon = toggleIcon;
        this.toolIcon4 = toolIcon4;
        this.toolIcon5 = toolIcon5;
        this.toolIcon2 = toolIcon2;
        this.toolIcon3 = toolIcon3;
        this.klineView = klineView;
        this.landscapeLayout = landscapeLayout;
        this.rootLayout = rootLayout;
        this.indListView = indListView;
        this.barLayout = barLayout;
        this.dividerB = dividerB;
        this.dividerC = dividerC;
        this.dividerE = dividerE;
        this.dividerF = dividerF;
        this.maLabel = maLabel;
        this.textLabel = textLabel;
        // From here most fields are second names for views already assigned. For example,
        // operateLayout is barLayout, operateButtons is dividerC, ivOperateSwitch is toggleIcon,
        // and topLayout is dividerB. Callers using either name reach the same view.
        this.operateLayout = barLayout;
        this.operateButtons = dividerC;
        this.ivOperateSwitch = toggleIcon;
        this.topLayout = dividerB;
        this.indBar = indListView;
        // This view is looked up in the root instead of being mapped. findViewById returns null if
        // no descendant has btn_setting.
        this.ivIndSetting = _root.findViewById(cn.galvizo.emstock.R.id.btn_setting);
        this.ivScreenSwitch = toolIcon5;
        this.ivKAnalysis = analysisIcon;
        this.btnMoveLeft = toolIcon3;
        this.btnMoveRight = toolIcon4;
        this.dateLabelLayout = dividerE;
        this.cmEntry = textLabel;
        this.djjgBar = dividerF;
        // Literal ints go to findViewById; if no view under the root carries them, btnZoomIn and
        // btnZoomOut are null.
        this.btnZoomIn = _root.findViewById(2131297378);
        this.btnZoomOut = _root.findViewById(2131297379);
    }

    public abstract void setQuoteViewModel(@Nullable cn.galvizo.acg.act.quote.kline.KlineViewModel QuoteViewModel);

    /**
     * setViewModel forwards to setQuoteViewModel, so both names bind the same KlineViewModel.
     */
    public void setViewModel(@Nullable cn.galvizo.acg.act.quote.kline.KlineViewModel value) {
        setQuoteViewModel(value);
    }
}
