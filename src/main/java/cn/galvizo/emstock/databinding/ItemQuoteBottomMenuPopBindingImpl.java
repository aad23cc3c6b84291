/*
 * Binds one bottom-menu row to a menu item, a click listener and the theme colours in
 * ThemeUtil.themeHolder. Setters and the theme observer only set bits in mDirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits and reapplies just the views that
 * depend on them. The root view's click handler is a ClickListener built around this object, and
 * onItemClick hands the current item to the listener.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

public class ItemQuoteBottomMenuPopBindingImpl extends ItemQuoteBottomMenuPopBinding implements ClickListener.ViewClickCallback {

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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemQuoteBottomMenuPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views, indexed as the casts below use them: 0 is the
        // RelativeLayout root, 1 the icon, 2 the label and 3 a second ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQuoteBottomMenuPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, 0, holds the registration on ThemeUtil.themeHolder that
        // onFieldChange answers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.galvizo.emstock.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, which every mask in executeBindings contains (0x9, 0xa and
                // 0x8), so the next pass applies theme, item values and the click handler
                // together.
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
        // Any other id returns false, and a value of the wrong type fails the cast.
        if (155 == variableId) {
            setItem((cn.galvizo.acg.act.quote.component.QuoteBottomMenuPop.MenuItem2) variable);
        }
        else if (176 == variableId) {
            setListener((cn.galvizo.acg.act.quote.component.QuoteBottomMenuPop.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.galvizo.acg.act.quote.component.QuoteBottomMenuPop.MenuItem2 Item) {
        this.item = Item;
        synchronized(this) {
            // The bit is ORed in so that bits set by other setters survive until the next bind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable cn.galvizo.acg.act.quote.component.QuoteBottomMenuPop.ItemClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // executeBindings tests no mask containing 0x4; a new listener takes effect because
            // onItemClick reads this.listener at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<ThemeColors> themeHolder, int fieldId) {
        switch (fieldId) {
            // ObservableField.set reports BR._all, so replacing the theme value sets bit 0x1, and
            // returning true requests a rebind.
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
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // item
        cn.galvizo.acg.act.quote.component.QuoteBottomMenuPop.MenuItem2 item = this.item;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        cn.galvizo.acg.act.quote.component.QuoteBottomMenuPop.ItemClickListener listener = this.listener;



        // Both fields are read at click time. With no listener the click does nothing, and a null
        // item is passed on as null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onItemClick(item);
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing happen under the setters' lock, so a setter running during this
        // pass sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // ThemeUtil.themeHolder
        androidx.databinding.ObservableField<ThemeColors> themeHolder = null;
        // ThemeUtil.themeHolder.get()
        ThemeColors themeHolderGet = null;
        // item
        cn.galvizo.acg.act.quote.component.QuoteBottomMenuPop.MenuItem2 item = this.item;
        // item.themeColor
        int itemThemeColor = 0;
        // item.label
        java.lang.String itemLabel = null;
        // ThemeUtil.themeHolder.get().t2Color
        int themeHolderGetT2Color = 0;
        // ThemeUtil.themeHolder.get().selectorListItem
        int themeHolderGetSelectorListItem = 0;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // QuoteBottomMenuPop.isNewMarked(item)
        boolean quoteBottomMenuPopIsNewMarkedItem = false;



        // Theme colours are read on a theme change (0x1) or a full invalidate (0x8). A null holder
        // or null value leaves both at 0, and 0 is then applied as the background resource and the
        // text colour.
        if ((dirtyFlags & 0x9L) != 0) {



            // read ThemeUtil.themeHolder
            themeHolder = ThemeUtil.themeHolder;
            // Registering on each read keeps slot 0 watching whatever object ThemeUtil.themeHolder
            // currently holds.
            updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeHolderGet = themeHolder.get();
                }


                if (themeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().t2Color
                    themeHolderGetT2Color = themeHolderGet.t2Color;
                    // read ThemeUtil.themeHolder.get().selectorListItem
                    themeHolderGetSelectorListItem = themeHolderGet.selectorListItem;
                }
        }
        // Item values are read on an item change (0x2) or a full invalidate. isNewMarked runs
        // before the null check, so it receives null when no item is set; label and themeColor
        // then stay null and 0.
        if ((dirtyFlags & 0xaL) != 0) {



            // read QuoteBottomMenuPop.isNewMarked(item)
            quoteBottomMenuPopIsNewMarkedItem = cn.galvizo.acg.act.quote.component.QuoteBottomMenuPop.isNewMarked(item);


            // read item != null
            itemJavaLangObjectNull = (item) != (null);
            if (item != null) {
                // read item.label
                itemLabel = item.label;
                // read item.themeColor
                itemThemeColor = item.themeColor;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The icon gets item.themeColor, the root's visibility follows whether an item is set,
            // and mboundView3 follows isNewMarked.
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.iconView, itemThemeColor);
            cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.mboundView0, itemJavaLangObjectNull);
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.mboundView3, quoteBottomMenuPopIsNewMarkedItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemLabel);
        }
        // The click handler is attached only on a full invalidate; setListener need not reattach
        // it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Example: replacing the theme value gives dirty 0x1. Since 0x1 & 0x9 is nonzero,
        // background and label colour update; since 0x1 & 0xa is zero, the item views stay as they
        // are.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setBackgroundResource(themeHolderGetSelectorListItem);
            this.textView.setTextColor(themeHolderGetT2Color);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): item
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
