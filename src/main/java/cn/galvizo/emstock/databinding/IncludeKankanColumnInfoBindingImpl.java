/*
 * Binds a column card, made of a cover image, title, author, description and a favorite label, to
 * three variables and to the shared theme. Each setter stores its value, sets one dirty bit under
 * the object lock and asks for a rebind. executeBindings then takes and clears those bits,
 * recomputes only the values whose inputs changed, and writes them to the views. The theme is an
 * observable field watched in slot 0, so a theme change comes in through onFieldChange and marks
 * bit 0x1.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.BR;

public class IncludeKankanColumnInfoBindingImpl extends IncludeKankanColumnInfoBinding {

    /**
     * Neither included layouts nor an id map are used, so the six-slot array that mapBindings
     * returns is the only source of the views taken below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The 6 is the size of the array from mapBindings and covers indices 0 to 5, which the private
     * constructor reads.
     */
    public IncludeKankanColumnInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super reserves one observable slot, the theme field registered at index 0 in
     * executeBindings.
     */
    private IncludeKankanColumnInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.coverImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authorText.setTag(null);
        this.descriptionText.setTag(null);
        this.favoriteText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, so that the first executeBindings sees
        // the full-invalidate bit and fills every view.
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
        if (131 == variableId) {
            setFavorited((boolean) variable);
        }
        else if (176 == variableId) {
            setColumnItem((cn.galvizo.acg.data.protocol.webapi.kankan.ColumnItemViewModel) variable);
        }
        else if (168 == variableId) {
            setExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavorited(boolean Favorited) {
        this.favorited = Favorited;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setColumnItem(@Nullable cn.galvizo.acg.data.protocol.webapi.kankan.ColumnItemViewModel ColumnItem) {
        this.columnItem = ColumnItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a whole-object change counts. A notification for a single property id returns false
        // and leaves the flags unchanged.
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
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a setter that runs during the
            // view writes marks bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean favorited = this.favorited;
        java.lang.String columnItemColumnName = null;
        java.lang.String favoriteTextAndroidStringFollowedJavaLangStringColumnItemIsFollowUsStringCollected = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme = null;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeJavaLangObjectNull = null;
        java.lang.String columnItemCover = null;
        boolean expanded = this.expanded;
        java.lang.String columnItemDescription = null;
        java.lang.String columnItemLecturerName = null;
        java.lang.String columnItemLecturerNameAndroidStringFollowedJavaLangStringColumnItemLecturerName = null;
        java.lang.String columnItemDescriptionAndroidStringFollowedJavaLangStringColumnItemDescription = null;
        int colorBgItem = 0;
        int colorPrimary = 0;
        int colorPrimaryLight = 0;
        int colorCellBorderLight = 0;
        int colorRedMinute = 0;
        int colorTextAssist = 0;
        int favoriteTextColorJavaLangObjectNullFavoriteTextColorFavorited = 0;
        int favoriteTextDrawableNormalJavaLangObjectNullCRShapeGradientBackgroundDrawableFavoriteTextDrawableFavorited = 0;
        cn.galvizo.acg.data.protocol.webapi.kankan.ColumnItemViewModel columnItem = this.columnItem;

        // The mask 0x13 means theme, favorited or full invalidate. Derived bits are added to the
        // local copy only, to choose which theme colors are read at 223. For example, favorited
        // true adds 0x40 and 0x400, and favorited false adds 0x20 and 0x200.
        if ((dirtyFlags & 0x13L) != 0) {
                if (favorited) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                if((dirtyFlags & 0x12L) != 0) {
                        if(favorited) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                }
                // The label text depends only on favorited, so a change that touches only the
                // theme (0x1) leaves it null here. The setText at 269 is skipped as well.
                if((dirtyFlags & 0x12L) != 0) {
                        if(favorited) {
                                favoriteTextAndroidStringFollowedJavaLangStringColumnItemIsFollowUsStringCollected = "已收藏";
                        }
                        else {
                                favoriteTextAndroidStringFollowedJavaLangStringColumnItemIsFollowUsStringCollected = "+ 收藏";
                        }
                }
        }
        // currentTheme is re-registered in slot 0 on each pass, so a later change to that field
        // marks bit 0x1. If the field or its value is null, all four colors stay 0.
        if ((dirtyFlags & 0x11L) != 0) {
                    // read Theme
                    Theme = cn.galvizo.acg.util.ThemeUtil.currentTheme;
                    updateRegistration(0, Theme);


                    if (Theme != null) {
                        // read Theme.get()
                        ThemeJavaLangObjectNull = Theme.get();
                    }


                    if (ThemeJavaLangObjectNull != null) {
                        // read Theme.get().colorBgItem
                        colorBgItem = ThemeJavaLangObjectNull.b3Color;
                        // read Theme.get().colorPrimary
                        colorPrimary = ThemeJavaLangObjectNull.c1Color;
                        // read Theme.get().colorPrimaryLight
                        colorPrimaryLight = ThemeJavaLangObjectNull.t1Color;
                        // read Theme.get().colorCellBorderLight
                        colorCellBorderLight = ThemeJavaLangObjectNull.l1Color;
                    }
        }
        // When columnItem is null the four reads are skipped. Java string concatenation then turns
        // the author and description texts into the prefix followed by "null".
        if ((dirtyFlags & 0x14L) != 0) {



                if (columnItem != null) {
                    // read columnItem.columnName
                    columnItemColumnName = columnItem.columnName;
                    // read columnItem.lecturerName
                    columnItemLecturerName = columnItem.lecturerName;
                    // read columnItem.description
                    columnItemDescription = columnItem.description;
                    // read columnItem.cover
                    columnItemCover = columnItem.cover;
                }


            // read ("作者：") + (columnItem.lecturerName)
            columnItemLecturerNameAndroidStringFollowedJavaLangStringColumnItemLecturerName = "作者：" + columnItemLecturerName;
            // read ("介绍：") + (columnItem.description)
            columnItemDescriptionAndroidStringFollowedJavaLangStringColumnItemDescription = "介绍：" + columnItemDescription;
        }
        // The mask 0x660 matches only the derived bits set at 154. The theme is read again here
        // because the block at 179 is skipped when only favorited changed. Example: favorited true
        // gives 0x440, and colorRedMinute and colorPrimary are both read from c1Color. Favorited
        // false gives 0x220, and colorTextAssist is read from t3Color.
        if ((dirtyFlags & 0x660L) != 0) {
            Theme = cn.galvizo.acg.util.ThemeUtil.currentTheme;
            updateRegistration(0, Theme);
            if (Theme != null) {
                ThemeJavaLangObjectNull = Theme.get();
            }
            if (((dirtyFlags & 0x400L) != 0) && (ThemeJavaLangObjectNull != null)) {
                // read Theme.get().colorRedMinute
                colorRedMinute = ThemeJavaLangObjectNull.c1Color;
            }
            if (((dirtyFlags & 0x40L) != 0) && (ThemeJavaLangObjectNull != null)) {
                // read Theme.get().colorPrimary
                colorPrimary = ThemeJavaLangObjectNull.c1Color;
            }
            if (((dirtyFlags & 0x220L) != 0) && (ThemeJavaLangObjectNull != null)) {
                // read Theme.get().colorTextAssist
                colorTextAssist = ThemeJavaLangObjectNull.t3Color;
            }
        }
        // Picks the favorite label colors: with favorited, c1Color for both the background and the
        // text; without it, t3Color for both. A null theme leaves both at 0.
        if ((dirtyFlags & 0x13L) != 0) {
                if (favorited) {
                    favoriteTextDrawableNormalJavaLangObjectNullCRShapeGradientBackgroundDrawableFavoriteTextDrawableFavorited = colorRedMinute;
                    favoriteTextColorJavaLangObjectNullFavoriteTextColorFavorited = colorPrimary;
                } else {
                    favoriteTextDrawableNormalJavaLangObjectNullCRShapeGradientBackgroundDrawableFavoriteTextDrawableFavorited = colorTextAssist;
                    favoriteTextColorJavaLangObjectNullFavoriteTextColorFavorited = colorTextAssist;
                }
        }

        // Theme colors are applied only on a theme change or a full invalidate. The colorPrimary
        // used here was read from c1Color in the block at 179, which runs under the same mask.
        if ((dirtyFlags & 0x11L) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.setPlaceholderColor(this.coverImage, colorBgItem);
            cn.galvizo.acg.share.binding.BindingAdapters.setFailureColor(this.coverImage, colorBgItem);
            this.authorText.setTextColor(colorPrimary);
            this.descriptionText.setTextColor(colorPrimary);
            cn.galvizo.acg.share.binding.BindingAdapters.setBorderColor(this.favoriteText, colorCellBorderLight);
            this.titleText.setTextColor(colorPrimaryLight);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.setImageUrl(this.coverImage, columnItemCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, columnItemLecturerNameAndroidStringFollowedJavaLangStringColumnItemLecturerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, columnItemDescriptionAndroidStringFollowedJavaLangStringColumnItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, columnItemColumnName);
        }
        // Runs on an expanded change or a full invalidate, independent of the theme and of the
        // item.
        if ((dirtyFlags & 0x18L) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.setVisible(this.favoriteText, expanded);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteText, favoriteTextAndroidStringFollowedJavaLangStringColumnItemIsFollowUsStringCollected);
        }
        // The mask matches the block at 242, so the color and background are rewritten whenever
        // the theme or favorited changes.
        if ((dirtyFlags & 0x13L) != 0) {
            this.favoriteText.setTextColor(favoriteTextColorJavaLangObjectNullFavoriteTextColorFavorited);
            // The background color chosen at 242 goes in the position after the view, 0 and null.
            // Every other argument is a constant, so only that color varies from pass to pass.
            cn.galvizo.acg.widget.nodrawables.Drawables.setViewBackground(this.favoriteText, 0, null, favoriteTextDrawableNormalJavaLangObjectNullCRShapeGradientBackgroundDrawableFavoriteTextDrawableFavorited, 0.0F, 2, 0.0F, 0.0F, 0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: theme
        0x2L: favorited
        0x4L: columnItem
        0x8L: expanded
        0x10L: invalidate all
    flag mapping end*/
}
