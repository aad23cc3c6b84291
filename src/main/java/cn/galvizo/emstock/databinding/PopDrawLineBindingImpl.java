package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/pop_draw_line: the root and 11 views, found by their binding tags.
 */
public class PopDrawLineBindingImpl extends PopDrawLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopDrawLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, and the toggle and the ten type buttons at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopDrawLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the registration on showEnabled.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnToggleShow.setTag(null);
        this.btnType1.setTag(null);
        this.btnType10.setTag(null);
        this.btnType2.setTag(null);
        this.btnType3.setTag(null);
        this.btnType4.setTag(null);
        this.btnType5.setTag(null);
        this.btnType6.setTag(null);
        this.btnType7.setTag(null);
        this.btnType8.setTag(null);
        this.btnType9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public void setShowEnabled(@Nullable Object showEnabled) {
        this.mShowEnabled = showEnabled;
        synchronized(this) {
            // Shares the single dirty bit with invalidateAll and field changes, since there is
            // only one expression to recompute.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change on the registered ObservableBoolean marks the binding dirty. Returning true
        // makes the framework schedule a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean showEnabled = (androidx.databinding.ObservableBoolean) mShowEnabled;
        // Re-registers on every pass, so a replaced or cleared showEnabled stops being watched and
        // the new one starts.
        updateRegistration(0, showEnabled);
        // Null is treated like true: the first label is used unless showEnabled holds false.
        this.btnToggleShow.setText(showEnabled == null || showEnabled.get() ? "隐藏画线" : "显示画线");
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
