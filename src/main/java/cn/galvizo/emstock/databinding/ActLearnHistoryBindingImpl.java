/*
 * Binds the learn-history layout: the root LinearLayout, the TitleBar in slot 1, and the refresh
 * layout and list found by id in slots 2 and 3. Its one observable slot, 0, tracks
 * ThemeUtil.themeColors. A whole-object change there sets bit 1 and invalidateAll sets bit 2.
 * executeBindings recolors the title bar background and title text when either bit is present.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActLearnHistoryBindingImpl extends ActLearnHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The view with id 2131298104 lands in slot 2, the PullToRefreshLayout passed to the
        // parent.
        viewsWithIds.put(2131298104, 2);
        viewsWithIds.put(R.id.recycler_view, 3);
    }
    private long mDirtyFlags = -1L;
    //views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActLearnHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull final View root) {
        // 4 slots: root, title bar, refresh layout and recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts,
                viewsWithIds));
    }

    private ActLearnHistoryBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // One observable local field: slot 0 for the theme holder.
        super(bindingComponent, root, 1, (PullToRefreshLayout) bindings[2], (PullableRecyclerView)
                bindings[3], (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // 主题变化时标记需要重新绑定
    private boolean onThemeChange(ObservableField<ThemeColors> themeHolder, int fieldId) {
        // Only BR._all is handled; other field ids return false and do not mark a rebind.
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock lets a change during the pass set fresh bits for
            // another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ThemeColors themeColors = null;
        // Mask 3 covers the theme bit (1) and the all bit (2); with neither, the whole pass does
        // nothing.
        long themeDirty = dirtyFlags & 3L;
        int titleBarBgColor = 0;
        int titleTextColor;
        if (themeDirty != 0L) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeColors;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            }
            if (themeColors != null) {
                titleBarBgColor = themeColors.titleBarBgColor;
                titleTextColor = themeColors.titleTextColor;
            } else {
                // With no theme object both colors fall back to 0, giving the title bar a color-0
                // background and title text.
                titleTextColor = 0;
            }
        } else {
            titleTextColor = 0;
        }
        if (themeDirty != 0L) {
            ViewBindingAdapter.setBackground(titleBar, Converters.convertColorToDrawable(titleBarBgColor));
            titleBar.setTitle_txt_color(titleTextColor);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the all bit instead of ORing it; the mask 3 check accepts it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                // Any local field id other than 0 is ignored.
                return onThemeChange((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Accepts every variable id without storing anything.
        return true;
    }
}
