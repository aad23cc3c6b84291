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
    @NonNull
    public final RadioButton radioSecond;
    @NonNull
    public final RadioButton radioThird;
    @NonNull
    public final SegmentGroup segmentGroup;
    @Bindable
    protected QuoteKsStoryViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots; the subclass passes 2, one for the theme
     * and one for the title.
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
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.segmentGroup = segmentGroup;
    }

    /**
     * Implementations must store the model, set its dirty flag and request a rebind.
     */
    public abstract void setViewModel(@Nullable QuoteKsStoryViewModel viewModel);
}
