package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.galvizo.acg.act.quote.ind.SwitchView;

/**
 * Binds layout/ind_setting_item: the root and 12 views, found by their binding tags.
 */
public class IndSettingItemBindingImpl extends IndSettingItemBinding {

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
    private final android.widget.LinearLayout mboundView0;

    public IndSettingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 tagged views: the root LinearLayout at 0, and the twelve passed to super at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IndSettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the tag order in the layout. The TextViews at 8 and 9 share a
        // type, as do the RadioButtons at 10 and 11, so a swap compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (View) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (RadioGroup) bindings[5]
            , (RelativeLayout) bindings[6]
            , (SwitchView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[11]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each view's binding tag is cleared once it is mapped, leaving the tag free for other
        // use.
        this.checkBox.setTag(null);
        this.divider.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.radioGroup.setTag(null);
        this.contentLayout.setTag(null);
        this.switchView.setTag(null);
        this.titleText.setTag(null);
        this.summaryText.setTag(null);
        this.optionOne.setTag(null);
        this.optionTwo.setTag(null);
        this.valueText.setTag(null);
        // Links root to this binding so the binding can later be found from the view.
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
        // The layout declares no variables, so every id is rejected and executeBindings only
        // clears the flags.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
