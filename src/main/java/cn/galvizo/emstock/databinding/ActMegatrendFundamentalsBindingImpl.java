/*
 * Colors the megatrend-fundamentals screen from the shared theme in ThemeUtil.themeHolder, and
 * holds a FundamentalMarketViewModel without reading it. The constructor maps nine view slots,
 * clears the tags on the tag-located ones and calls invalidateAll, so bit 0x4 schedules the first
 * executeBindings. That pass registers the theme holder as observable slot 0. Replacing its value
 * later comes back through onFieldChange and onThemeChanged as bit 0x1, and the next pass repaints
 * backgrounds and text. mDirtyFlags, guarded by the object's lock, is the only state these methods
 * share.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.home.megatrends.FundamentalMarketViewModel;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActMegatrendFundamentalsBindingImpl extends ActMegatrendFundamentalsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 are found by id; slots 0 to 4 carry binding tags.
        sViewsWithIds.put(R.id.tilte_bar, 5);
        sViewsWithIds.put(R.id.appBar, 6);
        sViewsWithIds.put(R.id.percentView, 7);
        sViewsWithIds.put(R.id.recentRecyclerView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A tag-located LinearLayout in slot 3, kept in a private field so executeBindings can paint
     * it with pageBackgroundColor.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public ActMegatrendFundamentalsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActMegatrendFundamentalsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: coordinatorLayout is slot 2, appBarLayout 6,
        // percentView 7, refreshLayout 5, recyclerView 8, titleBar 1 and firstText 4.
        super(bindingComponent, root, 1
            , (com.jingchen.pulltorefresh.PullableCoordinatorLayout) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (cn.galvizo.acg.widget.PanelboardPercentView) bindings[7]
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on slots 0 to 4; the id-located views in slots 5 to 8 are not
        // touched.
        this.coordinatorLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.titleBar.setTag(null);
        this.firstText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Rebind-all is bit 0x4 here; together with the theme bit 0x1 it forms the 0x5
                // mask used in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        // 284 routes to setViewModel; any other id returns false without side effects.
        case 284 :
            setViewModel((cn.galvizo.acg.act.home.megatrends.FundamentalMarketViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FundamentalMarketViewModel viewModel) {
        // Only stores the reference; no dirty bit is set because no binding reads the view model.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme holder registered in executeBindings; nothing else is
        // observed.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeObservableField, int fieldId) {
        // Only whole-value changes count; returning true asks the base class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock ensures that bits set by a concurrent change survive into
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int contentBackgroundColor = 0;
        int pageBackgroundColor = 0;
        int barBackgroundColor = 0;
        int primaryTextColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // Initialize ThemeObservableField
            androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeObservableField = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // Registering on each pass tracks the current themeHolder object; a null holder leaves
            // every color at 0.
            updateRegistration(0, ThemeObservableField);


            if (ThemeObservableField != null) {
                // read ThemeObservableField.get()
                themeColors = ThemeObservableField.get();
            }
            // Example: with a null value every color stays 0, so all four backgrounds and both
            // text colors come out transparent.
            if (themeColors != null) {
                // read ThemeObservableField.get().contentBackgroundColor
                contentBackgroundColor = themeColors.contentBackgroundColor;
                // read ThemeObservableField.get().pageBackgroundColor
                pageBackgroundColor = themeColors.pageBackgroundColor;
                // read ThemeObservableField.get().barBackgroundColor
                barBackgroundColor = themeColors.barBackgroundColor;
                // read ThemeObservableField.get().primaryTextColor
                primaryTextColor = themeColors.primaryTextColor;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // coordinatorLayout uses the content color, mboundView0 and contentLayout use the page
            // color, and the title bar uses the bar color; the title text and firstText take the
            // primary text color.
            ViewBindingAdapter.setBackground(this.coordinatorLayout, Converters.convertColorToDrawable(contentBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(pageBackgroundColor));
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(pageBackgroundColor));
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(barBackgroundColor));
            this.titleBar.setTitle_txt_color(primaryTextColor);
            this.firstText.setTextColor(primaryTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme colors
        flag 2 (0x4L): rebind all
    flag mapping end*/
}
