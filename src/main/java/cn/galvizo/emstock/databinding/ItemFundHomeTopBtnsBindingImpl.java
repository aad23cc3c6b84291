/*
 * Binds one tab-button row: the tab item supplies a name, an id and a hot flag, the shared theme
 * holder supplies colors, and a callback receives the item on click. Setters and theme changes OR
 * bits into dirtyFlags (0x1 theme, 0x2 item, 0x4 listener, 0x8 full refresh) and request a rebind.
 * executeBindings then takes and clears those bits and updates only the matching views. Clicks go
 * through a ClickListener built with this object as its callback, and onItemClick reads the
 * current item and listener at click time.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.home.FundTabItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.ValueCallback2;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.listener.ClickListener;

public class ItemFundHomeTopBtnsBindingImpl extends ItemFundHomeTopBtnsBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray sparseIntArray;

    /**
     * Tells mapBindings to place the view with id arrowIcon into slot 4 of the five-slot bindings
     * array.
     */
    static
    {
        sparseIntArray = new android.util.SparseIntArray();
        sparseIntArray.put(R.id.arrowIcon, 4);
    }

    @NonNull
    private final android.widget.ImageView iconLeft;

    @NonNull
    private final android.widget.TextView titleText;

    @NonNull
    private final android.widget.ImageView arrowIcon;

    @Nullable
    private final android.view.View.OnClickListener clickListener;

    private long dirtyFlags = -1;

    private boolean onThemeChange(ObservableField<ThemeColors> observable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }

    public ItemFundHomeTopBtnsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
    }

    private ItemFundHomeTopBtnsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the theme holder is observed; slots 0 and 4 go to
        // the superclass as the root and buttons layouts.
        super(bindingComponent, root, 1, (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.iconLeft = (android.widget.ImageView) bindings[1];
        this.iconLeft.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.arrowIcon = (android.widget.ImageView) bindings[3];
        this.arrowIcon.setTag(null);
        setRootTag(root);
        // Created once, with this object as the callback and 1 as the id; executeBindings attaches
        // it to the root only on a full refresh.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh needs only 0x8, because every mask tested in executeBindings
                // includes it.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 155 selects the item and 176 the listener, matching the ids each setter passes to
        // notifyPropertyChanged; any other id returns false.
        if (155 == variableId) {
            setItem((FundTabItem) variable);
        }
        else if (176 == variableId) {
            setListener((cn.galvizo.acg.share.ValueCallback2<FundTabItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FundTabItem Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable cn.galvizo.acg.share.ValueCallback2<FundTabItem> Listener) {
        // No mask in executeBindings includes bit 0x4, so setting only the listener changes no
        // view; onItemClick picks up the new value on the next click.
        this.mListener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChange((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means changes made during this pass set new
        // bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            int modelId = 0;
            java.lang.String modelName = null;
            int theme = 0;
            int tvGrey1Color = 0;
            FundTabItem model = mItem;
            boolean modelHot = false;
            cn.galvizo.acg.helper.theme.ThemeColors themeThemeColors = null;
            androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeThemeHolder = null;

            // Mask 0xb (theme, item or full refresh) rereads the theme holder, keeps it registered
            // as local field 0, and recomputes the icon value from getThemeColor with the theme
            // colors and the item id; a null item uses id 0, and a null theme is passed as null.
            if ((dirtyFlags & 0xb) != 0) {

                        themeThemeHolder = ThemeUtil.themeHolder;
                        updateRegistration(0, themeThemeHolder);

                        if (themeThemeHolder != null) {
                            // read themeThemeHolder.get()
                            themeThemeColors = themeThemeHolder.get();
                        }

                if (model != null) {
                    // read model.getId()
                    modelId = model.getId();
                }

                // The title color depends only on the theme, so an item-only pass leaves
                // tvGrey1Color at 0 and never applies it.
                if ((dirtyFlags & 0x9) != 0) {
                        if (themeThemeColors != null) {
                            // read theme.tvGrey1Color
                            tvGrey1Color = themeThemeColors.tvGrey1Color;
                        }
                }

                        // read FundTabItem.getThemeColor(themeThemeColors, model.getId())
                        theme = FundTabItem.getThemeColor(themeThemeColors, modelId);

                // The name and the hot flag depend only on the item; with a null item they stay
                // null and false.
                if ((dirtyFlags & 0xa) != 0) {

                        if (model != null) {
                            // read model.isHot()
                            modelHot = model.isHot();
                            // read model.getName()
                            modelName = model.getName();
                        }
                }
            }
        // The click listener is attached only when 0x8 is set, that is on the first pass after
        // construction or after any later invalidateAll.
        if ((dirtyFlags & 0x8) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xb) != 0) {
            // Example: a theme change sets 0x1, which passes 0xb and 0x9 but not 0xa, so the icon
            // and the title color update while the title text and the arrow's visibility stay as
            // they were.
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.iconLeft, theme);
        }
        if ((dirtyFlags & 0x9) != 0) {
            this.titleText.setTextColor(tvGrey1Color);
        }
        if ((dirtyFlags & 0xa) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelName);
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.arrowIcon, modelHot);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int i, android.view.View clickView0) {
        // localize variables for thread safety
        FundTabItem item = mItem;
        ValueCallback2<FundTabItem> listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // The click index i is not used; a null item is still handed to the listener, and with no
        // listener set the click does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onValueReceived(item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): item
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
