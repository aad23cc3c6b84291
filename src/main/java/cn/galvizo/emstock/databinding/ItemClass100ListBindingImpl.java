/*
 * Binds one article row: the item's cover, summary and title go into the row's image view and two
 * text views, and the item's observable read flag sets the visibility of a marker image. The row
 * background, a separator view and both text colours come from the shared theme. Setters and
 * observable callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits and updates only the view groups whose bits are set. The item's read
 * flag and the theme holder are watched as local fields 0 and 1, so a change to either comes back
 * in through onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Concrete binding for the article row; cover, titleText, subtitleText and mItem are inherited
 * fields that this class fills and reads.
 */
public class ItemClass100ListBindingImpl extends ItemClass100ListBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds every bound view
     * through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.view.View mboundView5;

    public ItemClass100ListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexed 0 to 5, receive the tagged views of the layout, and the private
        // constructor picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemClass100ListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields are declared: slot 0 for item.read and slot 1 for the theme
        // holder, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Setting each tag to null removes the binding marker that mapBindings matched to find the
        // view.
        this.cover.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets the all bit so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the all bit 0x8 is needed, because every mask tested in executeBindings
                // (0xa, 0xc, 0xd) includes it, so each view group is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, including the all-ones start value before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 155 is accepted, and its value is cast to ArticleItem, so a value of
        // another type throws ClassCastException; any other id returns false to report that it was
        // ignored.
        if (155 == variableId) {
            setItem((cn.galvizo.acg.act.my.class100.Class100ListAdapter.ArticleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.galvizo.acg.act.my.class100.Class100ListAdapter.ArticleItem Item) {
        // The field is written outside the lock; the 0x4 bit set under the lock is what
        // executeBindings checks to decide which views to refresh.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration, with 0 for item.read and 1 for
        // the theme holder; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onBooleanChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onBooleanChange(androidx.databinding.ObservableBoolean Boolean,
        int fieldId) {
        switch (fieldId) {
            // Only whole-object change notices mark the flag; any other field id returns false and
            // causes no rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme,
        int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so a setter that runs during
        // binding sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int item0SelectorListItem = 0;
        int theme0T1Color = 0;
        int theme0T3Color = 0;
        cn.galvizo.acg.act.my.class100.Class100ListAdapter.ArticleItem item = mItem;
        int itemReadViewGone = 0;
        cn.galvizo.acg.data.protocol.webapi.class100.Class100ArticlesResponse.Article itemArticle = null;
        int themeL2Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme = null;
        androidx.databinding.ObservableBoolean itemRead = null;
        boolean itemReadViewGone2 = false;
        java.lang.String itemArticleCover = null;
        java.lang.String itemArticleSummary = null;
        cn.galvizo.acg.helper.theme.ThemeColors theme0 = null;
        java.lang.String itemArticleTitle = null;

        // 0xa means theme or all. Re-registering slot 1 on every such pass keeps the holder
        // watched, and a null holder or null colours leave every colour at 0.
        if ((dirtyFlags & 0xaL) != 0) {
                theme = ThemeUtil.themeHolder;
                updateRegistration(1, theme);
                if (theme != null) {
                    // read theme.get()
                    theme0 = theme.get();
                }

                if (theme0 != null) {
                    // read theme.selectorListItem
                    item0SelectorListItem = theme0.selectorListItem;
                    // read theme.t1Color
                    theme0T1Color = theme0.t1Color;
                    // read theme.t3Color
                    theme0T3Color = theme0.t3Color;
                    // read theme.l2Color
                    themeL2Color = theme0.l2Color;
                }
        }
        // 0xd covers item.read, item and all, because a new item brings a different read
        // observable that has to be watched.
        if ((dirtyFlags & 0xdL) != 0) {

                if (item != null) {
                    // read item.read
                    itemRead = item.read;
                }
                // This registers even when itemRead is null, which drops the watch on the previous
                // item's flag, so an old item no longer triggers rebinds of this row.
                updateRegistration(0, itemRead);

                if (itemRead != null) {
                    // read item.read.get()
                    itemReadViewGone2 = itemRead.get();
                }
            // read item.read.get() ? View.VISIBLE : View.GONE
            itemReadViewGone = ((itemReadViewGone2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if((dirtyFlags & 0xdL) != 0) {
                if(itemReadViewGone2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // 0xc means item or all; a null item or article leaves cover, summary and title null.
            if ((dirtyFlags & 0xcL) != 0) {
                if (item != null) {
                    // read item.article
                    itemArticle = item.article;
                }

                if (itemArticle != null) {
                    // read item.article.cover
                    itemArticleCover = itemArticle.cover;
                    // read item.article.summary
                    itemArticleSummary = itemArticle.summary;
                    // read item.article.title
                    itemArticleTitle = itemArticle.title;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.bindImageUriExt(this.cover, itemArticleCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemArticleSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemArticleTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // From the theme: the list selector resource becomes the row background, l2Color is
            // turned into a drawable for view 5, t3Color colours titleText and t1Color colours
            // subtitleText.
            this.mboundView0.setBackgroundResource(item0SelectorListItem);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(themeL2Color));
            this.titleText.setTextColor(theme0T3Color);
            this.subtitleText.setTextColor(theme0T1Color);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setVisibility(itemReadViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item.read
        0x2L: theme
        0x4L: item
        0x8L: all
        0x10L: item.read.get() is false
        0x20L: item.read.get() is true
    */
}
