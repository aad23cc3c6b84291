/*
 * Binds an option-answer tab: it shows the goods name as text, sets a selected state from the
 * item's observable boolean, and applies a text colour selector and background from the shared
 * theme holder. Setters and observable callbacks set bits in dirtyFlags and request a rebind.
 * executeBindings snapshots the bits and runs only the blocks whose inputs changed. Slot 0 watches
 * the theme holder and slot 1 the current item's selected flag, which is re-registered when the
 * item changes.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.message.OptionAnswerTabAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class ItemOptionAnswerTabsBindingImpl extends ItemOptionAnswerTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    private final FrameLayout container;
    /**
     * Pending-change bits: 0x1 theme, 0x2 selected flag, 0x4 tab item, 0x8 full refresh.
     */
    private long dirtyFlags;

    public ItemOptionAnswerTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views: the root frame at index 0 and the text view at index 1, which is handed
        // to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray));
    }

    private ItemOptionAnswerTabsBindingImpl(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        super(bindingComponent, root, 2 , (TextView) bindings[1]);
        dirtyFlags = -1L;
        this.container = (FrameLayout) bindings[0];
        this.container.setTag((Object) null);
        this.textView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone lies in the 0x9, 0xe and 0xc masks, so every block in executeBindings
            // runs.
            this.dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 155 is accepted; any other id returns false.
        if (155 == variableId) {
            setTabItem((OptionAnswerTabAdapter.OptionAnswerItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTabItem(@Nullable OptionAnswerTabAdapter.OptionAnswerItem tabItem) {
        this.tabItem = tabItem;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    /**
     * @return true if the field data was changed, false otherwise.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markThemeDirty((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                // Slot 1 holds the selected ObservableBoolean registered in executeBindings from
                // the tab item, not one passed through a setter.
                return markSelectedDirty((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean markThemeDirty( ObservableField<ThemeColors> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean markSelectedDirty( ObservableBoolean object, int fieldId) {
        // Only whole-object notifications (BR._all) mark the selection dirty.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so changes arriving mid-pass are kept for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OptionAnswerTabAdapter.OptionAnswerItem tabItem = this.tabItem;
        int textColor = 0;
        String fullName = null;
        ObservableBoolean selected = null;
        Goods goods = null;
        ThemeColors theme = null;
        boolean isSelected = false;
        int cornerCase = 0;
        // 0x9 means theme or full refresh; only these re-read the theme and redraw the colour
        // selector and background.
        boolean dirty = (dirtyFlags & 0x9) != 0;
        if (dirty) {
            ObservableField<ThemeColors> themeField = ThemeUtil.themeHolder;
            updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            if (theme != null) {
                // selectorOptionAnswerText is passed as an int to bindTextColorStateList, and
                // c1Color goes into the background call. With a null theme both stay 0.
                cornerCase = theme.selectorOptionAnswerText;
                textColor = theme.c1Color;
            }
        }
        // 0xe covers selected flag, item or full refresh; each of these re-reads the selected
        // state.
        if ((dirtyFlags & 0xe) != 0) {
            if (tabItem != null) {
                selected = tabItem.selected;
            }
            // Re-registering on each such pass keeps slot 1 on the current item's flag. When the
            // item changes, the new item's flag takes the place of the old one.
            updateRegistration(1, selected);
            // A missing flag counts as not selected.
            isSelected = selected!= (null) ? selected.get() : false;
            // The name is re-read only on an item change or a full refresh. Example: when the
            // selected flag toggles, onFieldChange slot 1 sets bit 0x2. This block then reads
            // isSelected, skips the name, and of the view writes only bindSelected runs.
            if ((dirtyFlags & 0xc) != 0) {
                if (tabItem != null) {
                    goods = tabItem.goods;
                }
                if (goods != null) {
                    fullName = goods.getName();
                }
            }
        }
        if ((dirtyFlags & 0x9) != 0) {
            BindingAdapters.bindTextColorStateList(this.textView, cornerCase);
            // textColor is the only argument in this call that varies between passes.
            Drawables.setViewBackground(this.textView, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, textColor, 0, 0.0F, 0, 0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
        }
        if ((dirtyFlags & 0xc) != 0) {
            // A null tab item or null goods gives null text.
            TextViewBindingAdapter.setText(this.textView, fullName);
        }
        if ((dirtyFlags & 0xe) != 0) {
            // Runs for selected-flag, item or full-refresh changes, but not for a theme change
            // alone.
            BindingAdapters.bindSelected(this.textView, isSelected);
        }
    }
}
