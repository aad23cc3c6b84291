/*
 * Binds one strategy-category list row, a root frame plus a title text view whose text, text color
 * and tag-style background follow the row item and the global theme. Setting the item (through
 * setItem or setVariable), a change to ThemeUtil.currentTheme, or a change to the item's selected
 * flag each sets a dirty bit and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and applies only the parts they touch. Any change to theme, selected or item
 * re-registers both observables, so a newly set item's selected flag replaces the old one's
 * listener.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.strategy.list.StrategyListCategoryAdapter;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyTagModel;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class ItemStrategyListCategoryBindingImpl extends ItemStrategyListCategoryBinding  {

    /**
     * Both stay null because the layout has no included layouts and no id-only views, so
     * mapBindings fills only the two tagged views.
     */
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
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.TextView titleView;

    public ItemStrategyListCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a two-slot array: slot 0 is the frame and slot 1 is
        // the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemStrategyListCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view, which leaves the tag free for
        // other code.
        this.frameLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Forces a full first bind so the title and colors are set before the row is first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and it is assigned rather than OR-ed. Other pending
                // bits are not needed because 0x8 lies inside both the 0xf and 0xc masks, so
                // everything is redrawn anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that setters and change callbacks use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 162 is the id this binding uses for its item and matches the id notified in setItem. Any
        // other id returns false.
        if (162 == variableId) {
            setItem((StrategyListCategoryAdapter.StrategyCategoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable StrategyListCategoryAdapter.StrategyCategoryItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 falls in mask 0xc, so the title is re-read, and in mask 0xf, so the colors are
            // recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme registration and slot 1 is the selected flag, matching the
        // updateRegistration indices in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a whole-value change (BR._all) marks the theme dirty. Returning true tells
        // ViewDataBinding to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelected(androidx.databinding.ObservableBoolean Selected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives during this pass
        // sets fresh bits for the next rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StrategyListCategoryAdapter.StrategyCategoryItem item = mItem;
        java.lang.String itemTagTitle = null;
        int tagBackgroundColor = 0;
        int tagBorderColor = 0;
        int highlightColor = 0;
        int secondaryTextColor = 0;
        int borderColor = 0;
        int textColor = 0;
        boolean _selected = false;
        ObservableField<ThemeColors> theme = null;
        StrategyTagModel itemTag = null;
        ThemeColors ThemeT = null;
        ObservableBoolean selected = null;

        // 0xf means any of theme change, selected change, new item or full refresh.
        if ((dirtyFlags & 0xfL) != 0) {

                // read ThemeUtil.currentTheme
                theme = ThemeUtil.currentTheme;
            updateRegistration(0, theme);
            if (theme != null) {
                ThemeT = theme.get();
            }
            if (item != null) {
                // read item.selected
                selected = item.selected;
            }
            // With a null item, selected is null and the old registration is dropped, so a
            // recycled row stops reacting to its previous item.
            updateRegistration(1, selected);
            if (ThemeT != null) {
                tagBackgroundColor = ThemeT.tagBackgroundColor;
            }
            if (selected != null) {
                _selected = selected.get();
            }
            // These branch bits limit which theme colors are read below. Example: for an
            // unselected row, 0x10 and 0x40 are set, so secondaryTextColor and l1Color are read,
            // while 0xa0 does not match and highlightColor stays 0.
            if (_selected) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            }
            // The title is re-read only for a new item or a full refresh; a theme or selected
            // change leaves the text alone.
            if ((dirtyFlags & 0xcL) != 0) {
                if (item != null) {
                    // read item.tag
                    itemTag = item.tag;
                }
                if (itemTag != null) {
                    // read item.tag.title
                    itemTagTitle = itemTag.title;
                }
            }
        }
        // Without a theme every color stays 0, and those zeros are still applied.
        if ((dirtyFlags & 0x40L) != 0 && ThemeT != null) {
            tagBorderColor = ThemeT.l1Color;
        }
        if ((dirtyFlags & 0xa0L) != 0 && ThemeT != null) {
            highlightColor = ThemeT.highlightColor;
        }
        if ((dirtyFlags & 0x10L) != 0 && ThemeT != null) {
            secondaryTextColor = ThemeT.secondaryTextColor;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // a selected item uses the highlight color for both border and text
            borderColor = (_selected) ? (highlightColor) : (tagBorderColor);
            textColor = (_selected) ? (highlightColor) : (secondaryTextColor);
        }
        // Runs under the same 0xc condition that loaded itemTagTitle, so the text is never set
        // from a value that was skipped. A null item or tag gives a null title.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTagTitle);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.titleView.setTextColor(textColor);
            // Rebuilds the title's background from the tag background color, the chosen border
            // color and a value read with getDimension from the title's resources. Every other
            // argument is zero or null.
            Drawables.setDrawables(this.titleView, 0, tagBackgroundColor, borderColor, 0.0f, 1, 0.0f, 0.0f, 0.0f, this.titleView.getResources().getDimension(2131166988), 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
