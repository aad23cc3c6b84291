/*
 * Binds the page to the global theme colors and to the view model's searching flag. mDirtyFlags
 * bits: 1 theme, 2 digit keyboard, 4 searching flag, 8 English keyboard, 16 view model, 32 full
 * invalidate. The searching flag decides whether stockList or the mboundView3 and historyList pair
 * is shown. Theme bits recolor text and backgrounds. Each pass ends by running the two keyboard
 * child bindings.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.suspensionAnalyze.longhulist.YingYeBuViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public class PageYingYeBuBindingImpl extends PageYingYeBuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen slots in all; slot 13, the keyboard container, includes the digit keyboard at
        // 14 and the English keyboard at 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(13,
                new String[]{"include_keyboard_digit", "include_keyboard_english"},
                new int[]{14, 15},
                new int[]{R.layout.include_keyboard_digit, R.layout.include_keyboard_english});
        sViewsWithIds = new SparseIntArray();
        // The clear button is mapped only by id, to slot 16.
        sViewsWithIds.put(R.id.clear_button, 16);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final View mboundView10;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final AutoShrinkTextView mboundView8;
    @NonNull
    private final AutoShrinkTextView mboundView9;
    private long mDirtyFlags = -1L;

    public PageYingYeBuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private PageYingYeBuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed field slots, matching onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4, (IncludeKeyboardDigitBinding) bindings[14], (IncludeKeyboardEnglishBinding) bindings[15], (EditText) bindings[2], (TabPageIndicator) bindings[5], (ImageView) bindings[16], (RelativeLayout) bindings[13], (RecyclerView) bindings[11], (RecyclerView) bindings[12]);
        // Registers both keyboard bindings as children of this binding.
        setContainedBinding(this.digitKeyboard);
        setContainedBinding(this.englishKeyboard);
        this.inputEdit.setTag(null);
        this.tabIndicator.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AutoShrinkTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AutoShrinkTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.keyboardContainer.setTag(null);
        this.stockList.setTag(null);
        this.historyList.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 32, which both masks in executeBindings (0x21, 0x34)
            // contain.
            mDirtyFlags = 32L;
        }
        // Child bindings keep their own dirty state and are invalidated separately.
        digitKeyboard.invalidateAll();
        englishKeyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or either keyboard has dirty bits.
        if (digitKeyboard.hasPendingBindings()) {
            return true;
        }
        if (englishKeyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the state unchanged.
        if (284 == variableId) {
            setViewModel((YingYeBuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable YingYeBuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 (16) marks the view model as replaced.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both keyboards so that they follow this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        digitKeyboard.setLifecycleOwner(lifecycleOwner);
        englishKeyboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was given to updateRegistration.
        switch (localFieldId) {
            case 0:
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onChangeDigitKeyboard((IncludeKeyboardDigitBinding) object, fieldId);
            case 2:
                return onChangeViewModelSearching((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeEnglishKeyboard((IncludeKeyboardEnglishBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only whole-object notifications count; other field ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDigitKeyboard(IncludeKeyboardDigitBinding DigitKeyboard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSearching(ObservableBoolean ViewModelSearching, int fieldId) {
        // A change to the searching flag sets bit 4, which is part of mask 0x34.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnglishKeyboard(IncludeKeyboardEnglishBinding EnglishKeyboard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are read and cleared under the lock, so concurrent changes are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The colors stay 0 when the theme holder or its value is null.
        int bindingThemeT3Color = 0;
        int bindingThemeT4Color = 0;
        int bindingThemeL2Color = 0;
        int bindingThemeL4Color = 0;
        int bindingThemeB1Color = 0;
        int bindingThemeB2Color = 0;
        ObservableBoolean viewModelSearching = null;
        boolean viewModelSearchingGet = false;
        boolean viewModelSearchingGetNot = false;

        YingYeBuViewModel viewModel = mViewModel;

        // Mask 0x21 is theme bit 1 plus bit 32.
        if ((dirtyFlags & 0x21) != 0) {
            ThemeColors theme = (ThemeUtil.themeHolder != null) ? ThemeUtil.themeHolder.get() : null;
            // The static holder is observed even when its value is null.
            updateRegistration(0, ThemeUtil.themeHolder);

            if (theme != null) {
                bindingThemeL4Color = theme.l4Color;
                bindingThemeB1Color = theme.b1Color;
                bindingThemeB2Color = theme.b2Color;
                bindingThemeT4Color = theme.t4Color;
                bindingThemeT3Color = theme.t3Color;
                bindingThemeL2Color = theme.l2Color;
            }
        }

        // Mask 0x34 is searching bit 4, view model bit 16 and bit 32. A null view model or null
        // flag reads as false, which makes viewModelSearchingGetNot true.
        if ((dirtyFlags & 0x34) != 0) {
            if (viewModel != null) {
                viewModelSearching = viewModel.searching;
            }
            // Re-registering slot 2 moves the observer to the current view model's flag.
            updateRegistration(2, viewModelSearching);
            if (viewModelSearching != null) {
                viewModelSearchingGet = viewModelSearching.get();
            }
            viewModelSearchingGetNot = !viewModelSearchingGet;
        }

        if ((dirtyFlags & 0x34) != 0) {
            // stockList gets the flag itself, while mboundView3 and historyList get its negation,
            // so the two groups always receive opposite values. For example, searching true gives
            // stockList true and the other two false.
            BindingAdapters.bindGoneUnless(this.mboundView3, viewModelSearchingGetNot);
            BindingAdapters.bindGoneUnless(this.stockList, viewModelSearchingGet);
            BindingAdapters.bindGoneUnless(this.historyList, viewModelSearchingGetNot);
        }
        if ((dirtyFlags & 0x21) != 0) {
            // The text and the hint both use t4, so they share one color.
            this.inputEdit.setTextColor(bindingThemeT4Color);
            this.inputEdit.setHintTextColor(bindingThemeT4Color);

            // mboundView10 and mboundView4 both take l2 as their background.
            ViewBindingAdapter.setBackground(this.tabIndicator, Converters.convertColorToDrawable(bindingThemeB2Color));
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(bindingThemeB1Color));
            ViewBindingAdapter.setBackground(this.mboundView10, Converters.convertColorToDrawable(bindingThemeL2Color));
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(bindingThemeL2Color));
            // All four text views use t3.
            this.mboundView6.setTextColor(bindingThemeT3Color);
            this.mboundView7.setTextColor(bindingThemeT3Color);
            this.mboundView8.setTextColor(bindingThemeT3Color);
            this.mboundView9.setTextColor(bindingThemeT3Color);
            // Of the values passed here, only bindingThemeL4Color changes with the theme. The
            // resource color is looked up through mboundView1 on every themed pass.
            Drawables.setViewBackground(this.mboundView1, 0, getColorFromResource(this.mboundView1, 2131100043), bindingThemeL4Color, 1.0F, 0, 0.0F, 0.0F, 5.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
        }
        // Children run after this binding's own views are updated, within the same pass.
        executeBindingsOn(digitKeyboard);
        executeBindingsOn(englishKeyboard);
    }

}
