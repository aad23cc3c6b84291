package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/footer_item_kankan_content: a kankan post's comment, favourite and praise counts, its favourite and
 * praise icons selected as the post is, in the form of the column footer. Dirty bits: 0x1 theme, 0x2 itemModel,
 * 0x4 full invalidation.
 */
public class FooterItemKankanContentBindingImpl extends FooterItemKankanContentBinding {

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
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FooterItemKankanContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 the root, 1 to 5 the base class views, 6 to 8 the comment, favourite and
        // praise labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FooterItemKankanContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, holding ThemeUtil.themeHolder.
        super(bindingComponent, root, 1, (android.view.View) bindings[1], (android.view.View) bindings[2], (android.view.View) bindings[3], (android.view.View) bindings[4], (android.view.View) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variable is accepted by id; itemModel can be set only through setItemModel.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    public void setItemModel(@Nullable cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel itemModel) {
        this.mItemModel = itemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces a change to all properties, not only itemModel.
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 only ever holds the theme holder, so this cast matches what
                // executeBindings registers.
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> theme, int fieldId) {
        // Only a whole-value change of the theme counts, and it sets the theme bit.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel itemModel = mItemModel;
        ThemeColors themeGet = null;
        // 0x5 means theme change or full rebind; only then is the theme holder read and registered
        // again.
        if ((dirtyFlags & 0x5L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            themeGet = theme != null ? theme.get() : null;
        }
        String commentText = null;
        String favoriteText = null;
        String praiseText = null;
        boolean itemModelIsFavorite = false;
        boolean itemModelIsPraise = false;
        int textColor = 0;
        int iconFavoriteId = 0;
        int iconPraiseId = 0;
        // With no theme, the colour and icon ids stay 0 and are still applied below.
        if ((dirtyFlags & 0x5L) != 0 && themeGet != null) {
            textColor = themeGet.textColor;
            iconFavoriteId = themeGet.selectorIconKankanFavorite;
            iconPraiseId = themeGet.selectorIconKankanZan;
        }
        // 0x6 means item model change or full rebind; a theme change alone leaves the texts and
        // the selection untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            int commentNum = 0;
            int favoriteNum = 0;
            int praiseNum = 0;
            // A null item model shows every count as 0 and both icons unselected.
            if (itemModel != null) {
                // read itemModel.commentNum, favoriteNum, praiseNum, isFavorite, isPraise
                commentNum = itemModel.commentNum;
                favoriteNum = itemModel.favoriteNum;
                praiseNum = itemModel.praiseNum;
                itemModelIsFavorite = itemModel.isFavorite;
                itemModelIsPraise = itemModel.isPraise;
            }
            // Each count goes through DataUtils.formatValueMoreThan10000 and follows a fixed
            // label.
            commentText = "评论 " + DataUtils.formatValueMoreThan10000(commentNum);
            favoriteText = "收藏 " + DataUtils.formatValueMoreThan10000(favoriteNum);
            praiseText = "点赞 " + DataUtils.formatValueMoreThan10000(praiseNum);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, commentText);
            TextViewBindingAdapter.setText(this.mboundView7, favoriteText);
            TextViewBindingAdapter.setText(this.mboundView8, praiseText);
            // The selection decides which state of the theme's selector icon is shown.
            BindingAdapters.setSelected(this.favoriteIconView, itemModelIsFavorite);
            BindingAdapters.setSelected(this.praiseIconView, itemModelIsPraise);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // These casts need the views in slots 2 and 4 to be ImageViews, or binding throws
            // ClassCastException.
            BindingAdapters.setThemeImage((ImageView) this.favoriteIconView, iconFavoriteId);
            BindingAdapters.setThemeImage((ImageView) this.praiseIconView, iconPraiseId);
            // The three count labels share the theme's text colour.
            this.mboundView6.setTextColor(textColor);
            this.mboundView7.setTextColor(textColor);
            this.mboundView8.setTextColor(textColor);
        }
    }
}
