package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/dialog_unbind_phone: the root and 9 views, found by their binding tags.
 */
public class DialogUnbindPhoneBindingImpl extends DialogUnbindPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView9;
    // the typed digits go back to verifyCode (@={verifyCode})
    private final androidx.databinding.InverseBindingListener phoneEditTextChanged = () -> {
        // With no verifyCode set, typed text is not stored anywhere.
        if (verifyCode != null) {
            verifyCode.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit));
        }
    };

    public DialogUnbindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers the root and nine views; index 9 is kept privately as mboundView9 and has no
        // public field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogUnbindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 for phone and 1 for verifyCode, the numbers passed to
        // updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (cn.galvizo.acg.widget.AlwaysSelectEndEdittext) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.phoneEdit.setTag(null);
        this.divider.setTag(null);
        this.phoneLayout.setTag(null);
        this.codeLayout.setTag(null);
        this.lineView.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Refuses every id: phone, message and verifyCode can be set only through their setters.
        return false;
    }

    public void setPhone(@Nullable androidx.databinding.ObservableField<java.lang.String> phone) {
        // Registering before the field is set moves observation from the old ObservableField to
        // the new one; null clears slot 0, after which the old field no longer triggers rebinds.
        updateRegistration(0, phone);
        this.phone = phone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setMessage(@Nullable String message) {
        // Not observed: a change to the text shows only after another setMessage or rebind.
        this.message = message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setVerifyCode(@Nullable androidx.databinding.ObservableField<java.lang.String> verifyCode) {
        updateRegistration(1, verifyCode);
        this.verifyCode = verifyCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field 0: the tip (phone), field 1: the typed digits (verifyCode)
        synchronized(this) {
            // Both slots share the one dirty bit and any change returns true, so either field
            // redraws all three texts.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared without being checked, so every pass rewrites all three views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // the bound phone with its hidden digits, the digits typed, and the tip under them
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, message);
        // TextViewBindingAdapter.setText skips equal text, so writing back the digits just typed
        // neither resets the cursor nor loops through the watcher.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, verifyCode != null ? verifyCode.get() : null);
        // A null phone field or value shows empty text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, phone != null ? phone.get() : null);
        // Replaces the watcher from the previous pass rather than adding one, so repeated binds
        // keep a single listener.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneEditTextChanged);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
