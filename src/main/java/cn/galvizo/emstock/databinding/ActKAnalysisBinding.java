package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.quote.component.kfocusfs.QuoteKFocusMinuteLayout;
import cn.galvizo.acg.act.quote.kanalysis.DrawToolsView;
import cn.galvizo.acg.act.quote.kanalysis.KAnalysisViewModel;
import cn.galvizo.acg.act.quote.xt.view.KLineView2;
import cn.galvizo.sky.libs.bar.TitleBar;
import androidx.databinding.Bindable;

/**
 * Base of ActKAnalysisBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActKAnalysisBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar interval;

    @NonNull
    public final DrawToolsView searchEdit;

    @NonNull
    public final EditText titleText;

    @NonNull
    public final LinearLayout centerContainer;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView view42;

    @NonNull
    public final ImageView zoomInIcon;

    @NonNull
    public final ImageView zoomOutIcon;

    @NonNull
    public final KLineView2 klineView;

    @NonNull
    public final QuoteKFocusMinuteLayout view45;

    @NonNull
    public final FrameLayout headerBg;

    @NonNull
    public final FrameLayout bgViewM;

    @NonNull
    public final FrameLayout bgViewN;

    @NonNull
    public final RelativeLayout bgViewO;

    /**
     * This is the binding of the included interval-info layout. Its views are reached through this
     * object, not through fields of this class.
     */
    @NonNull
    public final IncludeKAnalysisIntervalInfoBinding intervalBinding;

    @NonNull
    public final LinearLayout tradeBar;

    @NonNull
    public final RelativeLayout bottomBar;

    @NonNull
    public final FrameLayout statusBar;

    @NonNull
    public final LinearLayout holderFsbs;

    @NonNull
    public final LinearLayout holderM;

    @NonNull
    public final RelativeLayout drawableView;

    @NonNull
    public final ScrollView bottomPanel;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView changeText;

    @NonNull
    public final TextView volumeText;

    @NonNull
    public final TextView flVol;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView timeText;

    /**
     * This is kept as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View footerView;

    /**
     * The subclass's setViewModel sets this, and it stays null until then.
     */
    @Bindable
    protected KAnalysisViewModel mViewModel;

    /**
     * Every argument is positional. Many share a type (seven TextViews, five ImageViews, four
     * FrameLayouts), so a swap by the caller compiles but binds the wrong view.
     */
    protected ActKAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar interval
        , DrawToolsView searchEdit
        , EditText titleText
        , LinearLayout centerContainer
        , ImageView leftIcon
        , ImageView rightIcon
        , ImageView view42
        , ImageView zoomInIcon
        , ImageView zoomOutIcon
        , KLineView2 klineView
        , QuoteKFocusMinuteLayout view45
        , FrameLayout headerBg
        , FrameLayout bgViewM
        , FrameLayout bgViewN
        , RelativeLayout bgViewO
        , IncludeKAnalysisIntervalInfoBinding intervalBinding
        , LinearLayout tradeBar
        , RelativeLayout bottomBar
        , FrameLayout statusBar
        , LinearLayout holderFsbs
        , LinearLayout holderM
        , RelativeLayout drawableView
        , ScrollView bottomPanel
        , TitleBar titleBar
        , TextView subtitleText
        , TextView priceText
        , TextView changeText
        , TextView volumeText
        , TextView flVol
        , TextView amountText
        , TextView timeText
        , View footerView) {
        // _localFieldCount is the number of observable slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.interval = interval;
        this.searchEdit = searchEdit;
        this.titleText = titleText;
        this.centerContainer = centerContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.view42 = view42;
        this.zoomInIcon = zoomInIcon;
        this.zoomOutIcon = zoomOutIcon;
        this.klineView = klineView;
        this.view45 = view45;
        this.headerBg = headerBg;
        this.bgViewM = bgViewM;
        this.bgViewN = bgViewN;
        this.bgViewO = bgViewO;
        this.intervalBinding = intervalBinding;
        this.tradeBar = tradeBar;
        this.bottomBar = bottomBar;
        this.statusBar = statusBar;
        this.holderFsbs = holderFsbs;
        this.holderM = holderM;
        this.drawableView = drawableView;
        this.bottomPanel = bottomPanel;
        this.titleBar = titleBar;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.changeText = changeText;
        this.volumeText = volumeText;
        this.flVol = flVol;
        this.amountText = amountText;
        this.timeText = timeText;
        this.footerView = footerView;
    }

    public abstract void setViewModel(@Nullable KAnalysisViewModel ViewModel);

    /**
     * This returns the model last set, or null if none was set.
     */
    @Nullable
    public KAnalysisViewModel getViewModel() {
        return mViewModel;
    }
}
