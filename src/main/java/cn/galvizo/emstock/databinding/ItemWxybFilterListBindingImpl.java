/*
 * Binds one filter option row: a FiveStarTagModel's tagName labels a check box, its observable
 * isChecked drives the checked state in both directions, the row index decides whether a divider
 * shows, and ThemeUtil.themeHolder gives the text colour. Setters and observable callbacks set
 * bits in mDirtyFlags (0x1 theme, 0x2 isChecked, 0x4 item, 0x8 index, 0x10 full rebind), and
 * executeBindings clears them and updates the matching views. A tap on the check box flows back
 * through checkedListener into item.isChecked, which marks 0x2 and applies the same state again.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemWxybFilterListBindingImpl extends ItemWxybFilterListBinding {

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
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.view.View dividerView;

    private long mDirtyFlags = -1L;

    public ItemWxybFilterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: index 0 is the container, 1 the divider, and 2 the check box handed up to
        // the parent's public field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWxybFilterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: id 0 for the theme holder and id 1 for item.isChecked.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            );
        this.checkBox.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.dividerView = (android.view.View) bindings[1];
        this.dividerView.setTag(null);
        setRootTag(root);
        // All masks in executeBindings contain 0x10, and 0x10 alone installs checkedListener, so
        // this first pass wires the check box for write-back.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (155 == variableId) {
            setItem((cn.galvizo.acg.data.protocol.webapi.fivestar.FiveStarTagModel) variable);
        }
        else if (101 == variableId) {
            // The value is unboxed from Object, so passing null for this id throws
            // NullPointerException.
            setIndex((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.galvizo.acg.data.protocol.webapi.fivestar.FiveStarTagModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 reaches masks 0x14 and 0x16, so the label, the checked state and the
            // isChecked registration are all redone for the new item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            // Bit 0x8 affects only the divider through mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeItemIsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsChecked(androidx.databinding.ObservableBoolean ItemIsChecked, int fieldId) {
        // This fires after any set on item.isChecked, including the write made by checkedListener.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.fivestar.FiveStarTagModel item = mItem;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder = null;
        boolean isCheckedChecked = false;
        cn.galvizo.acg.helper.theme.ThemeColors themeThemeHolderGet = null;
        java.lang.String itemTagName = null;
        int index = mIndex;
        int t3Color = 0;
        androidx.databinding.ObservableBoolean itemIsChecked = null;
        boolean isOddIndex = false;

        if ((dirtyFlags & 0x11L) != 0) {

                // read ThemeUtil.themeHolder
                ThemeThemeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, ThemeThemeHolder);


                if (ThemeThemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeThemeHolderGet = ThemeThemeHolder.get();
                }


                if(themeThemeHolderGet != null) {
                    // read themeThemeHolderGet.t3Color
                    t3Color = themeThemeHolderGet.t3Color;
                }
        }
        // Mask 0x16 re-reads isChecked when the item changes, when the observable fires, or on a
        // full rebind; the tag name needs 0x14, since its text does not depend on isChecked.
        if ((dirtyFlags & 0x16L) != 0) {

                if ((dirtyFlags & 0x14L) != 0 && item != null) {
                    // read item.tagName
                    itemTagName = item.tagName;
                }


                if (item != null) {
                    // read item.isChecked
                    itemIsChecked = item.isChecked;
                }
                // Registering id 1 against the current item's isChecked moves the listener off any
                // replaced item; with no item, null is registered and the check box ends up
                // unchecked.
                updateRegistration(1, itemIsChecked);


                if (itemIsChecked != null) {
                    // read item.isChecked.get()
                    isCheckedChecked = itemIsChecked.get();
                }
        }
        // Example: index 3 gives 3 % 2 == 1, so true; index 4 gives false; index -1 gives -1 in
        // Java, so it is also false.
        if ((dirtyFlags & 0x18L) != 0) {

                // read (index) % (2) == (1)
                isOddIndex = index % 2 == 1;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, itemTagName);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // t3Color is 0 when no theme value is available.
            this.checkBox.setTextColor(t3Color);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // CompoundButtonBindingAdapter.setChecked changes the view only when its state
            // differs, so echoing the value checkedListener just wrote does not start a loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, isCheckedChecked);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener object never changes, so it is installed only on 0x10, which only
            // invalidateAll sets; the null OnCheckedChangeListener adds no callback besides the
            // write-back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, checkedListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // isOddIndex goes to bindGoneUnless, so the divider's visibility is tied to odd
            // positions.
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.dividerView, isOddIndex);
        }
    }

    // writes the check box state back into item.isChecked
    private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        // Reads mItem at the moment of the change, so after setItem the write goes to the new
        // item's isChecked.
        @Override
        public void onChange() {
            boolean isChecked = checkBox.isChecked();
            cn.galvizo.acg.data.protocol.webapi.fivestar.FiveStarTagModel item = mItem;
            androidx.databinding.ObservableBoolean itemIsChecked = null;

            // With no item, or an item without an isChecked observable, the tap is stored nowhere
            // and no rebind follows from it.
            if (item != null) {
                // item.isChecked
                itemIsChecked = item.isChecked;



                // item.isChecked.set(isChecked)
                if (itemIsChecked != null) { itemIsChecked.set(isChecked); }
            }
        }
    };
}
