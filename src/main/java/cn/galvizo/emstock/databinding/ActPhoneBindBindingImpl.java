/*
 * Drives the phone-binding screen from the shared theme and a PhoneVerifyViewModel. Slot 0 watches
 * the theme holder and slot 1 the model's hint field. setViewModel and the two change callbacks
 * only set bits in mDirtyFlags (0x1 theme, 0x2 hint, 0x4 model, 0x8 full) and request a rebind.
 * executeBindings clears the bits and picks its work by mask: 0x9 re-reads theme colors, 0xe the
 * hint text, and 0xc the title, the tip and the verify-required flag, which switches which hint
 * labels are visible. The title, tip and verify-required state are not observed and are read only
 * on model or full changes.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.my.login.PhoneVerifyViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.bar.TitleBar;

public class ActPhoneBindBindingImpl extends ActPhoneBindBinding {
	
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.captcha_container, 15);
        viewIdToIndex.put(R.id.iv_clear_phone_number, 16);
        viewIdToIndex.put(R.id.captcha_edit_text, 17);
        viewIdToIndex.put(R.id.iv_clear_verification, 18);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Together with rootLayout, these are read only by executeBindings: the three hint TextViews
     * and inputText get model text, three of them also get visibility, and every one gets theme
     * colors.
     */
    @NonNull
    private final View dividerView;
    @NonNull
    private final TextView inputText;
    @NonNull
    private final TextView primaryHint;
    @NonNull
    private final TextView secondaryHint;
    @NonNull
    private final TextView tertiaryHint;
    @NonNull
    private final View underlineView;
    @NonNull
    private final RelativeLayout captchaLayout;
    @NonNull
    private final View lineView;

    /**
     * 19 slots: 0 to 14 come from the layout's bound views and 15 to 18 from viewIdToIndex.
     */
    public ActPhoneBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIdToIndex));
    }
    private ActPhoneBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the theme holder and 1 for viewModel.hint, as registered in
        // executeBindings.
        super(bindingComponent, root, 2
            , (Button) bindings[14]
            , (EditText) bindings[7]
            , (EditText) bindings[9]
            , (ImageView) bindings[16]
            , (ImageView) bindings[18]
            , (ImageView) bindings[17]
            , (ImageView) bindings[15]
            , (TitleBar) bindings[1]
            , (TextView) bindings[10]
            , (View) bindings[11]
            );
        this.submitButton.setTag(null);
        this.phoneEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[12];
        this.dividerView.setTag(null);
        this.inputText = (TextView) bindings[13];
        this.inputText.setTag(null);
        this.primaryHint = (TextView) bindings[2];
        this.primaryHint.setTag(null);
        this.secondaryHint = (TextView) bindings[3];
        this.secondaryHint.setTag(null);
        this.tertiaryHint = (TextView) bindings[4];
        this.tertiaryHint.setTag(null);
        this.underlineView = (View) bindings[5];
        this.underlineView.setTag(null);
        this.captchaLayout = (RelativeLayout) bindings[6];
        this.captchaLayout.setTag(null);
        this.lineView = (View) bindings[8];
        this.lineView.setTag(null);
        this.titleBar.setTag(null);
        this.codeText.setTag(null);
        this.codeLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Assigns 0x8, which lies in all three masks 0x9, 0xe and 0xc, so the next pass refreshes the
     * theme, the hint and the model text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Only id 284 is accepted, the same id setViewModel reports; other ids return false and change
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            setViewModel((PhoneVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x4, which is in 0xe and 0xc but not in 0x9, so a new model re-reads the hint, title,
     * tip and visibility without touching colors. A null model leaves the strings null and
     * verify-required false.
     */
    @Override
    public void setViewModel(@Nullable PhoneVerifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    /**
     * Slot 0 maps to the theme handler, and slot 1, the hint observable, maps to onPhoneChanged.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onPhoneChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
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
    /**
     * A hint change sets 0x2. Example: 0x2 & 0xe = 0x2, so the hint is re-read and set on
     * inputText, while 0x2 & 0xc = 0 and 0x2 & 0x9 = 0 leave the title, tip, visibility and colors
     * as they were.
     */
    private boolean onPhoneChanged(ObservableField<String> Phone, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, then reads each group only when its mask
     * matches. Values not read keep their defaults (0, null or false) but are never applied,
     * because each apply block uses the same mask as its read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ThemeJavaLangObjectNullShapeBgRedAlpha = 0;
        int ThemeJavaLangObjectNullT1Color = 0;
        int ThemeJavaLangObjectNullB1Color = 0;
        int ThemeJavaLangObjectNullT3Color = 0;
        int ThemeJavaLangObjectNullTitleBarBgColor = 0;
        int ThemeJavaLangObjectNullL2Color = 0;
        int ThemeJavaLangObjectNullT5Color = 0;
        int ThemeJavaLangObjectNullInputTextColor = 0;
        ThemeColors ThemeJavaLangObjectNull = null;
        ObservableField<ThemeColors> Theme = null;
        String viewModelTip = null;
        boolean viewModelIsVerifyRequired = false;
        String viewModelTitle = null;
        int viewModelIsVerifyRequiredViewGONEViewVISIBLE = 0;
        int viewModelIsVerifyRequiredViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelHint = null;
        String viewModelHintGet = null;
        PhoneVerifyViewModel viewModel = mViewModel;

        // With a null holder or value, all eight theme values stay 0; ShapeBgRedAlpha is later
        // used as a background resource id, not a color.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read Theme
                    Theme = ThemeUtil.themeHolder;
                    updateRegistration(0, Theme);

                    if (Theme != null) {
                        // read Theme.get()
                        ThemeJavaLangObjectNull = Theme.get();
                    }

                if((dirtyFlags & 0x9L) != 0) {
                    if(ThemeJavaLangObjectNull != null) {
                        // read Theme.get().ShapeBgRedAlpha
                        ThemeJavaLangObjectNullShapeBgRedAlpha = ThemeJavaLangObjectNull.ShapeBgRedAlpha;
                        // read Theme.get().t1Color
                        ThemeJavaLangObjectNullT1Color = ThemeJavaLangObjectNull.t1Color;
                        // read Theme.get().b1Color
                        ThemeJavaLangObjectNullB1Color = ThemeJavaLangObjectNull.b1Color;
                        // read Theme.get().t3Color
                        ThemeJavaLangObjectNullT3Color = ThemeJavaLangObjectNull.t3Color;
                        // read Theme.get().l2Color
                        ThemeJavaLangObjectNullL2Color = ThemeJavaLangObjectNull.l2Color;
                        // read Theme.get().t5Color
                        ThemeJavaLangObjectNullT5Color = ThemeJavaLangObjectNull.t5Color;
                        // read Theme.get().inputTextColor
                        ThemeJavaLangObjectNullInputTextColor = ThemeJavaLangObjectNull.inputTextColor;
                        // read Theme.get().titleBarBgColor
                        ThemeJavaLangObjectNullTitleBarBgColor = ThemeJavaLangObjectNull.titleBarBgColor;
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // Nested under 0xe, so the title, tip and verify-required flag are read only when
                // 0x4 or 0x8 is set, never on a hint-only change.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tip
                            viewModelTip = viewModel.getTip();
                            // read viewModel.verifyRequired
                            viewModelIsVerifyRequired = viewModel.isVerifyRequired();
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                    if((dirtyFlags & 0xcL) != 0) {
                        if(viewModelIsVerifyRequired) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }

                        // read viewModel.isVerifyRequired() ? View.GONE : View.VISIBLE
                        viewModelIsVerifyRequiredViewGONEViewVISIBLE = ((viewModelIsVerifyRequired) ? (View.GONE) : (View.VISIBLE));
                        // read viewModel.isVerifyRequired() ? View.VISIBLE : View.GONE
                        viewModelIsVerifyRequiredViewVISIBLEViewGONE = ((viewModelIsVerifyRequired) ? (View.VISIBLE) : (View.GONE));
                }

                // The hint is read as a public field on every 0xe pass, and slot 1 is
                // re-registered so a new model's hint observable replaces the old one; a null
                // model registers null.
                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.hint;
                }
                updateRegistration(1, viewModelHint);

                if (viewModelHint != null) {
                    // read viewModel.hint.get()
                    viewModelHintGet = viewModelHint.get();
                }
        }
        // l2 colors all four divider-like views and the title bar's bottom line, b1 the root and
        // captchaLayout, and t5 both the submit button text and the title text.
        if ((dirtyFlags & 0x9L) != 0) {

            this.submitButton.setBackgroundResource(ThemeJavaLangObjectNullShapeBgRedAlpha);
            this.submitButton.setTextColor(ThemeJavaLangObjectNullT5Color);
            this.phoneEdit.setTextColor(ThemeJavaLangObjectNullT1Color);
            this.phoneEdit.setHintTextColor(ThemeJavaLangObjectNullT3Color);
            this.codeEdit.setTextColor(ThemeJavaLangObjectNullT1Color);
            this.codeEdit.setHintTextColor(ThemeJavaLangObjectNullT3Color);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(ThemeJavaLangObjectNullB1Color));
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(ThemeJavaLangObjectNullL2Color));
            this.inputText.setTextColor(ThemeJavaLangObjectNullInputTextColor);
            this.primaryHint.setTextColor(ThemeJavaLangObjectNullT1Color);
            this.secondaryHint.setTextColor(ThemeJavaLangObjectNullT1Color);
            this.tertiaryHint.setTextColor(ThemeJavaLangObjectNullT3Color);
            ViewBindingAdapter.setBackground(this.underlineView, Converters.convertColorToDrawable(ThemeJavaLangObjectNullL2Color));
            ViewBindingAdapter.setBackground(this.captchaLayout, Converters.convertColorToDrawable(ThemeJavaLangObjectNullB1Color));
            ViewBindingAdapter.setBackground(this.lineView, Converters.convertColorToDrawable(ThemeJavaLangObjectNullL2Color));
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(ThemeJavaLangObjectNullTitleBarBgColor));
            this.titleBar.setTitle_bottom_color(ThemeJavaLangObjectNullL2Color);
            this.titleBar.setTitle_txt_color(ThemeJavaLangObjectNullT5Color);
            this.codeText.setTextColor(ThemeJavaLangObjectNullT1Color);
            ViewBindingAdapter.setBackground(this.codeLine, Converters.convertColorToDrawable(ThemeJavaLangObjectNullL2Color));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // inputText shows the current value of viewModel.hint, which is null when the model,
            // its hint field or that field's value is null.
            TextViewBindingAdapter.setText(this.inputText, viewModelHintGet);
        }
        // Example: isVerifyRequired() true gives primaryHint GONE and both secondaryHint and
        // tertiaryHint VISIBLE; false gives the reverse. primaryHint and tertiaryHint both show
        // the title, so one of them shows it in either case, while the tip shows only when
        // verification is required.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.primaryHint, viewModelTitle);
            this.primaryHint.setVisibility(viewModelIsVerifyRequiredViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.secondaryHint, viewModelTip);
            this.secondaryHint.setVisibility(viewModelIsVerifyRequiredViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tertiaryHint, viewModelTitle);
            this.tertiaryHint.setVisibility(viewModelIsVerifyRequiredViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): viewModel.hint
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isVerifyRequired() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.isVerifyRequired() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.isVerifyRequired() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isVerifyRequired() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
