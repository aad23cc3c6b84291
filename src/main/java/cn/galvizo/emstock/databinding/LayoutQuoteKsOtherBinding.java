/*
 * Declares the view fields and the view-model slot for a layout with a pager and three radio
 * buttons in a segment group. The subclass constructor fills these fields once and implements
 * setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsViewPager;
import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel;
import cn.galvizo.acg.widget.SegmentGroup;

public abstract class LayoutQuoteKsOtherBinding extends ViewDataBinding {

    @NonNull
    public final QuoteKsViewPager viewPager;
    @NonNull
    public final RadioButton radioFirst;
    /** The story page's names: announcements, annual report and selling, in pager order. */
    public final RadioButton rbAnn;
    /**
     * rbYear, rbSelling and radioGroup are the same objects as radioSecond, radioThird and
     * segmentGroup, because the constructor assigns each argument to both names.
     */
    public final RadioButton rbYear;
    public final RadioButton rbSelling;
    public final SegmentGroup radioGroup;
    @NonNull
    public final RadioButton radioSecond;
    @NonNull
    public final RadioButton radioThird;
    @NonNull
    public final SegmentGroup segmentGroup;
    /**
     * This field is written only by the subclass's setViewModel, which also marks the binding
     * dirty.
     */
    @Bindable
    protected QuoteKsStoryViewModel viewModel;

    /**
     * The argument order is the pager, then the three buttons, then the group. The subclass passes
     * views by their binding slot, so reordering these parameters changes which button each name
     * refers to.
     */
    protected LayoutQuoteKsOtherBinding(Object _bindingComponent, View _root, int _localFieldCount
            , QuoteKsViewPager viewPager
            , RadioButton radioFirst
            , RadioButton radioSecond
            , RadioButton radioThird
            , SegmentGroup segmentGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.radioFirst = radioFirst;
        this.rbAnn = radioFirst;
        this.rbYear = radioSecond;
        this.rbSelling = radioThird;
        this.radioGroup = segmentGroup;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.segmentGroup = segmentGroup;
    }

    public abstract void setViewModel(@Nullable QuoteKsStoryViewModel viewModel);
}
