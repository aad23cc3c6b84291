/*
 * Runs two-way binding for an input dialog. The theme styles ten views, inputText fills the
 * EditText and receives every edit back, and maxLength together with the trimmed text drives a
 * counter string and two visibility flags. Setters, the three observable listeners and
 * invalidateAll only set bits in dirtyFlags and request a rebind. executeBindings then snapshots
 * the bits and touches only the views whose inputs are marked. Observed slots are 0 for the theme
 * holder, 1 for maxLength and 2 for inputText, and the text watcher is installed only on a full
 * pass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import cn.galvizo.emstock.BR;

public class DialogInputBindingImpl extends DialogInputBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout warningContainer;
    @NonNull
    private final android.widget.TextView lengthText;
    @NonNull
    private final android.widget.TextView hintLabel;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputEditandroidTextAttrChanged = new InverseBindingListener() {
        // The text watcher calls this after an edit. It reads the EditText's current string and
        // stores it in inputText, which closes the two-way loop. When no inputText is bound, the
        // edit is dropped. The set on inputText marks bit 0x4 through onInputTextChanged, so a
        // rebind follows and setText receives the text the field already holds.
        @Override
        public void onChange() {
            // Inverse of inputText.get()
            //         is inputText.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit))
            java.lang.String inputTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            // inputText != null
            boolean inputTextJavaLangObjectNull = false;
            // inputText
            androidx.databinding.ObservableField<java.lang.String> inputText = DialogInputBindingImpl.this.inputText;

            inputTextJavaLangObjectNull = (inputText) != (null);
            if (inputTextJavaLangObjectNull) {
                inputText.set(inputTextGet);
            }
        }
    };

    // dirty flag
    private  long dirtyFlags = -1L;
    public DialogInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven views are mapped, at indices 0 to 10. The base class receives eight of them;
        // warningContainer, lengthText and hintLabel stay private to this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the observed slots: theme holder, maxLength and inputText.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.counterText.setTag(null);
        this.dividerView.setTag(null);
        this.hintLabel = (android.widget.TextView) bindings[6];
        this.hintLabel.setTag(null);
        this.inputContainer.setTag(null);
        this.inputEdit.setTag(null);
        this.lengthText = (android.widget.TextView) bindings[5];
        this.lengthText.setTag(null);
        this.titleText.setTag(null);
        this.underlineView.setTag(null);
        this.warningContainer = (android.widget.LinearLayout) bindings[4];
        this.warningContainer.setTag(null);
        this.clearIcon.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 for the theme, 0x2 for maxLength, 0x4 for inputText and 0x8 for a
                // full pass. Setting only 0x8 is enough because every mask in executeBindings
                // includes it, and 0x8 alone is what installs the text watcher.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 183 routes to maxLength and 103 to inputText. Any other id returns false and changes
        // nothing, and a value of the wrong type makes the cast throw.
        if (183 == variableId) {
            setMaxLength((androidx.databinding.ObservableInt) variable);
        }
        else if (103 == variableId) {
            setInputText((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaxLength(@Nullable androidx.databinding.ObservableInt MaxLength) {
        // Registration comes before the field is replaced, so the slot 1 listener moves from the
        // previous observable to this one. Later maxLength.set calls then reach
        // onMaxLengthChanged.
        updateRegistration(1, MaxLength);
        this.maxLength = MaxLength;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }
    @Override
    public void setInputText(@Nullable androidx.databinding.ObservableField<java.lang.String> InputText) {
        // Same order as setMaxLength, using slot 2. This is what lets the inverse listener's set
        // on inputText trigger a rebind.
        updateRegistration(2, InputText);
        this.inputText = InputText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onMaxLengthChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onInputTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means every property changed
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ObservableTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onMaxLengthChanged(androidx.databinding.ObservableInt ObservableMaxLength, int fieldId) {
        // Only a whole-value notification marks bit 0x2. Any other field id returns false and
        // leaves the views untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onInputTextChanged(androidx.databinding.ObservableField<java.lang.String> ObservableInputText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a text edit or set arriving
            // mid-pass marks new bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // maxLength.get()
        int maxLengthGet = 0;
        // inputText.get()
        java.lang.String inputTextGet = null;
        // maxLength
        androidx.databinding.ObservableInt maxLength = this.maxLength;
        // Theme.b4Color
        int ThemeB4Color = 0;
        // Theme
        cn.galvizo.acg.helper.theme.ThemeColors Theme = null;
        // Theme.t3Color
        int ThemeT3Color = 0;
        // Theme.l2Color
        int ThemeL2Color = 0;
        // Theme.t1Color
        int ThemeT1Color = 0;
        // Theme.c1Color
        int ThemeC1Color = 0;
        // Theme.shapeRoundDialogBg
        int ThemeShapeRoundDialogBg = 0;
        // inputText
        androidx.databinding.ObservableField<java.lang.String> inputText = this.inputText;
        // Theme.imgIconQuotePopClose
        int ThemeImgIconQuotePopClose = 0;
        // Theme != null
        boolean TheamJavaLangObjectNull = false;
        // (integer maxLength.get()) > (0)
        boolean maxLengthGetIntegerGt0 = false;
        // inputText.get().trim()
        java.lang.String inputTextGetTrim = null;
        // inputText.get().trim().length()
        int inputTextGetTrimLength = 0;
        // inputText.get().trim().length() > maxLength.get()
        boolean inputTextGetTrimLengthGtMaxLengthGet = false;
        // (inputText.get().length()) > (0)
        boolean inputTextGetLengthGt0 = false;
        // inputText.get().trim().length() + "/" + maxLength.get()
        java.lang.String lengthCounterText = null;

        // Mask 0x9 means a theme change or a full pass. A null theme leaves every color and
        // resource at 0.
        if ((dirtyFlags & 0x9L) != 0) {
            // Theme = ThemeUtil.themeHolder.get()
            androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            updateRegistration(0, ThemeHolder);
            if (ThemeHolder != null) {
                Theme = ThemeHolder.get();
            }

            TheamJavaLangObjectNull = (Theme) != (null);
            if (TheamJavaLangObjectNull) {
                ThemeT1Color = Theme.t1Color;

                ThemeB4Color = Theme.b4Color;

                ThemeShapeRoundDialogBg = Theme.shapeRoundDialogBg;

                ThemeT3Color = Theme.t3Color;

                ThemeL2Color = Theme.l2Color;

                ThemeImgIconQuotePopClose = Theme.imgIconQuotePopClose;

                ThemeC1Color = Theme.c1Color;
            }
        }

        // Mask 0xe covers maxLength, inputText or a full pass. Both observables are read even when
        // only one changed, because the counter string and the over-limit flag need both values.
        if ((dirtyFlags & 0xeL) != 0) {
            if (maxLength != null) {
                // read maxLength.get()
                maxLengthGet = maxLength.get();
            }
            if (inputText != null) {
                // read inputText.get()
                inputTextGet = inputText.get();
            }
            // read (integer maxLength.get()) > (0)
            maxLengthGetIntegerGt0 = (dirtyFlags & 0xaL) != 0 && (maxLengthGet) > (0);

            if (inputTextGet != null) {
                // read inputText.get().trim()
                inputTextGetTrim = inputTextGet.trim();
            }
            // A null inputText, or a null value inside it, leaves the trimmed length at 0.
            if (inputTextGetTrim != null) {
                // read inputText.get().trim().length()
                inputTextGetTrimLength = inputTextGetTrim.length();
            }
            // Example: inputText "  abc " with maxLength 5 trims to "abc", giving "3/5" and an
            // over-limit flag of false, since 3 > 5 fails. With no maxLength bound the limit reads
            // 0, so "abc" gives "3/0" and the flag is true.
            lengthCounterText = inputTextGetTrimLength + "/";
            // read inputText.get().trim().length() > maxLength.get()
            inputTextGetTrimLengthGtMaxLengthGet = (inputTextGetTrimLength) > (maxLengthGet);
            lengthCounterText = lengthCounterText + maxLengthGet;

            if ((dirtyFlags & 0xcL) != 0) {
                // read (inputText.get()) != (null) and (inputText.get().length()) > (0)
                inputTextGetLengthGt0 = (inputTextGet != null ? inputTextGet.length() : 0) > 0;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Theme colors go to ten views; warningContainer takes none.
            cn.galvizo.acg.share.binding.BindingAdapters.bindBackgroundColor(this.titleText, ThemeB4Color);
            cn.galvizo.acg.share.binding.BindingAdapters.bindBackgroundColor(this.counterText, ThemeB4Color);
            this.inputEdit.setHintTextColor(ThemeT3Color);
            this.inputEdit.setTextColor(ThemeT1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeL2Color));
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.clearIcon, ThemeImgIconQuotePopClose);
            this.inputContainer.setBackgroundResource(ThemeShapeRoundDialogBg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.underlineView, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeL2Color));
            this.lengthText.setTextColor(ThemeC1Color);
            this.hintLabel.setTextColor(ThemeT3Color);
            this.errorText.setTextColor(ThemeT1Color);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, inputTextGet);
            // The clear icon's flag depends only on inputText, so it is refreshed under the same
            // 0xc mask as the EditText's text.
            cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.clearIcon, inputTextGetLengthGt0);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full pass installs the watcher, so it is attached once after construction or
            // invalidateAll rather than on every text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, inputEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // warningContainer depends only on maxLength being above 0, not on the text.
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.warningContainer, maxLengthGetIntegerGt0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // lengthText's visibility flag and hintLabel's counter string are refreshed together
            // whenever either input changes.
            cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.lengthText, inputTextGetTrimLengthGtMaxLengthGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintLabel, lengthCounterText);
        }
    }
}
