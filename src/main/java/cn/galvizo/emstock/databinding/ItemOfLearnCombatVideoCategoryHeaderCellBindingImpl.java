/*
 * Binds a selectable category cell: it shows the item's name, paints the clickable frame's
 * background and colours the title depending on whether the item matches the category in an
 * observable field. Clicks are forwarded to the adapter. Setters and observable callbacks only set
 * bits in dirtyFlags and request a rebind. executeBindings snapshots those bits, derives selected
 * or unselected colours from the shared theme holder, and writes the affected views. The adapter
 * is read only when a click arrives, so changing it repaints nothing.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.learn.video.LearnCombatVideoCategoryHeaderAdapter;
import cn.galvizo.acg.act.learn.video.LearnCombatVideoViewModel;
import cn.galvizo.acg.act.learn.video.VideoCategory;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

public class ItemOfLearnCombatVideoCategoryHeaderCellBindingImpl extends ItemOfLearnCombatVideoCategoryHeaderCellBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    /**
     * Click listener built with this binding as its callback and id 1. It is a final field,
     * created once and attached to clickableView only on full-refresh passes.
     */
    @Nullable
    private final View.OnClickListener NoDouClick;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final FrameLayout clickableView;
    /**
     * Pending-change bits: 0x1 theme, 0x2 category field, 0x4 item, 0x8 adapter, 0x10 full
     * refresh. Bits 0x20 to 0x100 are added only to the local copy in executeBindings.
     */
    private long dirtyFlags;

    public ItemOfLearnCombatVideoCategoryHeaderCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views: the root frame at index 0, the clickable frame at index 1, and the
        // title at index 2, which is handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray));
    }

    private ItemOfLearnCombatVideoCategoryHeaderCellBindingImpl(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        // The 2 is the count of observable slots used by onFieldChange: theme holder and category
        // field.
        super(bindingComponent, root, 2 , (TextView) bindings[2]);
        dirtyFlags = -1L;
        this.container = (FrameLayout) bindings[0];
        this.container.setTag((Object) null);
        this.clickableView = (FrameLayout) bindings[1];
        this.clickableView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        setRootTag(root);
        NoDouClick = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x10 alone. That bit lies in both the 0x17 and 0x14
            // masks, so every view is written, and it is the only bit that attaches the click
            // listener.
            this.dirtyFlags = 0x10;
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
        // Ids 253, 29 and 15 map to item, category field and adapter; any other id returns false.
        if (253 == variableId) {
            setItem((VideoCategory) variable);
        } else if (29 == variableId) {
            setCategoryField((ObservableField) variable);
        } else if (15 == variableId) {
            setAdapter((LearnCombatVideoCategoryHeaderAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable VideoCategory Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    public void setAdapter(@Nullable LearnCombatVideoCategoryHeaderAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            // Bit 0x8 lies outside every mask in executeBindings, so a pass triggered only by this
            // setter writes no view. The new adapter takes effect at the next click.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setCategoryField(@Nullable ObservableField<VideoCategory> categoryField) {
        // Points slot 1 at the new field so its later set() calls reach markCategoryDirty.
        updateRegistration(1, categoryField);
        this.categoryField = categoryField;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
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
                // Slot 1 is the field from setCategoryField, and slot 0 is the theme holder
                // registered during binding.
                return markCategoryDirty((ObservableField<VideoCategory>) object, fieldId);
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

    private boolean markCategoryDirty( ObservableField<VideoCategory> object, int fieldId) {
        // Only whole-object notifications (BR._all) count as a change; other property ids return
        // false.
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
            // Snapshot and clear happen under one lock, so changes made during the pass are kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String categoryName = null;
        int containerColor = 0;
        int textColor = 0;
        int defaultBgColor = 0;
        int selectedBgColor = 0;
        int pressedColor = 0;
        int containerBgColor = 0;
        VideoCategory item = this.item;
        ObservableField<VideoCategory> categoryField = this.categoryField;
        boolean isSameTabStatus = false;
        // 0x17 covers theme, category field, item and full refresh, and leaves out the adapter bit
        // 0x8.
        boolean dirty = (dirtyFlags & 0x17) != 0;
        if (dirty) {
            if ((dirtyFlags & 0x14) != 0) {
                if (item != null) {
                    categoryName = item.name;
                }
            }
            // The item is the first argument and the field's value the second. A null field counts
            // as holding null.
            isSameTabStatus = LearnCombatVideoViewModel.isSameTag(item, categoryField != null ? categoryField.get() : null);
            // Exactly one pair is set: 0x40 and 0x100 when the item matches, 0x20 and 0x80
            // otherwise. So the 0x1e0 block runs on every pass with an input bit.
            if (isSameTabStatus) {
                dirtyFlags |= 0x40;
                dirtyFlags |= 0x100;
            } else {
                dirtyFlags |= 0x20;
                dirtyFlags |= 0x80;
            }
        }
        if ((dirtyFlags & 0x1e0) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.themeHolder;
            // Registers the theme holder in slot 0 so later theme changes set bit 0x1 and recolour
            // the cell.
            updateRegistration(0, themeField);
            ThemeColors theme = themeField != null ? themeField.get() : null;
            // Only the chosen branch's colours are read; with a null theme they stay 0.
            if ((dirtyFlags & 0x20) != 0) {
                if (theme != null) {
                    defaultBgColor = theme.defaultColor;
                }
            }
            if ((dirtyFlags & 0x80) != 0) {
                if (theme != null) {
                    containerColor = theme.t2Color;
                }
            }
            if ((dirtyFlags & 0x40) != 0) {
                if (theme != null) {
                    selectedBgColor = theme.c1Color;
                }
            }
            if ((dirtyFlags & 0x100) != 0) {
                if (theme != null) {
                    textColor = theme.t5Color;
                }
            }
        }
        if ((dirtyFlags & 0x17) != 0) {
            // Despite the names, defaultBgColor ends up as the background and containerColor as
            // the title text colour. Example: for a matching item the background is c1Color and
            // the text t5Color; otherwise they are defaultColor and t2Color.
            if (isSameTabStatus) {
                defaultBgColor = selectedBgColor;
            }
            if (isSameTabStatus) {
                containerColor = textColor;
            }
            containerBgColor = defaultBgColor;
            pressedColor = containerColor;
        }
        if ((dirtyFlags & 0x10) != 0) {
            // The listener is attached only under the full-refresh bit, that is on the first bind
            // or after invalidateAll, not on each data change.
            this.clickableView.setOnClickListener(this.NoDouClick);
        }
        if ((dirtyFlags & 0x17) != 0) {
            // containerBgColor is the only argument in this call that varies between passes; every
            // other argument is a constant.
            Drawables.setViewBackground(this.clickableView, 0, containerBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 25.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
            // pressedColor holds the title text colour chosen above.
            this.titleView.setTextColor(pressedColor);
        }
        if ((dirtyFlags & 0x14) != 0) {
            // The name is rewritten only on an item change or a full refresh. A null item gives
            // null text.
            TextViewBindingAdapter.setText(this.titleView, categoryName);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Item and adapter are read at click time, so the latest setter values are used even if no
        // bind pass has run since.
        final VideoCategory Item = item;
        final LearnCombatVideoCategoryHeaderAdapter Adapter = adapter;

        boolean hasAdapter = (Adapter) != (null);
        // With no adapter the click is dropped. The item is passed as it is, null included.
        if (hasAdapter) {
            Adapter.selectCategory(Item);
        }
    }
}
