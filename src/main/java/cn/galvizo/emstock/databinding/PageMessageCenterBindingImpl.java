/*
 * Binds the message-center page's views to the app-wide theme and has no variables of its own. A
 * bit mask records pending work: the constructor's invalidateAll sets the full-refresh bit, and a
 * change to ThemeUtil.themeHolder, watched as local field 0, sets the theme bit through
 * onFieldChange. executeBindings takes and clears the mask under the instance lock. It then paints
 * the root frame with the theme's background color and the pullable list with its content
 * background color.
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

public class PageMessageCenterBindingImpl extends PageMessageCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // The head view is read from slot 2 and passed to the base class as the
        // PullToRefreshLayout; the constructor reads slot 0 as the root FrameLayout and slot 1 as
        // the list.
        viewIdMap.put(R.id.head, 2);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * -1 has every bit set until the constructor's invalidateAll narrows the mask to the single
     * full-refresh bit.
     */
    private long dirtyFlags = -1L;

    public PageMessageCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root frame, list and the mapped head view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private PageMessageCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; only the theme holder, at index 0, is watched.
        super(bindingComponent, root, 1
                , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[2]
                , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[1]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pullableList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-refresh bit 0x2 already covers the theme
            // bit in the 0x3 tests of executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change notification until the next executeBindings clears the mask.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Index 0 matches the updateRegistration(0, ...) call in executeBindings; any other
            // index returns false and causes no rebind.
            case 0: {
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder, int fieldId) {
        // Only a whole-object notification (BR._all) marks the theme dirty; other field ids return
        // false.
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
            // Copying and clearing under the lock means a theme change that arrives while the
            // views are being updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors newThemeVal = null;
        int bgColor = 0;
        int contentBgColor = 0;
        // 0x3 joins the theme bit 0x1 and the full-refresh bit 0x2, so either one rereads the
        // holder.
        if ((dirtyFlags & 0x3L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registering on every pass keeps the listener on whatever object
            // ThemeUtil.themeHolder refers to now.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                newThemeVal = themeHolder.get();
            }
            // With no holder or no theme both colors stay 0, so each view gets a fully transparent
            // color drawable.
            if (newThemeVal != null) {
                bgColor = newThemeVal.bgColor;
                contentBgColor = newThemeVal.contentBgColor;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(bgColor));
            ViewBindingAdapter.setBackground(this.pullableList, Converters.convertColorToDrawable(contentBgColor));
        }
    }
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): _all
    flag mapping end*/
}
