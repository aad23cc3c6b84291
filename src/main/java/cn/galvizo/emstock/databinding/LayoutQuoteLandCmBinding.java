/*
 * Declares the views of a layout holding a CmfbLandView, a LinearLayout container and two radio
 * buttons in a segment group, plus a KLineTitleViewModel slot. The subclass fills these fields and
 * implements setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.CmfbLandView;
import cn.galvizo.acg.act.quote.component.KLineTitleViewModel;
import cn.galvizo.acg.widget.SegmentGroup;

public abstract class LayoutQuoteLandCmBinding extends ViewDataBinding {

    @NonNull
    public final CmfbLandView cmfbView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RadioButton radioFirst;
    @NonNull
    public final RadioButton radioSecond;
    @NonNull
    public final SegmentGroup segmentGroup;
    /**
     * This field is set only through the subclass's setViewModel, which also marks the binding
     * dirty.
     */
    @Bindable
    protected KLineTitleViewModel viewModel;

    /**
     * Each view is stored as given. The subclass picks the views from fixed binding slots, so the
     * parameter order decides which view lands in which field.
     */
    protected LayoutQuoteLandCmBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CmfbLandView cmfbView
            , LinearLayout container
            , RadioButton radioFirst
            , RadioButton radioSecond
            , SegmentGroup segmentGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cmfbView = cmfbView;
        this.container = container;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.segmentGroup = segmentGroup;
    }

    public abstract void setViewModel(@Nullable KLineTitleViewModel viewModel);
}
