/*
 * Binds a footer bar layout to the shared theme colors and to two observable booleans on an
 * OptionalStockViewModel, and owns one included divider binding. Setters and observable callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock, reads only the sources whose bits are set, and writes only the views whose
 * inputs changed. The first boolean decides whether the menu image and the divider show. The
 * second is read only while the first is true, and decides whether the small indicator view shows.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.quote.component.OptionalStockViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class LayoutQuoteFooterbarBindingImpl extends LayoutQuoteFooterbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: slot 0 is the root, slots 1 to 3 are tagged views, slot 4 holds the
        // included divider layout and slot 5 the view found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_quote_footer_bar_divider"},
            new int[] {4},
            new int[] {cn.galvizo.emstock.R.layout.item_quote_footer_bar_divider});
        // llViewPager has no binding expression but is still collected into slot 5, so the
        // constructor can hand it to the base class as a LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.llViewPager, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final View mboundView3;

    public LayoutQuoteFooterbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the six-element array that the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutQuoteFooterbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding handles, matching localFieldId 0 to
        // 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (ItemQuoteFooterBarDividerBinding) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views; setRootTag below then
        // attaches this binding to the root view.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.dividerBinding);
        setRootTag(root);
        // Starts the first bind with every input treated as changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The divider is invalidated as well, so the executeBindingsOn call at the end of the next
        // pass rebinds it fully.
        dividerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            setComponent((OptionalStockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable OptionalStockViewModel Component) {
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on to the divider lets any lifecycle-aware observation inside it
        // follow the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        dividerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeField((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeFlagA((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDividerBinding((ItemQuoteFooterBarDividerBinding) object, fieldId);
            case 3 :
                return onChangeFlagB((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeField(ObservableField<ThemeColors> ThemeField, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; a notification for a single property
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds both the visibility of the menu image and divider (mask 0x32) and the
     * indicator check (mask 0x3a).
     */
    private boolean onChangeFlagA(ObservableBoolean FlagA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 appears in no mask of executeBindings; the divider is refreshed by executeBindingsOn
     * at the end of every pass whatever the bits hold.
     */
    private boolean onChangeDividerBinding(ItemQuoteFooterBarDividerBinding DividerBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in the indicator mask 0x3a but not in 0x32, so a change of the second flag
     * recomputes the indicator and leaves the image and divider visibility alone.
     */
    private boolean onChangeFlagB(ObservableBoolean FlagB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionalStockViewModel component = mComponent;
        int colorsSelectorListItem = 0;
        int colorsImgIconQuoteMenuMore = 0;
        int colorsNav4Color = 0;
        int colorsDividerColor = 0;

        // Colors are re-read on a theme change (0x1) or a full invalidate (0x20); if the holder or
        // its value is null, every color stays 0.
        if ((dirtyFlags & 0x21L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.themeHolder;
            // Registering the static holder under slot 0 makes later theme changes reach
            // onChangeThemeField.
            updateRegistration(0, themeField);
            ThemeColors colors = null;
            if (themeField != null) {
                colors = themeField.get();
            }
            if (colors != null) {
                colorsSelectorListItem = colors.selectorListItem;
                colorsImgIconQuoteMenuMore = colors.imgIconQuoteMenuMore;
                colorsNav4Color = colors.nav4Color;
                colorsDividerColor = colors.dividerColor;
            }
        }
        // Mask 0x3a covers the first flag, the second flag, a new model and a full invalidate;
        // each of these can change the indicator, so the first flag is re-read for all of them.
        long flagAFlags = dirtyFlags & 0x3aL;
        boolean flagA = false;
        if (flagAFlags != 0) {
            ObservableBoolean flagARoot = null;
            if (component != null) {
                flagARoot = component.isLoading;
            }
            updateRegistration(1, flagARoot);
            if (flagARoot != null) {
                flagA = flagARoot.get();
            }
            // the second flag is only read while the first one is set
            if (flagA) {
                // Bits 0x80 and 0x40 are set only in this local copy and record which branch was
                // taken; 0x80 gates the read of the second flag below.
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        boolean flagB = false;
        if ((dirtyFlags & 0x80L) != 0) {
            ObservableBoolean flagBField = null;
            if (component != null) {
                flagBField = component.showMoreMenuHint;
            }
            updateRegistration(3, flagBField);
            if (flagBField != null) {
                flagB = flagBField.get();
            }
        }
        long indicatorFlags = dirtyFlags & 0x3aL;
        // Parsed as (indicatorFlags != 0 && flagA) ? flagB : false. Example: isLoading true with
        // showMoreMenuHint false gives false, both true gives true, and isLoading false gives
        // false whatever the hint holds.
        boolean indicatorVisible = indicatorFlags != 0 && flagA ? flagB : false;

        if ((dirtyFlags & 0x21L) != 0) {
            // The image takes its icon and item selector from the theme, and the root and the thin
            // view in slot 3 get plain color backgrounds through convertColorToDrawable.
            BindingAdapters.bindImageSrc(this.imageView, colorsImgIconQuoteMenuMore);
            this.imageView.setBackgroundResource(colorsSelectorListItem);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(colorsNav4Color));
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(colorsDividerColor));
        }
        // Mask 0x32 leaves out the second flag's bit 0x8, because these two views depend only on
        // the first flag.
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.bindGoneUnless(this.imageView, flagA);
            BindingAdapters.bindGoneUnless(dividerBinding.getRoot(), flagA);
        }
        if (indicatorFlags != 0) {
            BindingAdapters.bindGoneUnless(this.mboundView2, indicatorVisible);
        }
        // The divider binding is executed last, after this binding's own views are set.
        executeBindingsOn(dividerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
