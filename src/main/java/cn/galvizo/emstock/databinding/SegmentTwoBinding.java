package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/segment_two, with the views its callers read.
 */
public abstract class SegmentTwoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RadioButton firstRadio;

    @NonNull
    public final android.widget.RadioButton rbLeft;

    @NonNull
    public final android.widget.RadioButton rbRight;

    @NonNull
    public final android.widget.RadioGroup rgSegment;

    @NonNull
    public final android.widget.RadioButton secondRadio;

    @NonNull
    public final android.widget.RadioButton segment1;

    @NonNull
    public final android.widget.RadioButton segment4;

    @NonNull
    public final android.widget.RadioGroup segmentGroup;

    @NonNull
    public final android.widget.TextView thirdRadio;

    @Bindable
    protected Object mTitleBarId;

    /**
     * Takes the nine views in the order SegmentTwoBindingImpl casts them from its bindings array,
     * indices 1 to 9. Reordering these parameters must be matched there.
     */
    protected SegmentTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton firstRadio
        , android.widget.RadioButton rbLeft
        , android.widget.RadioButton rbRight
        , android.widget.RadioGroup rgSegment
        , android.widget.RadioButton secondRadio
        , android.widget.RadioButton segment1
        , android.widget.RadioButton segment4
        , android.widget.RadioGroup segmentGroup
        , android.widget.TextView thirdRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRadio = firstRadio;
        this.rbLeft = rbLeft;
        this.rbRight = rbRight;
        this.rgSegment = rgSegment;
        this.secondRadio = secondRadio;
        this.segment1 = segment1;
        this.segment4 = segment4;
        this.segmentGroup = segmentGroup;
        this.thirdRadio = thirdRadio;
    }

    /**
     * SegmentTwoBindingImpl stores the value, marks the binding dirty and requests a rebind.
     */
    public abstract void setTitleBarId(@Nullable Object titleBarId);

    /**
     * Returns null until setTitleBarId has been called.
     */
    @Nullable
    public Object getTitleBarId() {
        return mTitleBarId;
    }
}
