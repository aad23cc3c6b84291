/*
 * Binds a state-driven placeholder: a FrameLayout root holding a LinearLayout container, an icon,
 * a title and a ProgressBar. From the shared ThemeUtil theme it sets the icon background resource,
 * the container background colour and the title text colour. From the index ObservableInt it shows
 * the progress bar only while the value equals LoadState.STATE_LOADING, and the container only
 * while it equals STATE_CONTENT. Setters and change callbacks only set bits in mDirtyFlags;
 * executeBindings takes and clears them under the lock and writes each group of views only when
 * its bits are set.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class EmptyViewL2IndStockselectionBindingImpl extends EmptyViewL2IndStockselectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both are null: there are no included layouts or id-only views, so all five views come from
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Root view at index 0 of the mapped views; it is tagged here but never written by
     * executeBindings.
     */
    @NonNull
    private final FrameLayout root;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ProgressBar progress;
    // bit 0: theme, bit 1: index, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public EmptyViewL2IndStockselectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: 0 is the root FrameLayout, 1 the container, 2 the icon, 3 the
        // title and 4 the progress bar, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EmptyViewL2IndStockselectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the theme holder and 1 for the index observable.
        super(bindingComponent, root, 2
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        this.icon.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.progress = (ProgressBar) bindings[4];
        this.progress.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views pick up the theme and index before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes both masks in executeBindings: 0x5 for theme and 0x6 for index.
            mDirtyFlags = 0x4L;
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
        // Only id 210 is handled, and the value must be an ObservableInt or null.
        if (210 == variableId) {
            setIndex((ObservableInt) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIndex(@Nullable ObservableInt Index) {
        // Registration happens before the field is stored so that slot 1 listens to the new
        // observable; a null index drops the listener.
        updateRegistration(1, Index);
        this.index = Index;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThemeField((ObservableField<ThemeColors>) object, fieldId);
            // Slot 1 routes to onChangeIndex, which marks bit 1 so the next bind recomputes both
            // visibilities.
            case 1:
                return onChangeIndex((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeField(ObservableField<ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification (BR._all) marks the theme dirty.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIndex(ObservableInt Index, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt index = this.index;
        ThemeColors ThemeField = null;
        // The theme is read from the static holder on each pass rather than kept in a field, so
        // every bind sees the current theme.
        ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
        int ThemeImgL2StockselectioinMyAdd0 = 0;
        int ThemeTextColor3B1 = 0;
        int ThemeTextColor2T3 = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // Without a holder or a theme, all three values stay 0: setBackgroundResource(0)
            // removes the icon background, and the container and title get colour 0.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                // read themeHolder.get()
                ThemeField = themeHolder.get();
            }
            if (ThemeField != null) {
                // read themeHolder.get().imgL2StockselectioinMyAdd
                ThemeImgL2StockselectioinMyAdd0 = ThemeField.imgL2StockselectioinMyAdd;
                // read themeHolder.get().b1Color
                ThemeTextColor3B1 = ThemeField.b1Color;
                // read themeHolder.get().t3Color
                ThemeTextColor2T3 = ThemeField.t3Color;
            }
        }
        int indexInt0 = 0;
        int viewVisibleInvisible = 0;
        int viewVisibleInvisible1 = 0;
        int indexIndexLOADING = 0;
        int indexIndexSTATECONTENT = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            indexIndexLOADING = LoadState.STATE_LOADING;
            indexIndexSTATECONTENT = LoadState.STATE_CONTENT;
            updateRegistration(1, index);
            // A null index is treated as 0.
            indexInt0 = (index != null) ? index.get() : 0;
            {
                // Example: if the index equals STATE_LOADING, the progress bar is VISIBLE, and the
                // next block gives the container GONE unless STATE_CONTENT equals STATE_LOADING. A
                // value matching neither constant hides both views.
                int indexFrom = (((indexInt0) == (indexIndexLOADING)) ? (1) : 0);
                viewVisibleInvisible = indexFrom != 0 ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (indexFrom != 0) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }

            {
                int indexFrom = (((indexInt0) == (indexIndexSTATECONTENT)) ? (1) : 0);
                viewVisibleInvisible1 = indexFrom != 0 ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (indexFrom != 0) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
            }

        }

        // Theme values are applied only on a theme or full pass, so an index change alone keeps
        // the current drawables and colours.
        if ((dirtyFlags & 0x5L) != 0) {
            this.icon.setBackgroundResource(ThemeImgL2StockselectioinMyAdd0);
            // Converts the b1Color int to a ColorDrawable so it can serve as a background.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(ThemeTextColor3B1));
            this.title.setTextColor(ThemeTextColor2T3);
        }
        // Both visibilities are written together because one index value decides them.
        if ((dirtyFlags & 0x6L) != 0) {
            this.container.setVisibility(viewVisibleInvisible1);
            this.progress.setVisibility(viewVisibleInvisible);
        }
    }
}
