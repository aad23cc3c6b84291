/*
 * Abstract holder for a popup of seven check boxes inside a BubbleFrameLayout, with static
 * factories that inflate its layout. The constructor stores the views in public final fields once
 * ViewDataBinding has the root. Callers then read or toggle the boxes directly, since no bindable
 * variables are declared.
 */
package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cpiz.android.bubbleview.BubbleFrameLayout;

public abstract class QuoteFunctionSwitcherPopBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox firstCheckBox;
    @NonNull
    public final CheckBox secondCheckBox;
    @NonNull
    public final CheckBox thirdCheckBox;
    @NonNull
    public final CheckBox fourthCheckBox;
    @NonNull
    public final CheckBox fifthCheckBox;
    @NonNull
    public final CheckBox sixthCheckBox;
    @NonNull
    public final CheckBox seventhCheckBox;
    @NonNull
    public final BubbleFrameLayout bubbleContainer;

    protected QuoteFunctionSwitcherPopBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, CheckBox fourthCheckBox, CheckBox fifthCheckBox, CheckBox sixthCheckBox, CheckBox seventhCheckBox, BubbleFrameLayout bubbleContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.fifthCheckBox = fifthCheckBox;
        this.sixthCheckBox = sixthCheckBox;
        this.seventhCheckBox = seventhCheckBox;
        this.bubbleContainer = bubbleContainer;
    }

    @NonNull
    public static QuoteFunctionSwitcherPopBinding inflate(@NonNull LayoutInflater inflater) {
        // This uses the app-wide default DataBindingComponent from DataBindingUtil, which is null
        // unless one was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QuoteFunctionSwitcherPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and without attaching, so the caller must add the
        // returned root view to a container. The component is forwarded to the new binding.
        return ViewDataBinding.<QuoteFunctionSwitcherPopBinding>inflateInternal(inflater, cn.galvizo.emstock.R.layout.quote_function_switcher_pop, null, false, component);
    }

}
