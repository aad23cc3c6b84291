/*
 * Binds a list row from a title, two selection flags and an observable favorite flag, combined
 * with the shared theme. active drives the item background, the icon and titleView's text color;
 * highlighted drives labelView's background and text color. favorite is handed to bindGoneUnless
 * for itemLayout, and title goes to labelView. Setters and the two observable callbacks (theme at
 * slot 0, favorite at slot 1) only set bits in mDirtyFlags. executeBindings turns the active and
 * highlighted bits into extra branch bits and uses them to fetch from the theme only the values
 * the current branch needs.
 */
package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemIndPortListBindingImpl extends ItemIndPortListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views without binding expressions are located by id: iconFrame lands at index 5 and
        // labelFrame at 6, after the root and the four tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconFrame, 5);
        sViewsWithIds.put(R.id.labelFrame, 6);
    }

    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView labelView;

    private long mDirtyFlags = -1L;

    public ItemIndPortListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 7 slots in total: the root at 0, the tagged views at 1 to 4, and the two id-mapped
        // frames at 5 and 6.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemIndPortListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 2 observable slots: theme and favorite.
        super(bindingComponent, root, 2, (android.widget.FrameLayout) bindings[5], (android.widget.FrameLayout) bindings[6], (android.widget.LinearLayout) bindings[0]);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[4];
        this.labelView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask checked before branching (0x22, 0x29, 0x31, 0x24), so
            // invalidateAll rebinds all views and forces both the active and the highlighted
            // branch.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Boolean ids unbox the argument, so null for active or highlighted throws
        // NullPointerException.
        if (237 == variableId) {
            setFavorite((androidx.databinding.ObservableBoolean) variable);
        } else if (100 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (144 == variableId) {
            setActive((boolean) variable);
        } else if (145 == variableId) {
            setHighlighted((boolean) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setActive(boolean Active) {
        this.active = Active;
        synchronized (this) {
            // Bit 0x8 recomputes only the active group: item background, title color and icon.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized (this) {
            // Bit 0x10 recomputes only labelView's background and text color.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setFavorite(@Nullable androidx.databinding.ObservableBoolean Favorite) {
        // Registering before storing moves slot 1 to the new object, so later changes inside it
        // call onChangeFavorite; passing null drops the previous subscription.
        updateRegistration(1, Favorite);
        this.favorite = Favorite;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1:
                return onChangeFavorite((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Theme changes set 0x1, which is in both 0x29 and 0x31, so both the active and the
        // highlighted groups are recomputed.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavorite(ObservableBoolean Favorite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together under the lock means bits set during the bind
            // survive for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean favorite = this.favorite;
        java.lang.String title = this.title;
        boolean active = this.active;
        boolean highlighted = this.highlighted;
        boolean favoriteGet = false;
        cn.galvizo.acg.helper.theme.ThemeColors themeGet = null;
        int themeTextColor = 0;
        int themeSelectedTextColor = 0;
        android.graphics.drawable.Drawable iconDrawable = null;
        android.graphics.drawable.Drawable selectedBgDrawable = null;
        android.graphics.drawable.Drawable itemLayoutBackground = null;
        android.graphics.drawable.Drawable labelViewBackground = null;
        int titleViewTextColor = 0;
        int labelViewTextColor = 0;

        if ((dirtyFlags & 0x22L) != 0) {
            // favoriteGet stays false when no favorite object is set.
            if (favorite != null) {
                favoriteGet = favorite.get();
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            if (active) {
                // These branch bits exist only in the local copy; they record which side applies,
                // so the theme block below fetches only the fields that side uses.
                dirtyFlags |= 0x80L | 0x200L | 0x2000L;
            } else {
                dirtyFlags |= 0x40L | 0x100L | 0x1000L;
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            if (highlighted) {
                dirtyFlags |= 0x800L | 0x8000L;
            } else {
                dirtyFlags |= 0x400L | 0x4000L;
            }
        }
        // 0xf980 is the union of the branch bits that need the theme. The active step always sets
        // 0x80 or 0x100, and the highlighted step always sets 0x800 or 0x4000, so the theme is
        // read whenever either group runs.
        if ((dirtyFlags & 0xf980L) != 0) {
            androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            if (theme != null) {
                themeGet = theme.get();
            }
            // textColor is needed only for an inactive title (0x1000) or an unhighlighted label
            // (0x4000).
            if ((dirtyFlags & 0x5000L) != 0 && themeGet != null) {
                themeTextColor = themeGet.textColor;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                // The unchecked icon is fetched only in the inactive branch; a missing theme
                // passes resource 0 to getDrawble.
                iconDrawable = cn.galvizo.acg.util.ThemeUtil.getDrawble((themeGet != null ? themeGet.uncheckedIconRes : 0));
            }
            // selectedTextColor serves an active title (0x2000) or a highlighted label (0x8000).
            if ((dirtyFlags & 0xa000L) != 0 && themeGet != null) {
                themeSelectedTextColor = themeGet.selectedTextColor;
            }
            // The selected background is shared by the active item (0x80) and the highlighted
            // label (0x800).
            if ((dirtyFlags & 0x880L) != 0) {
                selectedBgDrawable = cn.galvizo.acg.util.ThemeUtil.getDrawble((themeGet != null ? themeGet.selectedBgRes : 0));
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Example: setActive(true) alone gives 0x8, widened to 0x8|0x80|0x200|0x2000. The
            // theme block loads selectedBgRes and selectedTextColor and skips textColor, and the
            // 0x31 group is left untouched because none of those bits is in 0x31.
            itemLayoutBackground = active ? selectedBgDrawable : null;
            if (active) {
                // In the active state the theme icon is replaced by a fixed drawable resource
                // resolved against iconView's context.
                iconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), 2131232698);
            }
            titleViewTextColor = active ? themeSelectedTextColor : themeTextColor;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            labelViewBackground = highlighted ? selectedBgDrawable : null;
            labelViewTextColor = highlighted ? themeSelectedTextColor : themeTextColor;
        }

        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemLayout, itemLayoutBackground);
            this.titleView.setTextColor(titleViewTextColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Passes favoriteGet to the project's bindGoneUnless adapter for itemLayout.
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.itemLayout, favoriteGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.labelView, labelViewBackground);
            this.labelView.setTextColor(labelViewTextColor);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The title string is shown in labelView; titleView only receives a text color in this
            // binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): favorite
        flag 2 (0x4L): title
        flag 3 (0x8L): active
        flag 4 (0x10L): highlighted
        flag 5 (0x20L): invalidateAll
        flags 6, 8, 12 (0x40L, 0x100L, 0x1000L): !active
        flags 7, 9, 13 (0x80L, 0x200L, 0x2000L): active
        flags 10, 14 (0x400L, 0x4000L): !highlighted
        flags 11, 15 (0x800L, 0x8000L): highlighted
    */
}
