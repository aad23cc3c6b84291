/*
 * Applies two theme colors to the title bar of a quote record list layout and reapplies them when
 * the theme holder changes. There is no bound variable, so the only dirty sources are
 * invalidateAll, which sets 0x2, and onThemeChange, which sets 0x1. executeBindings reads
 * ThemeUtil.themeHolder, listens to it through observable slot 0, and sets the bar's background
 * and title color.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;
import cn.galvizo.emstock.R;

public class ActQuoteAllRecordBindingImpl extends ActQuoteAllRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3, the refresh layout and the list, are found by view ID, one given as a
        // number and one through R.id.
        sViewsWithIds.put(2131298104, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    /**
     * Only two bits here: 0x1 for a theme change and 0x2 for a full rebind, checked together with
     * mask 0x3.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public ActQuoteAllRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActQuoteAllRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 (root) and 1 (title bar) come from layout tags, which are cleared below; slots 2
        // and 3 are found by ID.
        super(bindingComponent, root, 1, (PullToRefreshLayout) bindings[2], (PullableRecyclerView) bindings[3], (TitleBar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChange((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChange(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // Only BR._all, the id ObservableField.set reports, marks the theme dirty; true asks the
        // base class for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int ThemeHolderTitleBackgroundColor = 0;
        int ThemeHolderT5Color = 0;
        ThemeColors ThemeHolder = null;

        synchronized (this) {
            // The lock-guarded copy and reset keeps any change that arrives during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ObservableField<ThemeColors> ThemeHolder1 = ThemeUtil.themeHolder;
            // Registering each pass follows the static holder if it is replaced.
            updateRegistration(0, ThemeHolder1);
            if (ThemeHolder1 != null) {
                ThemeHolder = ThemeHolder1.get();
            }


            // With no holder or value both colors stay 0, giving a transparent background.
            if (ThemeHolder != null) {
                ThemeHolderTitleBackgroundColor = ThemeHolder.titleBackgroundColor;
                ThemeHolderT5Color = ThemeHolder.t5Color;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(ThemeHolderTitleBackgroundColor));
            this.titleBar.setTitle_txt_color(ThemeHolderT5Color);
        }
    }

}
