package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

/**
 * Base of ActivityOptionImportListBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActivityOptionImportListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView scanLine;

    @NonNull
    public final android.widget.ImageView scanFrame;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.FrameLayout holdTip;

    @NonNull
    public final android.widget.LinearLayout statusLayout;

    @NonNull
    public final android.widget.TextView actionButton;

    @NonNull
    public final android.widget.LinearLayout scanArea;

    @NonNull
    public final android.widget.ImageView importingView;

    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar titleBar;

    @NonNull
    public final android.widget.TextView deleteText;

    @NonNull
    public final android.widget.TextView selectAllText;

    @NonNull
    public final android.widget.TextView selectText;

    @NonNull
    public final android.widget.TextView titleCount;

    @NonNull
    public final android.widget.TextView titleHint;

    @NonNull
    public final android.widget.TextView tipText;

    /**
     * This is the same TitleBar object as titleBar, filled from the same constructor argument.
     * Changes through either name act on one view.
     */
    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar failView;

    /**
     * This is the same TextView as tipText, so text set through statusText replaces the tip text,
     * and the reverse.
     */
    @NonNull
    public final android.widget.TextView statusText;

    /**
     * This class declares no getter for the bound presenter.
     */
    @Bindable
    protected cn.galvizo.acg.act.market.option.importimage.OptionImportPresenter viewModel;

    /**
     * Takes fifteen views in the order the Impl passes them. failView and statusText are filled
     * from titleBar and tipText, not from arguments of their own.
     */
    protected ActivityOptionImportListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView scanLine
        , android.widget.ImageView scanFrame
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.FrameLayout holdTip
        , android.widget.LinearLayout statusLayout
        , android.widget.TextView actionButton
        , android.widget.LinearLayout scanArea
        , android.widget.ImageView importingView
        , cn.galvizo.sky.libs.bar.TitleBar titleBar
        , android.widget.TextView deleteText
        , android.widget.TextView selectAllText
        , android.widget.TextView selectText
        , android.widget.TextView titleCount
        , android.widget.TextView titleHint
        , android.widget.TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scanLine = scanLine;
        this.scanFrame = scanFrame;
        this.recyclerView = recyclerView;
        this.holdTip = holdTip;
        this.statusLayout = statusLayout;
        this.actionButton = actionButton;
        this.scanArea = scanArea;
        this.importingView = importingView;
        this.titleBar = titleBar;
        this.deleteText = deleteText;
        this.selectAllText = selectAllText;
        this.selectText = selectText;
        this.titleCount = titleCount;
        this.titleHint = titleHint;
        this.tipText = tipText;
        this.failView = titleBar;
        this.statusText = tipText;
    }

    /**
     * Implemented by the Impl. The annotation allows null.
     */
    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.market.option.importimage.OptionImportPresenter ViewModel);
}
