/*
 * Applies the shared theme colours to the service screen's title bar, tab strip, dividers and
 * price text, and applies them again whenever ThemeUtil.themeHolder reports a new theme. A theme
 * change sets bit 1 and invalidateAll sets bit 2 in mDirtyFlags under the object lock.
 * executeBindings takes and clears those bits, and since its only mask is 3, either bit recolours
 * every themed view. The binding observes one field and holds no variables.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.bar.TitleBar;

public class ActivityServiceBindingImpl extends ActivityServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Lists views that carry an id but no binding tag, each mapped to a slot of the 12-slot array
     * filled by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a theme change and bit 2 a full invalidation; mask 3 in executeBindings covers
     * both.
     */
    private long mDirtyFlags;

    @NonNull
    private final View dividerFirst;

    @NonNull
    private final View dividerFourth;

    @NonNull
    private final View dividerSecond;

    @NonNull
    private final View dividerThird;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout tabLayout;

    static {
        sViewsWithIds.put(R.id.headerLayout, 8);
        sViewsWithIds.put(R.id.tipLayout, 9);
        sViewsWithIds.put(R.id.contentLayout, 10);
        sViewsWithIds.put(R.id.icon_image, 11);
    }

    public ActivityServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the theme holder handled as case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1, (ImageView) bindings[11], (RelativeLayout) bindings[10], (RelativeLayout) bindings[9], (RelativeLayout) bindings[8], (TitleBar) bindings[1], (DigitalTextView) bindings[6]);
        // Replaced by invalidateAll at the end of this constructor, which leaves only bit 2 set.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.tabLayout = (RelativeLayout) bindings[2];
        this.tabLayout.setTag((Object) null);
        this.dividerFirst = (View) bindings[3];
        this.dividerFirst.setTag((Object) null);
        this.dividerSecond = (View) bindings[4];
        this.dividerSecond.setTag((Object) null);
        this.dividerThird = (View) bindings[5];
        this.dividerThird.setTag((Object) null);
        this.dividerFourth = (View) bindings[7];
        this.dividerFourth.setTag((Object) null);
        this.titleBar.setTag((Object) null);
        this.priceText.setTag((Object) null);
        setRootTag(root);
        // Schedules the first bind, so the views get their theme colours on the next
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending bit 1, which bit 2 covers since both
            // fall under mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only whole-object notifications (BR._all) set bit 1; other property ids return false and
     * schedule no rebind.
     */
    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ThemeColors Theme = null;
        int ThemePageBackground = 0;
        int ThemeHighlightTextColor = 0;
        int ThemeDividerColor = 0;
        int ThemeTitleBarBackground = 0;
        int ThemeTitleTextColor = 0;
        if ((dirtyFlags & 3) != 0) {
            ObservableField<ThemeColors> ThemeGet = ThemeUtil.themeHolder;
            // Registering on each pass keeps later changes to the holder's value reaching
            // onChangeTheme; a null holder removes the listener.
            updateRegistration(0, ThemeGet);
            if (ThemeGet != null) {
                Theme = ThemeGet.get();
            }
            // Without a theme every colour stays 0, giving transparent backgrounds and text.
            if (Theme != null) {
                ThemePageBackground = Theme.pageBackground;
                ThemeHighlightTextColor = Theme.highlightTextColor;
                ThemeDividerColor = Theme.dividerColor;
                ThemeTitleBarBackground = Theme.titleBarBackground;
                ThemeTitleTextColor = Theme.titleTextColor;
            }
        }
        // tabLayout takes the page background, all four dividers share dividerColor, and that same
        // colour is also passed to setTitle_bottom_color on the title bar.
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapter.setBackground(this.tabLayout, Converters.convertColorToDrawable(ThemePageBackground));
            ViewBindingAdapter.setBackground(this.dividerFirst, Converters.convertColorToDrawable(ThemeDividerColor));
            ViewBindingAdapter.setBackground(this.dividerSecond, Converters.convertColorToDrawable(ThemeDividerColor));
            ViewBindingAdapter.setBackground(this.dividerThird, Converters.convertColorToDrawable(ThemeDividerColor));
            ViewBindingAdapter.setBackground(this.dividerFourth, Converters.convertColorToDrawable(ThemeDividerColor));
            this.titleBar.setTitle_txt_color(ThemeTitleTextColor);
            this.titleBar.setTitle_bottom_color(ThemeDividerColor);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(ThemeTitleBarBackground));
            this.priceText.setTextColor(ThemeHighlightTextColor);
        }
    }
}
