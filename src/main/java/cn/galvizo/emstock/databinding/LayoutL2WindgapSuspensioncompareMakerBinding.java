/*
 * Declares a binding with no data variable and no setter: it only exposes a bubble container and
 * five digital text views as public final fields. Callers fill these views by hand rather than
 * through binding expressions.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.DigitalTextView;

import com.cpiz.android.bubbleview.BubbleLinearLayout;

public abstract class LayoutL2WindgapSuspensioncompareMakerBinding extends ViewDataBinding {
    @NonNull
    public final com.cpiz.android.bubbleview.BubbleLinearLayout mBubbleLayout;
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView mLabelView1;
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView mLabelView2;
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView mLabelView3;
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView mLabelView4;
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView mLabelView5;

    /**
     * The views arrive already resolved and are stored unchanged, with localFieldCount passed
     * through to ViewDataBinding to size its listener slots.
     */
    protected LayoutL2WindgapSuspensioncompareMakerBinding(Object bindingComponent, View root, int localFieldCount, BubbleLinearLayout mBubbleLayout, DigitalTextView mLabelView1, DigitalTextView mLabelView2, DigitalTextView mLabelView3, DigitalTextView mLabelView4, DigitalTextView mLabelView5) {
        super(bindingComponent, root, localFieldCount);
        this.mBubbleLayout = mBubbleLayout;
        this.mLabelView1 = mLabelView1;
        this.mLabelView2 = mLabelView2;
        this.mLabelView3 = mLabelView3;
        this.mLabelView4 = mLabelView4;
        this.mLabelView5 = mLabelView5;
    }
}
