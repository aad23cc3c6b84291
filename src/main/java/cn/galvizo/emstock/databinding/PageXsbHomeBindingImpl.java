/*
 * Binds a page holding a tab indicator, a page switcher, a title bar, two plain Views and two
 * included item layouts to the global theme colors, a goods list and a click listener. Each input
 * owns one bit of mDirtyFlags: 1 for the theme holder, 2 for the items list, 4 for the listener
 * and 8 for a full invalidate. Setters and observer callbacks set bits under the object lock and
 * request a rebind. executeBindings then takes and clears the bits, recolors views when the theme
 * bit is set, and pushes list items 0 and 1 and the listener into the two included bindings. It
 * ends by running those child bindings.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.market.sort.GoodsClickListener;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public class PageXsbHomeBindingImpl extends PageXsbHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots in all; slot 2, the inner LinearLayout, hosts two include_index_item
        // layouts whose child bindings land in slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, new String[]{"include_index_item", "include_index_item"}, new int[]{6, 7}, new int[]{R.layout.include_index_item, R.layout.include_index_item});
        sViewsWithIds = new SparseIntArray();
        // The switcher is mapped only by id, to slot 8, so it can be handed to the superclass;
        // executeBindings never binds anything to it.
        sViewsWithIds.put(R.id.switcher, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @Nullable
    private final IncludeIndexItemBinding mboundView6;
    @Nullable
    private final IncludeIndexItemBinding mboundView7;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final View mboundView4;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 8 before
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    public PageXsbHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 9-element array indexed by the slot
        // numbers set up in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PageXsbHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local field slots: slot 0 is the theme holder and slot 1 is
        // the items list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (TabPageIndicator) bindings[5], (PageSwitcher) bindings[8], (TitleBar) bindings[1]);
        // Clears the tag that mapBindings used to find this view, leaving the tag free for other
        // use.
        this.tabIndicator.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (IncludeIndexItemBinding) bindings[6];
        // Registers the included binding as a child of this binding.
        this.setContainedBinding(this.mboundView6);
        this.mboundView7 = (IncludeIndexItemBinding) bindings[7];
        this.setContainedBinding(this.mboundView7);

        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.titleBar.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: any pending bits are replaced by bit 8. Every mask in
            // executeBindings (9, 0xa, 0xc) contains 8, so the next pass rebinds everything.
            mDirtyFlags = 8L;
        }
        // The included bindings keep their own dirty state, so they must be invalidated
        // separately.
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or either child has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The same ids, 73 and 56, are passed to notifyPropertyChanged in the setters. Any other
        // id returns false and changes nothing.
        if (73 == variableId) {
            setItems((ObservableArrayList) variable);
        } else if (56 == variableId) {
            setViewModel((GoodsClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItems(@Nullable ObservableArrayList Items) {
        // Moves the slot-1 observer from the previous list to this one, so later list changes
        // reach onChangeItems.
        updateRegistration(1, Items);
        this.items = Items;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable GoodsClickListener ViewModel) {
        // The listener is not observed. Only calling this setter again triggers a rebind for it.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId is the slot number that was passed to updateRegistration.
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onChangeItems((ObservableArrayList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only whole-object notifications (BR._all) mark the theme dirty. Any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItems(ObservableArrayList Items, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // These stay 0 when the holder or its value is null, so the backgrounds become transparent
        // ColorDrawables and the title bar gets color 0.
        int bindingThemeB2Color = 0;
        int bindingThemeB3Color = 0;
        int bindingThemeL2Color = 0;
        int bindingThemeTitleBarColor = 0;
        int bindingThemeT5Color = 0;
        ObservableArrayList items = this.items;
        GoodsClickListener viewModel = this.viewModel;

        // Mask 9 is theme bit 1 plus invalidate bit 8.
        if ((dirtyFlags & 9) != 0) {
            ThemeColors theme = (ThemeUtil.themeHolder != null) ? ThemeUtil.themeHolder.get() : null;
            // The static holder is registered even when its value is null, so a later theme change
            // still reaches onChangeTheme.
            updateRegistration(0, ThemeUtil.themeHolder);

            if (theme != null) {
                bindingThemeB2Color = theme.b2Color;
                bindingThemeB3Color = theme.b3Color;
                bindingThemeL2Color = theme.l2Color;
                bindingThemeTitleBarColor = theme.titleBarColor;
                bindingThemeT5Color = theme.t5Color;
            }
        }

        Goods mboundView6GoodsValue = null;
        Goods mboundView7GoodsValue = null;
        // Mask 0xa is items bit 2 plus bit 8. getFromList yields null for a null list or an index
        // out of range. For example, a one-element list gives a Goods to mboundView6 and null to
        // mboundView7.
        if ((dirtyFlags & 0xa) != 0) {
            mboundView6GoodsValue = (Goods) ViewDataBinding.getFromList(items, 0);
            mboundView7GoodsValue = (Goods) ViewDataBinding.getFromList(items, 1);
        }

        // Mask 0xc is listener bit 4 plus bit 8. Both included items receive the same listener.
        if ((dirtyFlags & 0xc) != 0) {
            this.mboundView6.setClickHandler(viewModel);
            this.mboundView7.setClickHandler(viewModel);
        }
        if ((dirtyFlags & 0xa) != 0) {
            this.mboundView6.setGoods(mboundView6GoodsValue);
            this.mboundView7.setGoods(mboundView7GoodsValue);
        }

        if ((dirtyFlags & 9) != 0) {
            ViewBindingAdapter.setBackground(this.tabIndicator, Converters.convertColorToDrawable(bindingThemeB3Color));
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(bindingThemeL2Color));
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(bindingThemeB2Color));
            // The title text uses t5. The bottom line uses l2, the same color as the mboundView3
            // background.
            this.titleBar.setTitle_txt_color(bindingThemeT5Color);
            this.titleBar.setTitle_bottom_color(bindingThemeL2Color);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(bindingThemeTitleBarColor));
        }

        // Runs the children's pending bindings now, so the goods and handler just set take effect
        // in this same pass.
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
    }
}
