/*
 * Binds a screen to the app theme: a title bar and six plain views inside the root layout take
 * their colors from the shared ThemeUtil.theme field. The constructor fills fourteen view slots
 * through mapBindings, keeps the root and six unnamed views in private fields, clears binding tags
 * and calls invalidateAll to schedule the first pass. executeBindings reads the theme, registers
 * as its observer under local id 0 and applies four of its colors. When the theme notifies,
 * onFieldChange hands it to onChangeTheme, which sets dirty bit 0x1, and the next pass repeats the
 * same writes.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class AtyMyOrdersHomeBindingImpl extends AtyMyOrdersHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 13 are found by view id; slots 0 to 7 are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.radioGroup, 8);
        sViewsWithIds.put(R.id.rb_orders_all, 9);
        sViewsWithIds.put(R.id.rb_orders_pay, 10);
        sViewsWithIds.put(R.id.rb_orders_done, 11);
        sViewsWithIds.put(R.id.imageView, 12);
        sViewsWithIds.put(R.id.pageSwitcher, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;

    public AtyMyOrdersHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indices 0 to 13, cover every index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AtyMyOrdersHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The radio buttons are taken out of numeric order: radioButtonTwo gets slot 11
        // (rb_orders_done) and radioButtonThree gets slot 10 (rb_orders_pay).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (cn.galvizo.sky.libs.widget.PageSwitcher) bindings[13]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[8]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each mboundView field holds the slot one above its suffix, so mboundView1 is slot 2 and
        // mboundView6 is slot 7.
        this.mboundView1 = (android.view.View) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[6];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[7];
        this.mboundView6.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask (0x2 & 0x3 = 2), so the next executeBindings
                // performs every themed write even when the theme object has not notified.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones initial value of mDirtyFlags keeps this true from construction until
            // the first executeBindings.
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
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only BR._all sets the theme bit; a notification for a single property id returns false
        // and leaves the views as they are.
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
            // Copying and zeroing under the lock lets a change that arrives mid-pass set a new bit
            // for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int strategyGainOrLoseColor = 0;
        int ocAndHcColor = 0;
        int bottomBorderColor = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme = null;
        int takeOverBorderColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    Theme = ThemeUtil.theme;


                    // Registration at index 0 is what routes the theme's callbacks to case 0 in
                    // onFieldChange; reading ThemeUtil.theme on each pass follows any replacement
                    // of that static field.
                    updateRegistration(0, Theme);


                    if (Theme != null) {
                        themeColors = Theme.get();
                    }

            if((dirtyFlags & 0x3L) != 0) {
                // With no ThemeColors, all four ints stay 0, so every background becomes a
                // transparent ColorDrawable and both title setters receive 0.
                if(themeColors != null) {
                    // read ThemeColors.highlightLineColor
                    strategyGainOrLoseColor = themeColors.highlightLineColor;
                    // read ThemeColors.titleBackgroundColor
                    ocAndHcColor = themeColors.titleBackgroundColor;
                    // read ThemeColors.bottomBorderColor
                    bottomBorderColor = themeColors.bottomBorderColor;
                    // read ThemeColors.t5Color
                    takeOverBorderColor = themeColors.t5Color;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Five of the six plain views share bottomBorderColor; only mboundView5 uses
            // highlightLineColor, held in the local strategyGainOrLoseColor.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable((bottomBorderColor)));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable((bottomBorderColor)));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable((bottomBorderColor)));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable((bottomBorderColor)));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable((strategyGainOrLoseColor)));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable((bottomBorderColor)));
            // The title bar takes three theme values: its background from titleBackgroundColor,
            // its bottom color from bottomBorderColor and its text color from t5Color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable((ocAndHcColor)));
            this.titleBar.setTitle_bottom_color(bottomBorderColor);
            this.titleBar.setTitle_txt_color(takeOverBorderColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): null
    flag mapping end*/
}
