/*
 * Declares the binding for the quote bar layout: fixed references to two triangle views, left,
 * center and right frame panels, and a RecyclerView, plus one bindable int, colorIndex. The
 * subclass implements setColorIndex, while getColorIndex returns the stored field. Instances come
 * from inflateDefault, which goes through ViewDataBinding.inflateInternal with the default binding
 * component.
 */
package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.sky.libs.widget.TriangleView;

public abstract class LayoutQuoteClkpBarBinding extends ViewDataBinding {

    /**
     * Defaults to 0 until set. getColorIndex returns it unchanged.
     */
    @Bindable
    protected int mColorIndex;
    @NonNull
    public final TriangleView leftTriangle;
    @NonNull
    public final TriangleView rightTriangle;
    @NonNull
    public final FrameLayout leftPanel;
    @NonNull
    public final FrameLayout centerPanel;
    @NonNull
    public final FrameLayout rightPanel;
    @NonNull
    public final RecyclerView listView;

    /**
     * Views are taken in the order the subclass passes them and kept in final fields.
     */
    protected LayoutQuoteClkpBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TriangleView leftTriangle, TriangleView rightTriangle, FrameLayout leftPanel, FrameLayout centerPanel,
        FrameLayout rightPanel, RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftTriangle = leftTriangle;
        this.rightTriangle = rightTriangle;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.listView = listView;
    }

    public abstract void setColorIndex(int ColorIndex);

    public int getColorIndex() {
        return mColorIndex;
    }

    /**
     * parent and attachToParent are forwarded unchanged; with a non-null parent and true, the
     * inflated root is added to that parent.
     */
    @NonNull
    public static LayoutQuoteClkpBarBinding inflateDefault (@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the quote bar layout resolves to this binding type.
     */
    @Deprecated
    @NonNull
    public static LayoutQuoteClkpBarBinding inflateWithComponent (@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Deprecated
        return (LayoutQuoteClkpBarBinding) ViewDataBinding.inflateInternal(inflater, cn.galvizo.emstock.R.layout.layout_quote_clkp_bar, parent, attachToParent, bindingComponent);
    }

}
