/*
 * Binds the quote home title layout: the view tree is mapped into a bindings array, the typed
 * views are handed to the parent binding, and the price and change text are colored from the
 * current theme. A long of dirty bits records what must be redrawn. invalidateAll and the theme
 * change callback set bits, and executeBindings takes and clears those bits under the object's
 * lock, then reads the shared ThemeUtil.theme field and applies its t5Color. The theme observable
 * is registered as local field 0, so its later changes come back through onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ViewQuoteHomeTitleBindingImpl extends ViewQuoteHomeTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 3 to 10 are views that
        // mapBindings finds by id rather than by a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297267, 3);
        sViewsWithIds.put(2131297214, 4);
        sViewsWithIds.put(2131297262, 5);
        sViewsWithIds.put(2131297333, 6);
        sViewsWithIds.put(2131297359, 7);
        sViewsWithIds.put(2131297177, 8);
        sViewsWithIds.put(2131297091, 9);
        sViewsWithIds.put(2131297330, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ViewQuoteHomeTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: slot 0 is the root, slots 1 and 2 are the tagged
        // text views, and slots 3 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewQuoteHomeTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable local fields, which matches the single Theme registration
        // at index 0. Each slot is cast to the view type the parent expects, so the slot order
        // must match the layout.
        super(bindingComponent, root, 1
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
            , (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[1]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.changeText.setTag(null);
        this.priceText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Schedules the first binding pass as soon as the object is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them. 0x2 is the bit with no variable
                // behind it; alone it still meets the 0x3 mask in executeBindings, so the theme is
                // read on the first pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so pending work means only that some dirty bit is still
        // set.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 must match the index passed to updateRegistration for Theme.
                return markThemeDirty((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean markThemeDirty(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock means a change that arrives while binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Theme.get()
        cn.galvizo.acg.helper.theme.ThemeColors themeGet = null;
        // Theme.get().t5Color
        int themeColor = 0;

        // 0x3 is the theme bit 0x1 or the initial bit 0x2. For example, after invalidateAll the
        // flags are 0x2, and 0x2 & 0x3 = 0x2, so the theme is read.
        if ((dirtyFlags & 0x3L) != 0) {
            // read Theme
            androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme = cn.galvizo.acg.util.ThemeUtil.theme;
            // Registering on every pass makes the listener follow ThemeUtil.theme if that field is
            // replaced by another observable.
            updateRegistration(0, Theme);

            // If Theme or its value is null, themeColor stays 0 and both texts get color 0.
            if (Theme != null) {
                themeGet = Theme.get();
            }
            if (themeGet != null) {
                themeColor = themeGet.t5Color;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.changeText.setTextColor(themeColor);
            this.priceText.setTextColor(themeColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): null
    flag mapping end*/
}
