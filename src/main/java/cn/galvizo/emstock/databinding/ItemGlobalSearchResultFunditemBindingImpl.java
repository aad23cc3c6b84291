/*
 * Binds a fund search result row: an icon picked by a selection flag, a code and an abbreviation
 * each highlighted against the keyword list, an indicator line, and colours from the shared theme
 * holder. Setters store their values, set dirty bits (0x1 theme, 0x2 item, 0x4 selected, 0x8
 * keywords, 0x10 full refresh) and request a rebind. executeBindings snapshots the bits and
 * updates only the views whose mask matches. Three masks split the work: 0x1b for the two texts,
 * 0x11 for colours and background, and 0x14 for the icon.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.emstock.BR;

@SuppressWarnings({"unchecked", "deprecation"})
public class ItemGlobalSearchResultFunditemBindingImpl extends ItemGlobalSearchResultFunditemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGlobalSearchResultFunditemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are 0 root LinearLayout, 1 abbreviation TextView, 2 code DigitalTextView,
        // 3 icon and 4 indicator; the super call reorders them to match the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemGlobalSearchResultFunditemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[4]
        );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.codeText.setTag(null);
        this.abbrText.setTag(null);
        this.indicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of 0x1b, 0x11 and 0x14, so a full refresh rebinds the texts, colours
            // and icon together.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 185 maps to the item, 108 to the selection flag and 88 to the keywords. The value for
        // 108 must be a non-null Boolean, because the cast unboxes it.
        if (185 == variableId) {
            setItem((FundItemSimple) variable);
        } else if (108 == variableId) {
            setSelected((boolean) variable);
        } else if (88 == variableId) {
            setKeywords((java.util.List<java.lang.String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            // 0x4 appears only in the 0x14 mask, so changing the selection swaps the icon without
            // rebuilding the text or colours.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable FundItemSimple item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setKeywords(@Nullable java.util.List<java.lang.String> keywords) {
        this.mKeywords = keywords;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil, int fieldId) {
        // A whole-object change on the holder sets 0x1; returning true lets the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
            // Taking and clearing the bits under the lock means a setter that runs during a bind
            // leaves its bit for the following pass.
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple item = mItem;
        boolean selected = mSelected;
        java.util.List<java.lang.String> keywords = mKeywords;
        java.lang.String itemFundCode = null;
        java.lang.String itemFundAbbr = null;
        int selectorListItem = 0;
        int t1Color = 0;
        int t3Color = 0;
        int c5Color = 0;
        android.text.SpannableString codeTextAndroidStringItemFundCode = null;
        int l2Color = 0;
        android.text.SpannableString abbrTextAndroidStringItemFundAbbr = null;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilTheme = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil = null;
        android.graphics.drawable.Drawable iconSelectedItemAndroidDrawableIcFundSelectedIconIcFundIcon = null;
        boolean selectedItem = false;

        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x1bL) != 0) {

                    // A null item leaves both strings null, and they are still passed to
                    // highlightKeyword and set on the views.
                    if (item != null) {
                        // read item.fundCode
                        itemFundCode = item.fundCode;
                        // read item.fundAbbr
                        itemFundAbbr = item.fundAbbr;
                    }
            }
                // read ThemeUtil.themeHolder
                ThemeUtil = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Registering as local field 0 on each pass routes theme notifications to the
                // single case in onFieldChange.
                updateRegistration(0, ThemeUtil);
                // read the current theme
                ThemeUtilTheme = (ThemeUtil != null) ? ThemeUtil.get() : null;


                // c5Color is read under the text mask because it is passed to highlightKeyword, so
                // a theme change also rebuilds both texts.
                if((dirtyFlags & 0x1bL) != 0) {

                        if(ThemeUtilTheme != null) {
                            // read theme.c5Color
                            c5Color = ThemeUtilTheme.c5Color;
                        }
                }
                // The other colours need only 0x11; without a theme they stay 0.
                if((dirtyFlags & 0x11L) != 0) {

                        if(ThemeUtilTheme != null) {
                            // read theme.selectorListItem
                            selectorListItem = ThemeUtilTheme.selectorListItem;
                            // read theme.t1Color
                            t1Color = ThemeUtilTheme.t1Color;
                            // read theme.t3Color
                            t3Color = ThemeUtilTheme.t3Color;
                            // read theme.l2Color
                            l2Color = ThemeUtilTheme.l2Color;
                        }
                }
            // Example: setKeywords sets 0x8. 0x8 & 0x1b is nonzero, so both texts are rebuilt,
            // while 0x8 & 0x11 and 0x8 & 0x14 are zero, so the colours and icon are left as they
            // were.
            if((dirtyFlags & 0x1bL) != 0) {


                // read cn.galvizo.acg.util.FontUtils.highlightKeyword(theme.c5Color, item.fundCode, keywords)
                codeTextAndroidStringItemFundCode = cn.galvizo.acg.util.FontUtils.highlightKeyword(c5Color, itemFundCode, keywords);
                // read cn.galvizo.acg.util.FontUtils.highlightKeyword(theme.c5Color, item.fundAbbr, keywords)
                abbrTextAndroidStringItemFundAbbr = cn.galvizo.acg.util.FontUtils.highlightKeyword(c5Color, itemFundAbbr, keywords);
            }
        }
        // The icon drawable is loaded through AppCompatResources with the icon's own context,
        // using one of two resource ids depending on selectedItem.
        if ((dirtyFlags & 0x14L) != 0) {


            // selectedItem mirrors selected and is computed only when the selection or
            // full-refresh bit is set.
            if((dirtyFlags & 0x14L) != 0) {
                if(selected) {
                        selectedItem = true;
                }
                else {
                        selectedItem = false;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(selectedItem) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // pick the selected or the normal fund icon
                iconSelectedItemAndroidDrawableIcFundSelectedIconIcFundIcon = (selectedItem) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), 2131232285) : androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), 2131232284);
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // Only this branch touches the icon, so a theme or item change alone does not reload
            // it.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconSelectedItemAndroidDrawableIcFundSelectedIconIcFundIcon);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView0.setBackgroundResource(selectorListItem);
            // The code text uses t3Color and the abbreviation text t1Color. Binding without a
            // theme sets both to 0 and clears the root background through
            // setBackgroundResource(0).
            this.codeText.setTextColor(t3Color);
            this.abbrText.setTextColor(t1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.indicator, androidx.databinding.adapters.Converters.convertColorToDrawable(l2Color));
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Both texts share the 0x1b mask, so item, keyword and theme changes rebuild them
            // together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, codeTextAndroidStringItemFundCode);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abbrText, abbrTextAndroidStringItemFundAbbr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): item
        flag 2 (0x4L): selected
        flag 3 (0x8L): keywords
        flag 4 (0x10L): null
        flag 5 (0x20L): selected ? selected icon : normal icon
        flag 6 (0x40L): selected ? selected icon : normal icon
    flag mapping end*/
}
