/*
 * Base binding for a page with a header, footer, content frame, five radio buttons, a
 * SegmentGroup, a recycler view and four text labels. It also has a bindable
 * SuspensionLonghuViewModel field. A concrete subclass supplies the views and implements
 * setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.suspensionAnalyze.longhulist.SuspensionLonghuViewModel;
import cn.galvizo.acg.widget.SegmentGroup;

public abstract class PageGeGuBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final RadioButton radioButtonFirst;
    @NonNull
    public final RadioButton radioButtonSecond;
    @NonNull
    public final RadioButton radioButtonThird;
    @NonNull
    public final SegmentGroup segmentGroup;
    @NonNull
    public final RadioButton radioButtonFourth;
    @NonNull
    public final RadioButton radioButtonFifth;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView labelFirst;
    @NonNull
    public final TextView labelSecond;
    @NonNull
    public final TextView labelThird;
    @NonNull
    public final TextView labelFourth;

    @Bindable
    protected SuspensionLonghuViewModel mViewModel;

    /**
     * Parameters map one-to-one onto the public fields in the same order. Because many parameters
     * share a type, a subclass passing two radio buttons or two labels in swapped order would
     * compile and silently bind the wrong view to each field.
     */
    protected PageGeGuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout headerLayout
        , LinearLayout footerLayout
        , FrameLayout contentFrame
        , RadioButton radioButtonFirst
        , RadioButton radioButtonSecond
        , RadioButton radioButtonThird
        , SegmentGroup segmentGroup
        , RadioButton radioButtonFourth
        , RadioButton radioButtonFifth
        , RecyclerView recyclerView
        , TextView labelFirst
        , TextView labelSecond
        , TextView labelThird
        , TextView labelFourth
        ) {
        // The local field count is forwarded to the base class, which sizes its observable
        // registrations from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.contentFrame = contentFrame;
        this.radioButtonFirst = radioButtonFirst;
        this.radioButtonSecond = radioButtonSecond;
        this.radioButtonThird = radioButtonThird;
        this.segmentGroup = segmentGroup;
        this.radioButtonFourth = radioButtonFourth;
        this.radioButtonFifth = radioButtonFifth;
        this.recyclerView = recyclerView;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
    }

    /**
     * Abstract, so each concrete binding decides whether setting the view model marks anything
     * dirty or requests a rebind.
     */
    public abstract void setViewModel(@Nullable SuspensionLonghuViewModel ViewModel);

}
