/*
 * Colours a tick-detail page from the shared theme and keeps those colours current. Only
 * ThemeUtil.themeHolder is observed, as local field 0 with bit 0x1. Bit 0x4 forces a full refresh
 * and is set by invalidateAll in the constructor. When the held theme changes, onThemeChanged sets
 * 0x1 and a rebind follows. executeBindings then rereads the colours and applies them to the title
 * bar, a header row with four labels and a divider view. The TickDetailViewModel is stored, but no
 * binding reads it.
 */
package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageTickDetailBindingImpl extends PageTickDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The refresh layout and the list have ids but no expressions. They are found by id into
        // slots 8 and 9, and their tags are not reset.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.view.View mboundView7;

    public PageTickDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings returns ten slots: 0 to 7 for views that carry expressions, and 8 and 9 for
        // the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PageTickDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observable local field, matching the single theme registration in executeBindings.
        super(bindingComponent, root, 1
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[8]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[9]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x4. Both masks in executeBindings are 0x5 (0x1 | 0x4), so every theme colour is reread
     * and reapplied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only id 284; the object must be a TickDetailViewModel, or the cast throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            setTickDetailViewModel((cn.galvizo.acg.act.quote.TickDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model. No dirty bit is set, no rebind is requested, and executeBindings
     * reads nothing from it.
     */
    @Override
    public void setTickDetailViewModel(@Nullable cn.galvizo.acg.act.quote.TickDetailViewModel TickDetailViewModel) {
        this.mTickDetailViewModel = TickDetailViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for BR._all, which an ObservableField reports when set() replaces its
     * value. The true result makes the base class request a rebind.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so a theme change during this pass sets
        // 0x1 again and is bound on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilThemeHolderGet = null;
        int colorTheme7 = 0;
        int colorTheme2 = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder = null;
        int colorTheme10 = 0;
        int colorTheme14 = 0;
        int colorTheme15 = 0;

        // Registering slot 0 again follows ThemeUtil.themeHolder if it now points at another
        // object. A null holder or null theme leaves every colour at 0, and 0 is then applied as
        // is.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read ThemeUtil.themeHolder
                    ThemeUtilThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeUtilThemeHolder);

                    if (ThemeUtilThemeHolder != null) {
                        // read ThemeUtil.themeHolder.get()
                        ThemeUtilThemeHolderGet = ThemeUtilThemeHolder.get();
                    }

                    if (ThemeUtilThemeHolderGet != null) {
                        // read ThemeUtil.themeHolder.get().backgroundColor
                        colorTheme7 = ThemeUtilThemeHolderGet.backgroundColor;
                        // read ThemeUtil.themeHolder.get().secondaryTextColor
                        colorTheme2 = ThemeUtilThemeHolderGet.secondaryTextColor;
                        // read ThemeUtil.themeHolder.get().titleBarColor
                        colorTheme14 = ThemeUtilThemeHolderGet.titleBarColor;
                        // read ThemeUtil.themeHolder.get().dividerColor
                        colorTheme10 = ThemeUtilThemeHolderGet.dividerColor;
                        // read ThemeUtil.themeHolder.get().titleTextColor
                        colorTheme15 = ThemeUtilThemeHolderGet.titleTextColor;
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The four labels share the secondary text colour. The divider colour serves both the
            // view in slot 7 and the title bar's bottom line.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(colorTheme7));
            this.mboundView3.setTextColor(colorTheme2);
            this.mboundView4.setTextColor(colorTheme2);
            this.mboundView5.setTextColor(colorTheme2);
            this.mboundView6.setTextColor(colorTheme2);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, androidx.databinding.adapters.Converters.convertColorToDrawable(colorTheme10));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(colorTheme14));
            this.titleBar.setTitle_txt_color(colorTheme15);
            this.titleBar.setTitle_bottom_color(colorTheme10);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 2 (0x4L): null
    flag mapping end*/
}
