/*
 * Binds the settings screen's title bar to the app-wide theme in ThemeUtil.themeHolder, with no
 * layout variables. The theme holder is watched at local slot 0. A theme change or invalidateAll
 * sets bits in mDirtyFlags, and executeBindings clears them and applies the title text, bottom and
 * background colors.
 */
package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ActivityIndexSettingBindingImpl extends ActivityIndexSettingBinding {

    /**
     * The list view has an id but no binding tag, so sViewsWithIds maps its id to slot 2. The
     * title bar at slot 1 and the root at slot 0 are found by tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.expandable_list_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Only a whole-object change (BR._all) marks bit 0x1; any other field id is ignored and
     * returns false.
     */
    private boolean onChangeTheme(ObservableField<ThemeColors> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x1 means theme and 0x2 means full invalidation. The value -1 marks everything until the
     * constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityIndexSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityIndexSettingBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local slot is declared, for the theme holder. The list view comes from slot 2 and
        // the title bar from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.ExpandableListView) bindings[2]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only tagged views have their tag cleared; the list view, found by id, is left alone.
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeTitleBackgroundColor = 0;
        int themeTitleBottomColor = 0;
        int themeTitleTextColor = 0;
        ThemeColors themeValue = null;
        ObservableField<ThemeColors> theme = null;

        // 0x3 means a theme change or a full invalidation. With a null theme, all three colors
        // stay 0 and are still applied.
        if ((dirtyFlags & 0x3L) != 0) {

                    theme = ThemeUtil.themeHolder;
                    updateRegistration(0, theme);

                    if (theme != null) {
                        themeValue = theme.get();
                    }

                    if (themeValue != null) {
                        themeTitleBottomColor = themeValue.titleBottomColor;
                        themeTitleBackgroundColor = themeValue.titleBackgroundColor;
                        themeTitleTextColor = themeValue.titleTextColor;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setTitle_txt_color(themeTitleTextColor);
            this.titleBar.setTitle_bottom_color(themeTitleBottomColor);
            // The int color is wrapped in a drawable because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(themeTitleBackgroundColor));
        }
    }
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
