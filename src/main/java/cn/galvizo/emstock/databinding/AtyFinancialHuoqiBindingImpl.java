/*
 * Colors the huoqi screen's title bar, a content strip and two texts from the shared theme. The
 * constructor maps the layout into eight slots and calls invalidateAll. The only observable,
 * ThemeUtil.theme in slot 0, sets bit 0x1 when it changes. executeBindings reapplies all colors
 * whenever bit 0x1 or the full-rebind bit 0x4 is set. The view model is stored but no binding here
 * reads it.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.financial.huoqi.FinancialHuoQiViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public class AtyFinancialHuoqiBindingImpl extends AtyFinancialHuoqiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Resource ids map to slots 5, 6 and 7, which the constructor reads as the refresh layout,
        // recycler view and loading bar. These views are found by id, so their tags are not
        // cleared.
        sViewsWithIds.put(2131298104, 5);
        sViewsWithIds.put(2131298182, 6);
        sViewsWithIds.put(2131298095, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;

    public AtyFinancialHuoqiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 sizes the slot array to indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AtyFinancialHuoqiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the theme field.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[7]
            , (PullToRefreshLayout) bindings[5]
            , (PullableRecyclerView) bindings[6]
            , (TitleBar) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Clears the tags mapBindings used to locate these views; setRootTag then attaches this
        // binding to the root, and invalidateAll schedules the first full pass.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.titleBar.setTag(null);
        this.tvBuy.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it matches the 0x5 mask, so the first pass applies
                // every color.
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
        // Only variable id 284 is accepted; any other id returns false.
        if (284 == variableId) {
            setViewModel((FinancialHuoQiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FinancialHuoQiViewModel ViewModel) {
        // Only stores the model; no dirty bit is set because executeBindings reads nothing from
        // it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeField((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeField(ObservableField<ThemeColors> ThemeField, int fieldId) {
        // A whole-object theme change sets bit 0x1 and returns true so a rebind is scheduled;
        // other field ids are ignored.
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
            // Flags are taken and cleared under the lock, so a change arriving mid-pass sets a new
            // bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tAndroidColorTextInvertedSecondary = 0;
        int groupColorLine = 0;
        ThemeColors themeFieldGet = null;
        int bAndroidColorBackgroundSecondary5 = 0;
        int tAndroidColorTextPrimary5d = 0;
        ObservableField<ThemeColors> themeField = null;
        int bAndroidColorBackgroundSecondary = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                // The slot 0 registration routes later theme changes to onChangeThemeField. A null
                // field or value leaves every color at 0, giving transparent backgrounds and text
                // color 0.
                themeField = ThemeUtil.theme;
                updateRegistration(0, themeField);

                if (themeField != null) {
                    themeFieldGet = themeField.get();
                }

                if (themeFieldGet != null) {
                    bAndroidColorBackgroundSecondary = themeFieldGet.b2;
                    tAndroidColorTextInvertedSecondary = themeFieldGet.t3;
                    groupColorLine = themeFieldGet.l2;
                    bAndroidColorBackgroundSecondary5 = themeFieldGet.titleBg;
                    tAndroidColorTextPrimary5d = themeFieldGet.t5;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The one t3 value colors both tvBuy and tvHint, and l2 sets the title bar's bottom
            // line.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(bAndroidColorBackgroundSecondary));
            this.titleBar.setTitle_txt_color(tAndroidColorTextPrimary5d);
            this.titleBar.setTitle_bottom_color(groupColorLine);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(bAndroidColorBackgroundSecondary5));
            this.tvBuy.setTextColor(tAndroidColorTextInvertedSecondary);
            this.tvHint.setTextColor(tAndroidColorTextInvertedSecondary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
