/*
 * Binds a FilterItem to a single TextView tab: it shows the item's text and picks a text color, a
 * shape color and a background from the shared theme according to whether the item is selected.
 * Two observables are watched: ThemeUtil.themeHolder in slot 0 and the item's selected
 * ObservableBoolean in slot 1. Their notifications, like setItem, only set bits in mDirtyFlags
 * under the lock and request a rebind. executeBindings takes those bits, reads the theme and the
 * selection, adds bits 4 to 7 to pick which colors to read, and then applies the text and the
 * colors.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class IncludeFundListExtraTabBindingImpl extends IncludeFundListExtraTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The tab is the layout's only view, found at bindings[0].
     */
    @NonNull
    private final android.widget.TextView textView;

    // bit 0: theme, bit 1: item selection, bit 2: item, bit 3: full rebind;
    // bits 4-7 choose the colors that depend on the selection
    private long mDirtyFlags = -1L;

    public IncludeFundListExtraTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one tagged view is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private IncludeFundListExtraTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the theme holder and 1 for the item's selected flag.
        super(bindingComponent, root, 2
            );
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is the full-rebind bit; it is part of both the 0xf and 0xc masks, so the
                // next pass refreshes the text and the colors.
                mDirtyFlags = 0x8L;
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
            // Id 155 is the only variable; other ids return false, and a value that is not a
            // FilterItem fails the cast.
            if (155 == variableId) {
                setItem((cn.galvizo.acg.act.fund.list.multi.FilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.galvizo.acg.act.fund.list.multi.FilterItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 2 falls in both masks because a new item brings new text and a new selected flag
            // to watch.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 goes to the theme handler and slot 1 to the selection handler; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onStateChange((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChange(androidx.databinding.ObservableBoolean State, int fieldId) {
        // A whole-value change of the selected flag sets bit 1, which reruns the color logic but
        // not the text.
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
        // A change that arrives during this pass sets new bits under the lock and leads to another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ThemeThemeColorsB5Color = 0;
        int ThemeThemeColorsB3Color = 0;
        boolean StateGetValue = false;
        java.lang.String itemText = null;
        int ThemeThemeColorsDefaultColor = 0;
        int ThemeThemeColorsC1Color = 0;
        int ThemeThemeColorsT3Color = 0;
        int shapeColor = 0;
        int textColor = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGetValue = null;
        cn.galvizo.acg.act.fund.list.multi.FilterItem item = mItem;
        androidx.databinding.ObservableBoolean state = null;

        // Any of bits 0 to 3 means the colors may change, so the theme and the selection are both
        // read again.
        if ((dirtyFlags & 0xfL) != 0) {


                // read ThemeUtil.themeHolder
                themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);
                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeHolderGetValue = themeHolder.get();
                }
                if (item != null) {
                    // read item.getSelected()
                    state = item.getSelected();
                }
                // This is called even when state is null: the listener moves to the current item's
                // flag, and a null item or flag drops the old listener, so toggles on a previous
                // item stop reaching this binding.
                updateRegistration(1, state);

                if (themeHolderGetValue != null) {
                    // read ThemeUtil.themeHolder.get().b5Color
                    ThemeThemeColorsB5Color = themeHolderGetValue.b5Color;
                    // read ThemeUtil.themeHolder.get().b3Color
                    ThemeThemeColorsB3Color = themeHolderGetValue.b3Color;
                }
                if (state != null) {
                    // read item.getSelected().get()
                    StateGetValue = state.get();
                }

                // Sets bits 5 and 7 (0xa0) for a selected item, or bits 4 and 6 (0x50) otherwise;
                // a null item or flag counts as not selected.
                if((dirtyFlags & 0xfL) != 0) {
                    if(StateGetValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // The text is read again only for an item change or a full rebind (0xc); theme or
        // selection changes leave it alone.
        if ((dirtyFlags & 0xcL) != 0) {



                if (item != null) {
                    // read item.getText()
                    itemText = item.getText();
                }
        }
        // Worked case: an unselected tab adds 0x50, so defaultColor (0x40) and t3Color (0x10) are
        // read and c1Color is not; a selected tab adds 0xa0 and reads only c1Color. A null theme
        // value leaves each color at 0.
        if ((dirtyFlags & 0x40L) != 0 && themeHolderGetValue != null) {
            // read ThemeUtil.themeHolder.get().defaultColor
            ThemeThemeColorsDefaultColor = themeHolderGetValue.defaultColor;
        }
        if ((dirtyFlags & 0xa0L) != 0 && themeHolderGetValue != null) {
            // read ThemeUtil.themeHolder.get().c1Color
            ThemeThemeColorsC1Color = themeHolderGetValue.c1Color;
        }
        if ((dirtyFlags & 0x10L) != 0 && themeHolderGetValue != null) {
            // read ThemeUtil.themeHolder.get().t3Color
            ThemeThemeColorsT3Color = themeHolderGetValue.t3Color;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // a selected item uses c1Color, otherwise defaultColor and t3Color
            shapeColor = StateGetValue ? ThemeThemeColorsC1Color : ThemeThemeColorsDefaultColor;
            textColor = StateGetValue ? ThemeThemeColorsC1Color : ThemeThemeColorsT3Color;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemText);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.textView.setTextColor(textColor);
            // Rebuilds the tab background from b3Color, the selection-dependent shapeColor,
            // b5Color and a dimension resource, so selecting the tab or changing the theme changes
            // how it looks.
            cn.galvizo.acg.widget.nodrawables.Drawables.setViewBackground(this.textView, 0, ThemeThemeColorsB3Color, shapeColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, this.textView.getResources().getDimension(2131166987), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, ThemeThemeColorsB5Color);
        }
    }
}
