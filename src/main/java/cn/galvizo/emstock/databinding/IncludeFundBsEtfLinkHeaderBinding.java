package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

/**
 * Base of IncludeFundBsEtfLinkHeaderBindingImpl: the views it maps and the variables it binds.
 */
public abstract class IncludeFundBsEtfLinkHeaderBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.acg.widget.FsChartView chartView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.ImageView arrowImage;

    @NonNull
    public final android.widget.LinearLayout headerRight;

    @NonNull
    public final android.widget.TextView firstValueText;

    @NonNull
    public final android.widget.TextView thirdValueText;

    @NonNull
    public final android.widget.TextView secondValueText;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView headerMain;

    @NonNull
    public final android.widget.LinearLayout headerLayout;

    @NonNull
    public final android.widget.TextView zdfText;

    @NonNull
    public final cn.galvizo.acg.widget.FsChartView moreLayout;

    @Bindable
    protected cn.galvizo.acg.act.fund.bs.FundBsViewModel viewModel;

    /**
     * Eight views come in. headerLayout, zdfText and moreLayout are second names for three of
     * them.
     */
    protected IncludeFundBsEtfLinkHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.acg.widget.FsChartView chartView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView arrowImage
        , android.widget.LinearLayout headerRight
        , android.widget.TextView firstValueText
        , android.widget.TextView thirdValueText
        , android.widget.TextView secondValueText
        , cn.galvizo.acg.widget.DigitalTextView headerMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
        this.rootLayout = rootLayout;
        this.arrowImage = arrowImage;
        this.headerRight = headerRight;
        this.firstValueText = firstValueText;
        this.thirdValueText = thirdValueText;
        this.secondValueText = secondValueText;
        this.headerMain = headerMain;
        // headerLayout is headerRight, zdfText is firstValueText, and moreLayout is the same
        // FsChartView as chartView.
        this.headerLayout = headerRight;
        this.zdfText = firstValueText;
        this.moreLayout = chartView;
    }

    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.fund.bs.FundBsViewModel ViewModel);
}
