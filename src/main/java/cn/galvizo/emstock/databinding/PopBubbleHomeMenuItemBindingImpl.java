package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.home.MenuExpandModel;
import cn.galvizo.acg.data.protocol.webapi.home.MenuTipsButtonModel;

/**
 * Binds layout/pop_bubble_home_menu_item from the menu's tips model: the tip text, the two buttons' and the
 * checkbox's words (each shown only when the model has it) and the checkbox's state.
 * Dirty bits: 0x1 checked, 0x2 model, 0x4 invalidate-all.
 */
public class PopBubbleHomeMenuItemBindingImpl extends PopBubbleHomeMenuItemBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView tipsText;

    public PopBubbleHomeMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the two buttons, the bubble and the checkbox at 1 to 4, and
        // the tips text at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private PopBubbleHomeMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.CheckBox) bindings[4]);
        // The binding tags were only needed by mapBindings to find the views. Clearing them leaves
        // each view's tag free for callers.
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.bubble.setTag(null);
        this.checkbox.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tipsText = (TextView) bindings[5];
        this.tipsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them. This is harmless because
            // executeBindings rewrites every view whatever bits are set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public void setChecked(@Nullable Object checked) {
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setModel(@Nullable Object model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A non-MenuExpandModel value, null included, binds as no model: no tip text and all three
        // controls gone.
        MenuExpandModel model = mModel instanceof MenuExpandModel ? (MenuExpandModel) mModel : null;
        TextViewBindingAdapter.setText(this.tipsText, model != null ? model.tipsText : null);
        // Views and models are matched by index, so both arrays must keep the same order and
        // length.
        TextView[] views = {btnLeft, btnRight, checkbox};
        MenuTipsButtonModel[] buttons = {model != null ? model.leftButton : null, model != null ? model.rightButton : null, model != null ? model.leftCheckbox : null};
        for (int i = 0; i < views.length; i++) {
            TextViewBindingAdapter.setText(views[i], buttons[i] != null ? buttons[i].text : null);
            views[i].setVisibility(buttons[i] != null ? View.VISIBLE : View.GONE);
        }
        this.checkbox.setChecked(Boolean.TRUE.equals(mChecked));
    }

    /**
     * Starts with every bit set so a binding is pending from construction. The constructor's
     * invalidateAll then narrows it to the invalidate-all bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
