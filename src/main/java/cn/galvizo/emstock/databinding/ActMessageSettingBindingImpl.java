/*
 * Themes a settings list. executeBindings reads ThemeUtil.themeHolder, registers on it as local
 * field 0, then colors the recycler view background and the title bar's text, bottom line and
 * background. A whole-object change on the holder sets bit 1 and invalidateAll sets bit 4; both
 * fall inside mask 5. The view model arrives through setVariable or setViewModel and is kept in
 * messageSetting.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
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

import cn.galvizo.acg.act.my.setting.MessageSettingViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.sky.libs.bar.TitleBar;

public class ActMessageSettingBindingImpl extends ActMessageSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are found by id alone, so mapBindings fills slots 0 to 2 from binding tags
        // only.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    // bit 0: theme changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public ActMessageSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActMessageSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the recycler view and slot 1 the title bar. The 1 is the local field count for
        // the single theme registration.
        super(bindingComponent, root, 1, (RecyclerView) bindings[2], (TitleBar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 284 is accepted; every other id returns false.
        if (284 == variableId) {
            setViewModel((MessageSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageSettingViewModel ViewModel) {
        this.messageSetting = ViewModel;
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
            // Bit 4 lies inside mask 5, so a full rebind reapplies all four theme colors.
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
        // Flags are copied and cleared together under the lock, so a change arriving mid-pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataThemeL2Color = 0;
        int dataThemeT5Color = 0;
        int dataThemeTitleBarBgColor = 0;
        int b2Color = 0;
        ThemeColors dataTheme = null;

        // Mask 5 covers bits 1 and 4. A theme change gives 1 & 5 = 1 and a full rebind gives 4 & 5
        // = 4, so both reload the four colors.
        if ((dirtyFlags & 5) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                dataTheme = themeHolder.get();
            }
            // A null holder or value leaves every color at 0, giving transparent backgrounds.
            if (dataTheme != null) {
                b2Color = dataTheme.b2Color;
                dataThemeL2Color = dataTheme.l2Color;
                dataThemeTitleBarBgColor = dataTheme.titleBarBgColor;
                dataThemeT5Color = dataTheme.t5Color;
            }
        }
        if ((dirtyFlags & 5) != 0) {
            ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(b2Color));
            this.titleBar.setTitle_txt_color(dataThemeT5Color);
            this.titleBar.setTitle_bottom_color(dataThemeL2Color);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(dataThemeTitleBarBgColor));
        }
    }
}
