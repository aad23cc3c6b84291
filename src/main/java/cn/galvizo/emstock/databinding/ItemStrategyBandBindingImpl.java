/*
 * Binds one FilterItem to a title, an arrow image, a divider and a container whose background and
 * title color follow the item's state and the app theme. setItem, or a change of
 * ThemeUtil.currentTheme, sets bits in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits and recomputes only what they touch. The low bits name the cause:
 * 0x1 for the theme, 0x2 for the item and 0x4 for a full refresh. Higher bits are set during the
 * pass to record which branch was taken and which theme colors to read.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.strategyradar.filt.FilterItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

import java.util.List;

public class ItemStrategyBandBindingImpl extends ItemStrategyBandBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Pending work bits. The inputs are 0x1 (theme), 0x2 (item) and 0x4 (full refresh);
     * executeBindings ORs higher branch bits only into its local copy.
     */
    private long mDirtyFlags;

    public ItemStrategyBandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views from the root. As the cast order below shows, slot 0 is
        // the container, 1 the divider, 2 the title and 3 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemStrategyBandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved: slot 0, which executeBindings registers on
        // ThemeUtil.currentTheme.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[0]
                , (View) bindings[1]
                , (TextView) bindings[2]
        );
        // With all bits set, hasPendingBindings stays true until invalidateAll below replaces the
        // value.
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.divider.setTag(null);
        this.title.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because bit 0x4 lies in every mask that executeBindings
            // checks (0x5, 0x6, 0x7), so any theme or item bits pending before this call are
            // covered anyway.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 133 is the only id this binding accepts, for its item; any other id leaves the state
        // untouched and returns false.
        if (133 == variableId) {
            this.setItem((FilterItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable FilterItem item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Announces the item property under the same id 133, then schedules the rebind that will
        // read the new item.
        this.notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeColors, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme dirty. Returning true lets the base
        // class schedule a rebind; false ignores the change.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Flag 0x1: theme changed, 0x2: item changed
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so bits set by setItem or a theme
            // change while binding runs stay pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterItem item = mItem;
        int containerColor = 0;
        ThemeColors theme;
        int accentColor;
        // On a theme or full pass this reads the current theme and its accent color, which the
        // divider uses below. With no field or no theme, the color stays 0.
        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            // Registers slot 0 on the theme field so that its later changes reach onFieldChange
            // case 0.
            this.updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            } else {
                theme = null;
            }
            if (theme != null) {
                accentColor = theme.accentColor;
            } else {
                accentColor = 0;
            }
        } else {
            theme = null;
            accentColor = 0;
        }
        boolean itemSelected;
        String itemLabel;
        int imageVisibility;
        int dividerVisibility;
        boolean itemExpanded;
        if ((dirtyFlags & 0x7L) != 0) {
            // Nonzero only on an item or full pass; a theme-only pass (0x1) skips the item's text,
            // children and selection.
            long itemFlags = dirtyFlags & 0x6L;
            if (itemFlags != 0) {
                List<FilterItem> itemChildren;
                if (item != null) {
                    itemSelected = item.isSelected();
                    itemLabel = item.name;
                    itemChildren = item.children;
                } else {
                    itemChildren = null;
                    itemLabel = null;
                    itemSelected = false;
                }
                if (itemFlags != 0) {
                    if (itemSelected) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                imageVisibility = View.GONE;
                // The divider follows the item's own selection only; the expanded state folded in
                // further down does not affect it.
                dividerVisibility = itemSelected ? View.VISIBLE : View.GONE;
                // The arrow image becomes VISIBLE only when Util.isNotEmpty reports children;
                // otherwise it stays GONE.
                boolean hasChildren = Util.isNotEmpty(itemChildren);
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= hasChildren ? 0x4000L : 0x2000L;
                }
                if (hasChildren) {
                    imageVisibility = View.VISIBLE;
                }
            } else {
                // Placeholder values for a theme-only pass. They are never applied, because the
                // view updates below need bit 0x2 or 0x4.
                imageVisibility = 0;
                itemLabel = null;
                dividerVisibility = 0;
                itemSelected = false;
            }
            // The expanded state is read on every pass, theme-only passes included, since it
            // changes the colors computed below.
            if (item != null) {
                itemExpanded = item.expanded;
            } else {
                itemExpanded = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (itemExpanded) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            itemExpanded = false;
            imageVisibility = 0;
            itemLabel = null;
            dividerVisibility = 0;
            itemSelected = false;
        }
        // Bit 0x200 means not expanded. The selection is read again because a theme-only pass left
        // itemSelected false, and the colors below still need it.
        if ((dirtyFlags & 0x200L) != 0) {
            if (item != null) {
                itemSelected = item.isSelected();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (itemSelected) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        // Example of an item pass (0x2) with isSelected false and expanded true: itemSelected
        // becomes true here, bits 0x10 and 0x100 are set, and the highlighted arrow drawable is
        // loaded. The container then gets the theme highlight background and an accent-colored
        // title, while the divider stays GONE.
        long highlightFlags = dirtyFlags & 0x7L;
        Drawable arrowDrawable;
        if (highlightFlags != 0) {
            // an expanded item is shown highlighted as well
            if (itemExpanded) {
                itemSelected = true;
            }
            if (highlightFlags != 0) {
                if (itemSelected) {
                    // Bits 0x10 and 0x100 ask for the accent and highlight background colors, and
                    // 0x8 and 0x80 ask for the primary text color. The 0x118 mask below reads the
                    // theme only when one of these is set.
                    dirtyFlags = dirtyFlags | 0x10L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= itemSelected ? 0x40L : 0x20L;
            }
            // The arrow drawable is loaded only on an item or full pass, and which resource is
            // used depends on the highlighted state, expanded included.
            arrowDrawable = (dirtyFlags & 0x6L) != 0
                    ? AppCompatResources.getDrawable(this.imageView.getContext(), itemSelected ? 2131232230 : 2131232231)
                    : null;
        } else {
            arrowDrawable = null;
            itemSelected = false;
        }
        int primaryTextColor;
        int highlightBgColor;
        // Reads and registers the theme again, so that an item-only pass, which skipped the first
        // read, still gets the colors it needs. A missing theme leaves those colors 0.
        if ((0x118L & dirtyFlags) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            this.updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            primaryTextColor = (dirtyFlags & 0x8L) != 0 && theme != null ? theme.primaryTextColor : 0;
            if ((dirtyFlags & 0x10L) != 0 && theme != null) {
                accentColor = theme.accentColor;
            }
            if ((dirtyFlags & 0x100L) != 0 && theme != null) {
                highlightBgColor = theme.highlightBgColor;
            } else {
                highlightBgColor = 0;
            }
        } else {
            primaryTextColor = 0;
            highlightBgColor = 0;
        }
        long colorFlags = 0x7L & dirtyFlags;
        int titleColor;
        if (colorFlags != 0) {
            // Highlighted items take the theme highlight background and an accent title; other
            // items use the fixed value 65535 for the container and the primary text color for the
            // title.
            containerColor = itemSelected ? highlightBgColor : 65535;
            titleColor = itemSelected ? accentColor : primaryTextColor;
        } else {
            titleColor = 0;
        }
        // The image, visibilities and text change only on an item or full pass; a theme-only pass
        // leaves them as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, arrowDrawable);
            this.imageView.setVisibility(imageVisibility);
            this.divider.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.title, itemLabel);
        }
        if (colorFlags != 0) {
            // Repaints the container background with containerColor and the fixed 40.0F argument
            // whenever any input changed.
            Drawables.applyBackground(this.container, 0, containerColor, 0, 0.0F, 0, 0.0F, 0.0F, 40.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null,
                    null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, 0);
            this.title.setTextColor(titleColor);
        }
        // The divider background uses the accent color and is redrawn only on theme or full
        // passes, since item changes do not affect it.
        if ((dirtyFlags & 0x5L) != 0) {
            Drawables.applyBackground(this.divider, 1, accentColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F,
                    0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null,
                    null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, 0);
        }
    }
}
