/*
 * Binds the fund search result page, whose only live binding is the tab indicator background,
 * taken from the theme's b3 color. The constructor looks up three views, finds pager by its
 * resource id, and schedules a first bind. A change to ThemeUtil.themeHolder raises bit 0x1, and
 * executeBindings then reapplies the color. The view model is stored but no binding here reads it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageFundSearchResultBindingImpl extends PageFundSearchResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pager, 2);
    }

    public PageFundSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageFundSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one local field is observed: id 0, the theme holder. The slot order must match the
        // base constructor's parameter order.
        super(bindingComponent, root, 1
            , (cn.galvizo.sky.libs.widget.TabPageIndicator) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (cn.galvizo.sky.libs.widget.PageSwitcher) bindings[2]
            );
        this.tabIndicator.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit here. executeBindings tests mask 0x5, which
                // combines it with the theme bit 0x1.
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
        // Only id 284 is accepted, and the value must be a FundSearchViewModel or the cast throws.
        // Any other id returns false without effect.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.fund.search.FundSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.search.FundSearchViewModel ViewModel) {
        // Only stores the reference. No dirty bit or rebind follows, because executeBindings reads
        // nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) raises bit 0x1 and requests a rebind; other field ids
     * return false.
     */
    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together keeps a theme change that arrives mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors colors = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = null;
        int colorsB3 = 0;

        // Reached on the first bind or after a theme change. Re-registering keeps the listener on
        // whatever ThemeUtil.themeHolder currently holds, and a null holder or value leaves
        // colorsB3 at 0, which is transparent.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read ThemeUtil.themeHolder
                    ThemeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, ThemeHolder);


                if (ThemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    colors = ThemeHolder.get();
                }


                if (colors != null) {
                    colorsB3 = colors.b3Color;
                }
        }
        // Uses the same mask as the read above, so the background is set only when the color was
        // just recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabIndicator, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsB3));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
