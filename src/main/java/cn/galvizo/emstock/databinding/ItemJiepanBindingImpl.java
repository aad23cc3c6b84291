/*
 * Binds one row of a JiePan list. The item's title is reformatted by
 * DataUtils.formatJiePanItemTitle, its content is parsed from HTML into styled text, and
 * ThemeUtil.themeHolder colors the two texts and the background view. setItem and theme changes
 * set bits in mDirtyFlags and schedule a rebind. executeBindings snapshots and clears them,
 * updating text for item changes and colors for theme changes, and both on full invalidation.
 */
package cn.galvizo.emstock.databinding;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemJiepanBindingImpl extends ItemJiepanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView contentView;

    public ItemJiepanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots found by binding tags. Slot 3 is the background view, handed to the parent as
        // its public field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemJiepanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[2];
        this.contentView.setTag(null);
        // The background view is set on the parent before this line runs, so its tag can be
        // cleared here along with the rest.
        this.backgroundView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both group masks, 0x5 and 0x6.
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
        // Id 155 routes to setItem, the same id setItem notifies. Other ids return false and
        // change nothing.
        if (155 == variableId) {
            setItem((cn.galvizo.acg.data.protocol.webapi.jiepan.JiePanResponse.JiePanItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.galvizo.acg.data.protocol.webapi.jiepan.JiePanResponse.JiePanItem Item) {
        // The item is stored before bit 0x2 is marked, so the next pass reads it; requestRebind
        // defers the view updates.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme observable; other slots report no change.
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        switch (fieldId) {
            // A theme set() arrives as BR._all and marks 0x1; other field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes made during the pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.jiepan.JiePanResponse.JiePanItem item = mItem;
        int themeHolderT1Color = 0;
        java.lang.String itemTitle = null;
        int themeHolderT2Color = 0;
        int themeHolderL2Color = 0;
        android.text.Spanned fromHtmlItemContent = null;
        java.lang.String itemContent = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;

        // Theme change or full invalidation fetches the two text colors and the background line
        // color; they stay 0 without a theme value.
        if ((dirtyFlags & 0x5L) != 0) {



                // read ThemeUtil.themeHolder
                themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeHolderGet = themeHolder.get();
                }


                if (themeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().t1Color
                    themeHolderT1Color = themeHolderGet.t1Color;
                    // read ThemeUtil.themeHolder.get().t2Color
                    themeHolderT2Color = themeHolderGet.t2Color;
                    // read ThemeUtil.themeHolder.get().l2Color
                    themeHolderL2Color = themeHolderGet.l2Color;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item, title and content stay null, and the null title still goes
                // through formatJiePanItemTitle.
                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                    // read item.content
                    itemContent = item.content;
                }


                // read DataUtils.formatJiePanItemTitle(item.title)
                itemTitle = DataUtils.formatJiePanItemTitle(itemTitle);
                // read Html.fromHtml(item.content)
                fromHtmlItemContent = Html.fromHtml(itemContent);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Text is set before colors, but the two groups touch different properties, so their
            // order does not matter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, fromHtmlItemContent);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Title takes t1Color and content t2Color; the background view takes l2Color wrapped
            // in a ColorDrawable.
            this.titleView.setTextColor(themeHolderT1Color);
            this.contentView.setTextColor(themeHolderT2Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderL2Color));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
