/*
 * Applies the shared theme colors to a feedback list screen's title bar and refresh layout. The
 * constructor maps four view slots, clears their tags and calls invalidateAll so the first pass
 * paints every color. After that, a change to ThemeUtil.themeHolder reaches onFieldChange slot 0,
 * sets bit 0x1, and the next executeBindings reads the current ThemeColors and reapplies four of
 * its colors. setViewModel stores the presenter in the bindable field.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.BR;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The raw view id maps to slot 3, which the constructor passes to the parent as the list
        // view.
        sViewsWithIds.put(2131296842, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, cover every index read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots, and slot 0 is the theme holder.
        super(bindingComponent, root, 1
            , (com.jingchen.pulltorefresh.PullableListView) bindings[3]
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[2]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which is inside the 0x5 mask, so a full invalidation repaints the
                // theme colors.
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
        // Only id 284 is accepted. Any other id returns false and leaves the binding unchanged.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.my.feedback.FeedbackTopicListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.my.feedback.FeedbackTopicListPresenter ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder, int fieldId) {
        // Only a BR._all change marks the theme dirty. Other field ids return false.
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
        // The pending mask is copied and zeroed under the lock, so changes that arrive during the
        // pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ThemeColorsTitleBarBg = 0;
        int ThemeColorsContentBg = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        int ThemeColorsDivider = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeThemeHolderGet = null;
        int ThemeColorsTextTitle = 0;

        // 0x5 matches a theme change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // read ThemeUtil.themeHolder
                themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // This registration keeps the binding listening to the static holder, so later
                // theme swaps trigger a rebind.
                updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeThemeHolderGet = themeHolder.get();
                }


                // With a null holder or value, the four colors stay 0 and are still written to the
                // views below.
                if (themeThemeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().contentBg
                    ThemeColorsContentBg = themeThemeHolderGet.contentBg;
                    // read ThemeUtil.themeHolder.get().divider
                    ThemeColorsDivider = themeThemeHolderGet.divider;
                    // read ThemeUtil.themeHolder.get().titleBarBg
                    ThemeColorsTitleBarBg = themeThemeHolderGet.titleBarBg;
                    // read ThemeUtil.themeHolder.get().textTitle
                    ThemeColorsTextTitle = themeThemeHolderGet.textTitle;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The content background color fills the refresh layout. The title bar takes its text,
            // bottom-line and background colors from the theme.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.refreshLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeColorsContentBg));
            this.titleBar.setTitle_txt_color(ThemeColorsTextTitle);
            this.titleBar.setTitle_bottom_color(ThemeColorsDivider);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeColorsTitleBarBg));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
