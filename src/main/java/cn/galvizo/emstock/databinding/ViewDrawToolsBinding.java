package cn.galvizo.emstock.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

/**
 * Binding for layout/view_draw_tools, with the views its callers read.
 */
public abstract class ViewDrawToolsBinding extends ViewDataBinding {

    /**
     * Assigned once by the constructor from the views found in the inflated layout; callers read
     * these fields directly.
     */
    @NonNull
    public final android.widget.Button clearButton;

    @NonNull
    public final android.widget.Button colorButton;

    @NonNull
    public final android.widget.Button lineWidthButton;

    @NonNull
    public final android.widget.LinearLayout linearLayout;

    @NonNull
    public final android.widget.Button redoButton;

    @NonNull
    public final android.widget.TextView textSizeButton;

    @NonNull
    public final android.widget.Button undoButton;

    /**
     * Held as Object here. The implementation casts it to the tools view model while binding, so a
     * value of another type fails at that point, not when it is set.
     */
    @Bindable
    protected Object mDrawTools;

    /**
     * _localFieldCount is the number of observable slots the subclass registers listeners in.
     */
    protected ViewDrawToolsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button clearButton
        , android.widget.Button colorButton
        , android.widget.Button lineWidthButton
        , android.widget.LinearLayout linearLayout
        , android.widget.Button redoButton
        , android.widget.TextView textSizeButton
        , android.widget.Button undoButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.colorButton = colorButton;
        this.lineWidthButton = lineWidthButton;
        this.linearLayout = linearLayout;
        this.redoButton = redoButton;
        this.textSizeButton = textSizeButton;
        this.undoButton = undoButton;
    }

    public abstract void setDrawTools(@Nullable Object drawTools);

    @NonNull
    public static ViewDrawToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewDrawToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewDrawToolsBinding>inflateInternal(inflater, R.layout.view_draw_tools, root, attachToRoot, component);
    }

    @NonNull
    public static ViewDrawToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewDrawToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates the layout detached, with no parent to supply layout parameters.
        return ViewDataBinding.<ViewDrawToolsBinding>inflateInternal(inflater, R.layout.view_draw_tools, null, false, component);
    }
}
