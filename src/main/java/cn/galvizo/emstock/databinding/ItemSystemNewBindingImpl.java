package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/item_system_new: the root and 0 views, found by their binding tags.
 */
public class ItemSystemNewBindingImpl extends ItemSystemNewBinding {

    /**
     * Null: this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null: no view is looked up by id, so every view is found by its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemSystemNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, one for each view field assigned below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSystemNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, so nothing is observed and onFieldChange never fires for a
        // registration.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag once the view has been found, leaving the tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which replaces the all-ones initial flags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed because 0x1 is the only dirty bit this class uses.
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
        boolean variableSet = true;
        // Only variable id 155 is accepted, and the value is stored untyped. Any other id returns
        // false.
        if (155 == variableId) {
            setItem(variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable Object item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a setItem during binding marks a new
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        Object item = mItem;
        // Anything that is not a SystemItem, null included, becomes null here.
        cn.galvizo.acg.data.protocol.webapi.learn.SystemItem unit = item instanceof cn.galvizo.acg.data.protocol.webapi.learn.SystemItem
                ? (cn.galvizo.acg.data.protocol.webapi.learn.SystemItem) item : null;

        // With no unit nothing is written, so the views keep what the previous unit put there.
        if ((dirtyFlags & 0x1L) != 0 && unit != null) {
            // the unit: its icon (the focus icon while studying), "index.name" and introduction
            cn.galvizo.acg.share.binding.BindingAdapters.loadImage(this.mboundView1, unit.getIcon());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, unit.getTitle());
            this.mboundView2.setTextColor(unit.getTitleColor());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, unit.introduction);
            // its first four classes, each with its name, colour and icon; slots with no class are hidden
            android.widget.TextView[] classViews = {this.mboundView4, this.mboundView5, this.mboundView6, this.mboundView7};
            // i runs 0 to 3, matching the four slots. What an absent class yields is left to the
            // SystemItem getters.
            for (int i = 0; i < classViews.length; i++) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(classViews[i], unit.getClassName(i));
                classViews[i].setTextColor(unit.getClassNameColor(i));
                cn.galvizo.acg.share.binding.BindingAdapters.bindDrawableLeft(classViews[i], unit.getClassIcon(i));
                classViews[i].setVisibility(unit.getClassVisible(i));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
