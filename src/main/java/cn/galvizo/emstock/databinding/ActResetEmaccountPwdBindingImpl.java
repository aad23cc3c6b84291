/*
 * Binds the password-reset screen to a PasswordResetViewModel and to the shared theme colours,
 * keeping three EditTexts, a send-code button, a countdown timer and a tip label in step with
 * observable fields. Each observable is registered under a slot number from 0 to 5, and a change
 * to one sets a matching bit in mDirtyFlags (0x1 countdown, 0x2 password, 0x4 active code, 0x8
 * theme, 0x10 tip, 0x20 confirm password). setViewModel adds 0x40 and invalidateAll sets 0x80.
 * executeBindings then reads and applies only the parts whose bits are set. Three inverse
 * listeners copy user edits back into the view model, which makes the binding two-way.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.my.setting.PasswordResetViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.CountDownTimerView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

/**
 * 修改账号密码
 */
public class ActResetEmaccountPwdBindingImpl extends ActResetEmaccountPwdBinding {

    /**
     * No included layouts and no id-only views, so mapBindings finds all 21 views by their binding
     * tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Private views have no public field in the base class but still need theme colours applied in
     * executeBindings.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View topDivider;
    @NonNull
    private final View middleDivider;
    @NonNull
    private final View bottomDivider;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final View footerView;
    // InverseBindingListener
    private InverseBindingListener firstTextListener = new InverseBindingListener() {
        // Runs on each text change in passwordInput and writes the text into viewModel.password.
        // If the view model or its field is null, the edit is dropped and nothing in the view
        // model changes.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            String passwordGet = TextViewBindingAdapter.getTextString(passwordInput);
            PasswordResetViewModel viewModel = ActResetEmaccountPwdBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> passwordObservableField = viewModel.getPassword();
                if (passwordObservableField != null) {
                    passwordObservableField.set(passwordGet);
                }
            }
        }
    };
    /**
     * Same two-way write-back as firstTextListener, but from confirmPasswordInput into
     * viewModel.confirmPassword.
     */
    private InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.get()
            String confirmPasswordGet = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            PasswordResetViewModel viewModel = ActResetEmaccountPwdBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> confirmPasswordObservableField = viewModel.getConfirmPassword();
                if (confirmPasswordObservableField != null) {
                    confirmPasswordObservableField.set(confirmPasswordGet);
                }
            }
        }
    };
    /**
     * Writes activeCodeInput's text into viewModel.activeCode and drops it when the view model or
     * the field is null.
     */
    private InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.activeCode.get()
            String activeCodeGet = TextViewBindingAdapter.getTextString(activeCodeInput);
            PasswordResetViewModel viewModel = ActResetEmaccountPwdBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> activeCodeObservableField = viewModel.getActiveCode();
                if (activeCodeObservableField != null) {
                    activeCodeObservableField.set(activeCodeGet);
                }
            }
        }
    };

    /**
     * One bit per dirty source, from 0x1 to 0x80. The starting value of -1 sets every bit, and the
     * constructor replaces it through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActResetEmaccountPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 is the number of view slots in the bindings array that the private constructor
        // indexes, from 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActResetEmaccountPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable slots, 0 to 5, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 6
                , (TextView) bindings[16]
                , (EditText) bindings[9]
                , (EditText) bindings[12]
                , (EditText) bindings[15]
                , (TitleBar) bindings[1]
                , (DigitalTextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[20]
                , (CountDownTimerView) bindings[17]
                , (TextView) bindings[19]
                , (DigitalTextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
        );
        // Clearing the tags that mapBindings used to locate the views returns them to their
        // normal, untagged state.
        this.sendCodeButton.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.activeCodeInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topDivider = (View) bindings[10];
        this.topDivider.setTag(null);
        this.middleDivider = (View) bindings[13];
        this.middleDivider.setTag(null);
        this.bottomDivider = (View) bindings[18];
        this.bottomDivider.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.footerView = (View) bindings[7];
        this.footerView.setTag(null);
        this.titleBar.setTag(null);
        this.accountText.setTag(null);
        this.accountLabel.setTag(null);
        this.submitButton.setTag(null);
        this.countDownTimer.setTag(null);
        this.tipTextView.setTag(null);
        this.phoneText.setTag(null);
        this.phoneLabel.setTag(null);
        this.passwordLabel.setTag(null);
        this.confirmPasswordLabel.setTag(null);
        this.activeCodeLabel.setTag(null);
        // Links the root view to this binding so that later lookups from the root find it.
        setRootTag(root);
        // Queues the first full bind, which is the only pass that sets bit 0x80 and so the only
        // one that attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs in 0x80, because 0x80 is included in every mask that
            // executeBindings tests, so it alone forces a full refresh.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the id that setViewModel also reports through notifyPropertyChanged is accepted.
        // Any other id returns false and leaves the view model unchanged.
        if (287 == variableId) {
            setViewModel((PasswordResetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PasswordResetViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 is part of every view-model mask (0xc1, 0xc2, 0xc4, 0xd0, 0xe0), so a new
            // view model re-reads all five of its fields but not the theme.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so the
        // cases must stay in the same order as those calls.
        switch (localFieldId) {
            case 0 :
                return onChangeCountdown((ObservableInt) object, fieldId);
            case 1 :
                return onChangePassword((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeActiveCode((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeThemeColors((ObservableField<ThemeColors>) object, fieldId);
            case 4 :
                return onChangeTipText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeConfirmPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountdown(ObservableInt countdown, int fieldId) {
        // Only a change reported as BR._all marks the field dirty. Any other fieldId returns false
        // and does not cause a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(ObservableField<String> password, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActiveCode(ObservableField<String> activeCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeColors(ObservableField<ThemeColors> themeColors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipText(ObservableField<String> tipText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmPassword(ObservableField<String> confirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once into a local, so the whole pass works on one instance even if
        // setViewModel runs at the same time.
        PasswordResetViewModel viewModel = this.viewModel;
        boolean sendCodeVisible = false;
        boolean sendCodeEnabled = false;
        boolean countingDown = false;
        String passwordGet = null;
        String activeCodeGet = null;
        String tipTextGet = null;
        String confirmPasswordGet = null;

        // 0xf7 is every bit except the theme bit 0x8, so this block is skipped when only the theme
        // changed.
        if ((dirtyFlags & 0xf7L) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableInt countdown = null;
                if (viewModel != null) {
                    // read viewModel.countdown
                    countdown = viewModel.getSmsCountdown();
                }
                // Re-registers slot 0 against the current field, or against null when there is no
                // view model, which stops updates from the old one.
                updateRegistration(0, countdown);
                int countdownGet = 0;
                if (countdown != null) {
                    // read viewModel.countdown.get()
                    countdownGet = countdown.get();
                }
                // state 3 shows the timer instead of the button, state 0 lets a code be requested
                sendCodeVisible = countdownGet != 3;
                // Worked example: a countdown of 2 keeps the button visible (2 != 3) but disabled
                // (2 != 0), and hides the timer. With no view model, countdownGet stays 0, so the
                // button shows and is enabled.
                countingDown = countdownGet == 3;
                sendCodeEnabled = countdownGet == 0;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> password = null;
                if (viewModel != null) {
                    // read viewModel.password
                    password = viewModel.getPassword();
                }
                // Slot 1 follows the password field. Its changes set bit 0x2, which sends control
                // back into this branch.
                updateRegistration(1, password);
                if (password != null) {
                    // read viewModel.password.get()
                    passwordGet = password.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> activeCode = null;
                if (viewModel != null) {
                    // read viewModel.activeCode
                    activeCode = viewModel.getActiveCode();
                }
                updateRegistration(2, activeCode);
                if (activeCode != null) {
                    // read viewModel.activeCode.get()
                    activeCodeGet = activeCode.get();
                }
            }
            // The tip label's text comes from the field returned by getImageCode, registered in
            // slot 4.
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> tipText = null;
                if (viewModel != null) {
                    // read viewModel.tipText
                    tipText = viewModel.getImageCode();
                }
                updateRegistration(4, tipText);
                if (tipText != null) {
                    // read viewModel.tipText.get()
                    tipTextGet = tipText.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> confirmPassword = null;
                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    confirmPassword = viewModel.getConfirmPassword();
                }
                // Slot 5 tracks confirmPassword. The 0xe0 mask also fires on a view-model swap
                // (0x40) or a full invalidate (0x80).
                updateRegistration(5, confirmPassword);
                if (confirmPassword != null) {
                    // read viewModel.confirmPassword.get()
                    confirmPasswordGet = confirmPassword.get();
                }
            }
        }

        // Theme colours depend only on the static ThemeUtil.themeHolder, so just a theme change
        // (0x8) or a full invalidate (0x80) makes them be re-read.
        long themeDirtyFlags = dirtyFlags & 0x88L;
        int dividerColor = 0;
        int contentBackgroundColor = 0;
        int textColor = 0;
        int sectionBackgroundColor = 0;
        int secondaryColor = 0;
        int hintTextColor = 0;
        int titleTextColor = 0;
        int accentColor = 0;
        int titleBarBackgroundColor = 0;
        if (themeDirtyFlags != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> themeColors = ThemeUtil.themeHolder;
            updateRegistration(3, themeColors);
            ThemeColors themeColorsGet = null;
            if (themeColors != null) {
                // read ThemeUtil.themeHolder.get()
                themeColorsGet = themeColors.get();
            }
            // When the holder or its value is null, every colour stays 0, which is fully
            // transparent, and is applied as such below.
            if (themeColorsGet != null) {
                dividerColor = themeColorsGet.dividerColor;
                contentBackgroundColor = themeColorsGet.contentBackgroundColor;
                textColor = themeColorsGet.textColor;
                sectionBackgroundColor = themeColorsGet.sectionBackgroundColor;
                secondaryColor = themeColorsGet.secondaryColor;
                hintTextColor = themeColorsGet.hintTextColor;
                titleTextColor = themeColorsGet.titleTextColor;
                accentColor = themeColorsGet.accentColor;
                titleBarBackgroundColor = themeColorsGet.titleBarBackgroundColor;
            }
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            // Exactly one of the button and the timer is visible at a time, because
            // sendCodeVisible and countingDown are opposites.
            VisibilityUtils.bindGoneUnless(this.sendCodeButton, sendCodeVisible);
            this.sendCodeButton.setEnabled(sendCodeEnabled);
            VisibilityUtils.bindGoneUnless(this.countDownTimer, countingDown);
        }
        if (themeDirtyFlags != 0) {
            this.sendCodeButton.setTextColor(textColor);
            this.passwordInput.setTextColor(textColor);
            this.passwordInput.setHintTextColor(hintTextColor);
            this.confirmPasswordInput.setTextColor(textColor);
            this.confirmPasswordInput.setHintTextColor(hintTextColor);
            this.activeCodeInput.setTextColor(textColor);
            this.activeCodeInput.setHintTextColor(hintTextColor);
            // Plain colours are wrapped as drawables because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.topDivider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.middleDivider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.bottomDivider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(contentBackgroundColor));
            ViewBindingAdapter.setBackground(this.footerView, Converters.convertColorToDrawable(sectionBackgroundColor));
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBarBackgroundColor));
            this.titleBar.setTitle_bottom_color(dividerColor);
            this.titleBar.setTitle_txt_color(titleTextColor);
            this.accountText.setTextColor(textColor);
            this.accountLabel.setTextColor(textColor);
            this.submitButton.setTextColor(titleTextColor);
            // Except for accentColor, a dimension read from the button's own resources, and
            // secondaryColor, every argument is zero or null. The button background therefore
            // varies only with the theme accent and secondary colours.
            Drawables.applyBackground(this.submitButton, 0, accentColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.submitButton.getResources().getDimension(2131167098), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, secondaryColor);
            this.countDownTimer.setTextColor(hintTextColor);
            this.tipTextView.setTextColor(accentColor);
            this.phoneText.setTextColor(textColor);
            this.phoneLabel.setTextColor(textColor);
            this.passwordLabel.setTextColor(textColor);
            this.confirmPasswordLabel.setTextColor(textColor);
            this.activeCodeLabel.setTextColor(textColor);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The input is refreshed only when the password field or the view model changed.
            TextViewBindingAdapter.setText(this.passwordInput, passwordGet);
        }
        // Watchers are attached only on a full invalidate, so every later pass reuses the same
        // three listeners and never stacks more.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.activeCodeInput, null, null, null, thirdTextListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.confirmPasswordInput, confirmPasswordGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.activeCodeInput, activeCodeGet);
        }
        // The tip text is re-applied on bits 0x10, 0x40 or 0x80.
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.tipTextView, tipTextGet);
        }
    }
}
