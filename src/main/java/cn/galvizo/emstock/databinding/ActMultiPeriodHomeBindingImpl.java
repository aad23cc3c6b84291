/*
 * Keeps a title bar in step with the global theme. executeBindings reads ThemeUtil.themeHolder,
 * registers on it as local field 0, and sets the title text color, bottom line color and
 * background. A whole-object change on the holder sets dirty bit 1 and invalidateAll sets bit 4;
 * both fall inside mask 5. The view model comes in through setVariable or setViewModel and is kept
 * in multiPeriod.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.multiperiod.MultiPeriodViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.sky.libs.bar.TitleBar;

import cn.galvizo.emstock.R;

public class ActMultiPeriodHomeBindingImpl extends ActMultiPeriodHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container is found by id alone, into slot 2. Slots 0 and 1 are the root and the
        // title bar.
        sViewsWithIds.put(R.id.container, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    // bit 0: theme changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public ActMultiPeriodHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActMultiPeriodHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single theme registration in slot 0.
        super(bindingComponent, root, 1, (FrameLayout) bindings[2], (TitleBar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 287 is accepted; any other id returns false.
        if (287 == variableId) {
            setViewModel((MultiPeriodViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MultiPeriodViewModel ViewModel) {
        this.multiPeriod = ViewModel;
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside mask 5, so a full rebind reapplies all three title bar colors.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataThemeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataThemeThemeHolder(ObservableField<ThemeColors> DataTheme, int fieldId) {
        // 0 is BR._all
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so a change arriving mid-pass triggers
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataThemeTitleBarBgColor = 0;
        int dataThemeL2Color = 0;
        int dataThemeT5Color = 0;
        ThemeColors dataTheme = null;

        // Mask 5 covers bits 1 and 4. A theme change gives 1 & 5 = 1 and a full rebind gives 4 & 5
        // = 4, so both reload the colors.
        if ((dirtyFlags & 5) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                dataTheme = themeHolder.get();
            }
            // A null holder or value leaves all three colors at 0, which makes the title bar
            // background a transparent drawable.
            if (dataTheme != null) {
                dataThemeL2Color = dataTheme.l2Color;
                dataThemeTitleBarBgColor = dataTheme.titleBarBgColor;
                dataThemeT5Color = dataTheme.t5Color;
            }
        }
        if ((dirtyFlags & 5) != 0) {
            this.titleBar.setTitle_txt_color(dataThemeT5Color);
            this.titleBar.setTitle_bottom_color(dataThemeL2Color);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(dataThemeTitleBarBgColor));
        }
    }
}
