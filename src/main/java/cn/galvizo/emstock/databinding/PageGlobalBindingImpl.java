/*
 * Binds the global page to a GlobalPage2 and to the theme ObservableField in ThemeUtil.
 * setViewModel sets bit 0x2, a theme change sets bit 0x1, and invalidateAll sets 0x4.
 * executeBindings takes and clears the bits. When the model bit or invalidate-all is set, it puts
 * the model's adapter on the recycler view. When the theme bit or invalidate-all is set, it
 * applies the theme's bar background and title colors to the title bar.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.business.global.GlobalAdapter;
import cn.galvizo.acg.act.market.business.global.GlobalPage2;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

public class PageGlobalBindingImpl extends PageGlobalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views, so all three views are located through their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    // local field id of the observed theme
    private static final int THEME = 0;

    private long mDirtyFlags = -1L;

    public PageGlobalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageGlobalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed-field slot, the theme; the title bar sits in slot 1 and the recycler view in
        // slot 2.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (TitleBar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x5 and 0x6, so the first pass sets both the adapter and
                // the title bar colors.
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
        // 284 routes to setViewModel; any other id returns false.
        if (284 == variableId) {
            setViewModel((GlobalPage2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GlobalPage2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: with no other bits pending, 0x2 & 0x5 is 0 and 0x2 & 0x6 is 0x2. So the
            // next pass rebinds only the adapter and leaves the title bar alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case THEME :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only BR._all, as sent by ObservableField.set, marks the theme dirty; other ids return
        // false.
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
            // Copies and clears the bits under the lock, so a change during the pass sets a new
            // bit and another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<ThemeColors> theme = null;
        int themeL2Color = 0;
        GlobalPage2 viewModel = this.viewModel;
        int themeT5Color = 0;
        ThemeColors themeValue = null;
        int themeBarBgColor = 0;
        GlobalAdapter viewModelAdapter = null;

        if ((dirtyFlags & 0x5L) != 0) {

                theme = ThemeUtil.theme;
                // Registered again on each such pass, so a replaced ThemeUtil.theme field is
                // watched instead of the old one.
                updateRegistration(THEME, theme);

                if (theme != null) {
                    themeValue = theme.get();
                }

                // Without a theme value the three colors stay 0 and are still written below,
                // giving a transparent bar background.
                if (themeValue != null) {
                    themeBarBgColor = themeValue.barBgColor;
                    themeL2Color = themeValue.l2Color;
                    themeT5Color = themeValue.t5Color;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // adapter is a plain field, not observed. A new adapter on the same model
                    // shows up only after another setViewModel or invalidateAll.
                    viewModelAdapter = viewModel.adapter;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null model gives a null adapter, which is still passed to
            // BindingAdapters.bindRecyclerAdapter.
            BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewModelAdapter);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(themeBarBgColor));
            this.titleBar.setTitle_bottom_color(themeL2Color);
            this.titleBar.setTitle_txt_color(themeT5Color);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.theme
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
