/*
 * Binds the message-list page to the app-wide theme: only the inner FrameLayout's background
 * follows the theme's background color. The constructor maps four views, invalidateAll sets the
 * full-refresh bit, and onFieldChange sets the theme bit when ThemeUtil.themeHolder, local field
 * 0, notifies. executeBindings swaps the mask out under the instance lock, rereads the holder and
 * applies the color whenever either bit is set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

import cn.galvizo.emstock.R;

public class PageMessageListBindingImpl extends PageMessageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // The head and recycler_view ids fill slots 2 and 3, which the constructor passes to the
        // base class as the refresh layout and the recycler view.
        viewIdMap.put(cn.galvizo.emstock.R.id.head, 2);
        viewIdMap.put(R.id.recycler_view, 3);
    }

    @NonNull
    private final android.widget.LinearLayout topLayout;
    @NonNull
    private final android.widget.FrameLayout contentLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public PageMessageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: outer LinearLayout, content FrameLayout, refresh layout and recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private PageMessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the theme holder at index 0.
        super(bindingComponent, root, 1
                , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[2]
                , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[3]
        );
        this.topLayout = (android.widget.LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.contentLayout = (android.widget.FrameLayout) bindings[1];
        // Only the two layouts kept in this class have their tags cleared here.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit, which every test in executeBindings includes.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left in the mask means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout; the id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Index 0 is the only registration made in executeBindings.
            case 0: {
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder, int fieldId) {
        // Other field ids return false, so only BR._all schedules a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing together keeps a change that arrives mid-pass for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors newThemeVal = null;
        int bgColor = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registering on each pass follows ThemeUtil.themeHolder if it is replaced with
            // another object.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                newThemeVal = themeHolder.get();
            }
            // Without a theme bgColor stays 0, a transparent drawable.
            if (newThemeVal != null) {
                bgColor = newThemeVal.bgColor;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The outer LinearLayout and the lists are left untouched; only the content frame is
            // themed.
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(bgColor));
        }
    }
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): _all
    flag mapping end*/
}
