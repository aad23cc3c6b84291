/*
 * Binds the quote chart include: theme colors on the left icon and three backgrounds, the chart
 * frame height, and a row (mboundView2) whose visibility is the inverse of the chart state's
 * visible flag. It also owns the nested aiminfo bar binding, handing it the holder through
 * setAiInfo during its own pass. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the bar, so the pair acts as one unit. Bits in mDirtyFlags: 0x1
 * theme, 0x2 visible flag, 0x4 holder, 0x8 full rebind.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.quote.component.QuoteChartHolder;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.AppUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class IncludeQuoteChartBindingImpl extends IncludeQuoteChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuoteChartAiminfoBarBinding mboundView01;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    private long mDirtyFlags = -1L;

    static {
        // Ten binding slots; the view in slot 0 holds one include, the aiminfo bar layout, whose
        // binding goes in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"include_quote_chart_aiminfo_bar"}, new int[]{6}, new int[]
            {R.layout.include_quote_chart_aiminfo_bar});
        // Three views are found by id alone and placed in slots 7, 8 and 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296599, 7);
        sViewsWithIds.put(2131297326, 8);
        sViewsWithIds.put(2131296589, 9);
    }

    public IncludeQuoteChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private IncludeQuoteChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: theme (0) and visible flag (1). tabBar, rightImage and container
        // come from the id-only slots 7, 8 and 9, leftImage from 3 and chartFrame from 5.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[9]
            , (cn.galvizo.acg.act.quote.component.QuoteChartTabBar) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
        );
        this.leftImage.setTag(null);
        this.chartFrame.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cn.galvizo.emstock.databinding.IncludeQuoteChartAiminfoBarBinding) bindings[6];
        // Links the bar binding to this one as its container, so a rebind the bar asks for is
        // scheduled through this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidating the bar as well makes a full rebind here redo every bar view, not only the
        // holder-driven ones.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bar bindings count too, since the bar's pass runs from this binding's
        // executeBindings.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (284 == variableId) {
            setQuoteChartLayout((cn.galvizo.acg.act.quote.component.QuoteChartHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuoteChartLayout(@Nullable cn.galvizo.acg.act.quote.component.QuoteChartHolder QuoteChartLayout) {
        this.mChartData = QuoteChartLayout;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>)
                    object, fieldId);
            case 1:
                return onChangeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bar registers the same visible observable in its slot 2, so one change updates both this
     * row and the bar.
     */
    private boolean onChangeVisible(androidx.databinding.ObservableBoolean visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ThemeB3Color = 0;
        QuoteChartHolder QuoteChartLayout = mChartData;
        int viewVISIBLEGONE = 0;
        int themeValueI1DrawableInt = 0;
        int ThemeL2Color = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> Theme = ThemeUtil.theme;
            updateRegistration(0, Theme);
            ThemeColors themeValue = null;
            if (Theme != null) {
                themeValue = Theme.get();
            }
            // With a null theme value the two colors and the drawable stay 0.
            if (themeValue != null) {
                ThemeB3Color = themeValue.B3Color;
                themeValueI1DrawableInt = themeValue.I1Drawable;
                ThemeL2Color = themeValue.L2Color;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            cn.galvizo.acg.act.quote.component.QuoteChartLayout.ChartState state = null;
            if (QuoteChartLayout != null) {
                state = QuoteChartLayout.chartState;
            }
            ObservableBoolean stateVisible = null;
            if (state != null) {
                stateVisible = state.visible;
            }
            updateRegistration(1, stateVisible);
            boolean stateVisibleGet = false;
            if (stateVisible != null) {
                stateVisibleGet = stateVisible.get();
            }
            if (stateVisibleGet) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            // this row is hidden while the AI info bar is shown
            if (stateVisibleGet) {
                viewVISIBLEGONE = View.GONE;
            } else {
                viewVISIBLEGONE = View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            VisibilityUtils.bindImageSrc(this.leftImage, themeValueI1DrawableInt);
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(ThemeL2Color));
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(ThemeB3Color));
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(ThemeL2Color));
        }
        // Bit 0x8 is set only by invalidateAll, so the height from AppUtil.getQuotePortChartHeight
        // is applied on a full rebind, not on theme or holder changes.
        if ((dirtyFlags & 0x8L) != 0) {
            VisibilityUtils.bindLayoutHeight(this.chartFrame, AppUtil.getQuotePortChartHeight());
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // setAiInfo only marks the bar dirty; its views are written by executeBindingsOn
            // below.
            this.mboundView01.setAiInfo(QuoteChartLayout);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView2.setVisibility(viewVISIBLEGONE);
        }
        // Running the bar last lets it bind the holder passed in above within this same pass.
        executeBindingsOn(mboundView01);
    }
}
