/*
 * Binds a video-category header item. The category name goes into an auto-shrinking title, and the
 * background and title colours depend on whether the bound item matches the category held in an
 * observable field. Colours come from the shared theme holder. Setters and the two observable
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later snapshots
 * those bits, derives a selected or unselected colour pair, and writes only the views whose inputs
 * changed.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.learn.video.LearnCombatVideoCategoryHeaderAdapter;
import cn.galvizo.acg.act.learn.video.VideoCategory;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.emstock.BR;

public class ItemOfLearnCombatVideoCategoryHeaderBindingImpl extends ItemOfLearnCombatVideoCategoryHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final AutoShrinkTextView titleView;
    /**
     * Pending-change bits: 0x1 theme, 0x2 observable category, 0x4 item, 0x8 full refresh. Bits
     * 0x10 to 0x80 are added only to the local copy in executeBindings to pick colours. The field
     * is read and written only inside synchronized(this) blocks.
     */
    private long dirtyFlags;

    public ItemOfLearnCombatVideoCategoryHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 2 views: the root FrameLayout at index 0 and the title at index 1.
        // The two null arguments mean there are no included layouts and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray));
    }

    private ItemOfLearnCombatVideoCategoryHeaderBindingImpl(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        // The 2 is the number of local observable slots: 0 for the theme holder and 1 for the
        // category observable, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        dirtyFlags = -1L;
        this.container = (FrameLayout) bindings[0];
        this.container.setTag((Object) null);
        this.titleView = (AutoShrinkTextView) bindings[1];
        this.titleView.setTag((Object) null);
        setRootTag(root);
        // invalidateAll replaces the -1 set above with 0x8 alone, and that bit falls inside both
        // the 0xf and the 0xc masks, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced by 0x8, which on its
            // own still drives every block in executeBindings.
            this.dirtyFlags = 8;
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
        // Only variable ids 155 and 223 belong to this layout; any other id returns false so the
        // caller can tell the variable was not taken.
        if (155 == variableId) {
            setItem((VideoCategory) variable);
        } else if (223 == variableId) {
            setVideoObservable((ObservableField) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable VideoCategory Item) {
        // Stored in mVideo, which is declared on the superclass. Bit 0x4 makes the next pass
        // refresh both the title text and the colours.
        this.mVideo = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setVideoObservable(@Nullable ObservableField<VideoCategory> videoObservable) {
        // Points observable slot 1 at the new field, so later set() calls on it reach
        // onFieldChange and mark bit 0x2.
        updateRegistration(1, videoObservable);
        this.mVideoObservable = videoObservable;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    /**
     * @return true if the field data was changed, false otherwise.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme holder registered in executeBindings, and slot 1 is the observable
        // from setVideoObservable. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return markThemeDirty((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return markCategoryDirty((ObservableField<VideoCategory>) object, fieldId);
        }
        return false;
    }

    private boolean markThemeDirty( ObservableField<ThemeColors> object, int fieldId) {
        // Only whole-object notifications (BR._all, which ObservableField.set sends) mark the
        // binding dirty. A change reported for any specific property id returns false and
        // schedules nothing.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean markCategoryDirty( ObservableField<VideoCategory> object, int fieldId) {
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
        long localDirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String CategoryName = null;
        int pageColorOfText = 0;
        VideoCategory item = this.mVideo;
        ObservableField<VideoCategory> lastTabItem = this.mVideoObservable;
        int titleColor = 0;
        int selectedBgColor = 0;
        int bgColor = 0;
        int normalTitleColor = 0;
        int selectedTitleColor = 0;
        boolean isSameTitle = false;
        // 0xf covers all four input bits, so any change recomputes the match and both colours.
        // Only 0xc (item or full refresh) re-reads the name.
        boolean dirty = (localDirtyFlags & 0xf) != 0;
        if (dirty) {
            if ((localDirtyFlags & 0xc) != 0) {
                if (item != null) {
                    CategoryName = item.name;
                }
            }
            // A null observable is treated as holding null, so the match test still runs with null
            // on that side.
            isSameTitle = LearnCombatVideoCategoryHeaderAdapter.isSameCategory(lastTabItem != null ? lastTabItem.get() : null, item);
            // Exactly one pair of derived bits is set: 0x20 and 0x80 when the item matches, 0x10
            // and 0x40 otherwise. As a result, the theme block below runs on every pass that had
            // any input bit.
            if (isSameTitle) {
                localDirtyFlags |= 0x20;
                localDirtyFlags |= 0x80;
            } else {
                localDirtyFlags |= 0x10;
                localDirtyFlags |= 0x40;
            }
        }
        if ((localDirtyFlags & 0xf0) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.themeHolder;
            // Registering here ties theme-holder changes to slot 0, so a later theme switch sets
            // bit 0x1 and repaints the colours.
            updateRegistration(0, themeField);
            ThemeColors theme = themeField != null ? themeField.get() : null;
            // Only the colours of the chosen branch are read, and with a null theme they stay 0.
            // Example: the item matches the observable's value, so bits 0x20 and 0x80 are set;
            // b1Color and c1Color are read, while t1Color and b2Color stay 0.
            if ((localDirtyFlags & 0x40) != 0) {
                if (theme != null) {
                    normalTitleColor = theme.t1Color;
                }
            }
            if ((localDirtyFlags & 0x20) != 0) {
                if (theme != null) {
                    selectedBgColor = theme.b1Color;
                }
            }
            if ((localDirtyFlags & 0x10) != 0) {
                if (theme != null) {
                    bgColor = theme.b2Color;
                }
            }
            if ((localDirtyFlags & 0x80) != 0) {
                if (theme != null) {
                    selectedTitleColor = theme.c1Color;
                }
            }
        }
        if ((localDirtyFlags & 0xf) != 0) {
            // A matching item gets background b1Color and text c1Color; otherwise it gets b2Color
            // and t1Color.
            pageColorOfText = isSameTitle ? selectedBgColor : bgColor;
            titleColor = isSameTitle ? selectedTitleColor : normalTitleColor;
        }
        if ((localDirtyFlags & 0xf) != 0) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(pageColorOfText));
            this.titleView.setTextColor(titleColor);
        }
        if ((localDirtyFlags & 0xc) != 0) {
            // The text updates only on an item change or a full refresh, so a theme or selection
            // change keeps the current title. A null item sets null text.
            TextViewBindingAdapter.setText(this.titleView, CategoryName);
        }
    }

    /**
     * Same effect as setItem: bit 0x4, notification id 155 and a rebind request.
     */
    public void setCategory(@Nullable VideoCategory value) {
        setItem(value);
    }
}
