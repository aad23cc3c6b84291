/*
 * Colors the fund theme list screen's title bar, tab strip and two plain views from the shared
 * theme. The constructor maps the layout into eight slots and calls invalidateAll.
 * ThemeUtil.theme, registered in slot 0, sets bit 0x1 on change. executeBindings reapplies every
 * color when bit 0x1 or the full-rebind bit 0x4 is set (mask 0x5). setViewModel stores the model,
 * but no binding here reads it.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.theme.FundThemeHomePage;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public class AtyFundThemeListBindingImpl extends AtyFundThemeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Resource ids map to slots 5, 6 and 7, which the constructor reads as the list view, page
        // switcher and loading bar. Being found by id, they keep their tags.
        sViewsWithIds.put(2131298311, 5);
        sViewsWithIds.put(2131298050, 6);
        sViewsWithIds.put(2131298095, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final View mboundView4;

    public AtyFundThemeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 sizes the slot array to indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AtyFundThemeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the theme field.
        super(bindingComponent, root, 1
            , (PageSwitcher) bindings[6]
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[5]
            , (TabPageIndicator) bindings[3]
            , (TitleBar) bindings[1]
            );
        // Slots 2 and 4 hold plain Views kept privately only to receive background colors. Each
        // view's lookup tag is cleared before setRootTag and the first invalidateAll.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.tabIndicator.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; with the 0x5 mask it makes the first pass apply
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
        // Only variable id 284 is accepted; others return false.
        if (284 == variableId) {
            setViewModel((FundThemeHomePage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FundThemeHomePage ViewModel) {
        // Only stores the model; executeBindings never reads it, so no dirty bit is set.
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
        // Only whole-object notifications mark the theme dirty (bit 0x1); the true return makes
        // the caller schedule a rebind.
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
            // Snapshot and reset under the lock, so changes that arrive during the pass start a
            // new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bAndroidColorBackgroundSecondary = 0;
        ObservableField<ThemeColors> themeField = null;
        int bAndroidColorBackgroundPrimary = 0;
        int themeFieldSubjectLine = 0;
        int titleTextColor = 0;
        int bAndroidColorBackgroundSecondary2 = 0;
        ThemeColors themeFieldGet = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // Slot 0 registration routes theme changes to onChangeThemeField. If the field or
                // its value is null, all colors stay 0, which gives transparent backgrounds.
                themeField = ThemeUtil.theme;
                updateRegistration(0, themeField);

                if (themeField != null) {
                    themeFieldGet = themeField.get();
                }

                if (themeFieldGet != null) {
                    bAndroidColorBackgroundSecondary = themeFieldGet.b2;
                    bAndroidColorBackgroundPrimary = themeFieldGet.b1;
                    bAndroidColorBackgroundSecondary2 = themeFieldGet.titleBg;
                    themeFieldSubjectLine = themeFieldGet.l2;
                    titleTextColor = themeFieldGet.t5;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(bAndroidColorBackgroundSecondary));
            // The one l2 value sets both mboundView4's background and the title bar's bottom line
            // color, so the two match after each pass.
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(themeFieldSubjectLine));
            ViewBindingAdapter.setBackground(this.tabIndicator, Converters.convertColorToDrawable(bAndroidColorBackgroundPrimary));
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(bAndroidColorBackgroundSecondary2));
            this.titleBar.setTitle_bottom_color(themeFieldSubjectLine);
            this.titleBar.setTitle_txt_color(titleTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
