package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/segment_three, with the views its callers read.
 */
public abstract class SegmentThreeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RadioButton firstRadio;

    @NonNull
    public final android.widget.RadioButton secondRadio;

    @NonNull
    public final android.widget.RadioGroup segmentGroup;

    @NonNull
    public final android.widget.RadioButton thirdRadio;

    /**
     * The parameters follow bindings[1] to bindings[4] in the Impl, with segmentGroup third,
     * between secondRadio and thirdRadio. Reordering them mismatches the casts.
     */
    protected SegmentThreeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton firstRadio
        , android.widget.RadioButton secondRadio
        , android.widget.RadioGroup segmentGroup
        , android.widget.RadioButton thirdRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.segmentGroup = segmentGroup;
        this.thirdRadio = thirdRadio;
    }
}
