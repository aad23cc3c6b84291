/*
 * Binds a column list footer to a column item's favourite, comment and praise counts and flags,
 * and styles its icons, text and background from the app-wide theme. A new item sets bit 0x2, a
 * theme change sets 0x1, and invalidateAll sets 0x4, which both masks include. executeBindings
 * clears the flags, reads the theme under mask 0x5 and the item under mask 0x6, and applies each
 * group separately, so a theme change never resets counts and a new item never redoes colours.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.share.binding.BindingAdapters;

import cn.galvizo.emstock.BR;

import cn.galvizo.acg.helper.theme.ThemeColors;

public class FooterItemKankanColumnBindingImpl extends FooterItemKankanColumnBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 and 9 hold views found only by id; executeBindings never updates them.
        sViewsWithIds.put(2131297626, 8);
        sViewsWithIds.put(2131297894, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slots 3, 4, 5 and 7 are views with expressions that the base class exposes no field for, so
     * this class keeps its own references to them.
     */
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView5;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView7;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FooterItemKankanColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 to 9, with the root FrameLayout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FooterItemKankanColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable id is used: 0, for the theme.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Clearing each tag frees the view's tag slot once mapBindings has used it to find the
        // view.
        this.favoriteButton.setTag(null);
        this.praiseButton.setTag(null);
        this.mContentLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (cn.galvizo.acg.widget.DigitalTextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x5 and 0x6, so the first pass applies both theme and
                // item values.
                mDirtyFlags = 0x4L;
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
            // 176 is also the id setColumnItem reports through notifyPropertyChanged; any other id
            // returns false.
            if (176 == variableId) {
                setColumnItem((cn.galvizo.acg.data.protocol.webapi.kankan.ColumnItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setColumnItem(@Nullable cn.galvizo.acg.data.protocol.webapi.kankan.ColumnItemViewModel ColumnItem) {
        // The field is written before the flag, so the next pass, which reads mColumnItem after
        // taking the flags, sees the new item.
        this.mColumnItem = ColumnItem;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTheme(androidx.databinding.ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a whole-value change (BR._all) of the theme field marks it dirty; other property
        // ids return false.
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
        // Taking and clearing the flags in one locked step lets a change made during the pass set
        // fresh bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field data
        androidx.databinding.ObservableField<ThemeColors> themeField = null;
        int valueIconIdPraiseItem0 = 0;
        int valueTextPraiseId = 0;
        int valueIconFavoriteId = 0;
        int valueIconContentId = 0;
        int valueBackgroundDrawableId = 0;
        cn.galvizo.acg.data.protocol.webapi.kankan.ColumnItemViewModel columnItem = mColumnItem;
        ThemeColors theme = null;
        boolean valueColumnItemIsPraise = false;
        int valueColumnItemPraiseCount = 0;
        int valueColumnItemFavoriteCount = 0;
        java.lang.String valueFormatValueMoreThan10000ColumnItemContentCount = null;
        int valueColumnItemContentCount = 0;
        java.lang.String valueFormatValueMoreThan10000ColumnItemPraiseCount = null;
        java.lang.String valueFormatValueMoreThan10000ColumnItemFavoriteCount = null;
        boolean valueColumnItemIsFavorite = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // read ThemeUtil.theme.get()
            themeField = cn.galvizo.acg.util.ThemeUtil.theme;


            // Registering the theme under local id 0 makes a later theme set call onChangeTheme.
            updateRegistration(0, themeField);
            theme = themeField != null ? themeField.get() : null;


            // With a null theme all ids and colours stay 0: setBackgroundResource(0) removes the
            // background and setTextColor(0) gives fully transparent text.
            if (theme != null) {
                // read theme.iconPraise
                valueIconIdPraiseItem0 = theme.selectorIconKankanZan;
                // read theme.textColor
                valueTextPraiseId = theme.textColor;
                // read theme.itemBackground
                valueBackgroundDrawableId = theme.itemBackground;
                // read theme.iconFavorite
                valueIconFavoriteId = theme.selectorIconKankanFavorite;
                // read theme.iconContent
                valueIconContentId = theme.imgIconKankanComment;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null item leaves every count at 0 and both flags false, so the buttons are
            // unselected and the counts are formatted from zero.
            if(columnItem != null) {
                // read columnItem.favoriteCount
                valueColumnItemFavoriteCount = columnItem.favoriteCount;
                // read columnItem.isPraise
                valueColumnItemIsPraise = columnItem.isPraise;
                // read columnItem.contentCount
                valueColumnItemContentCount = columnItem.contentCount;
                // read columnItem.isFavorite
                valueColumnItemIsFavorite = columnItem.isFavorite;
                // read columnItem.praiseCount
                valueColumnItemPraiseCount = columnItem.praiseCount;
            }

            // read cn.galvizo.acg.util.DataUtils.formatValueMoreThan10000(columnItem.favoriteCount)
            valueFormatValueMoreThan10000ColumnItemFavoriteCount = cn.galvizo.acg.util.DataUtils.formatValueMoreThan10000(valueColumnItemFavoriteCount);
            // read cn.galvizo.acg.util.DataUtils.formatValueMoreThan10000(columnItem.contentCount)
            valueFormatValueMoreThan10000ColumnItemContentCount = cn.galvizo.acg.util.DataUtils.formatValueMoreThan10000(valueColumnItemContentCount);
            // read cn.galvizo.acg.util.DataUtils.formatValueMoreThan10000(columnItem.praiseCount)
            valueFormatValueMoreThan10000ColumnItemPraiseCount = cn.galvizo.acg.util.DataUtils.formatValueMoreThan10000(valueColumnItemPraiseCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setSelected(this.favoriteButton, valueColumnItemIsFavorite);
            BindingAdapters.setSelected(this.praiseButton, valueColumnItemIsPraise);
            // mboundView3, mboundView5 and mboundView7 show the favourite, content and praise
            // counts, in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, valueFormatValueMoreThan10000ColumnItemFavoriteCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, valueFormatValueMoreThan10000ColumnItemContentCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, valueFormatValueMoreThan10000ColumnItemPraiseCount);
        }
        // Example: a theme change alone gives flags 0x1; 0x1 & 0x5 is nonzero and 0x1 & 0x6 is
        // zero, so only icons, background and text colours are reapplied.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setThemeImage(this.favoriteButton, valueIconFavoriteId);
            BindingAdapters.setThemeImage(this.praiseButton, valueIconIdPraiseItem0);
            this.mContentLayout.setBackgroundResource(valueBackgroundDrawableId);
            // All three counters use the same theme textColor.
            this.mboundView3.setTextColor(valueTextPraiseId);
            BindingAdapters.setThemeImage(this.mboundView4, valueIconContentId);
            this.mboundView5.setTextColor(valueTextPraiseId);
            this.mboundView7.setTextColor(valueTextPraiseId);
        }
    }

}
