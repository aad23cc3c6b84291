package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/item_hushen_func_btns: the root and 0 views, found by their binding tags.
 */
public class ItemHushenFuncBtnsBindingImpl extends ItemHushenFuncBtnsBinding {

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
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemHushenFuncBtnsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus icon, name and tag, filling bindings[0..3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHushenFuncBtnsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: the theme is read but not observed, so a theme change alone does not
        // rebind this row.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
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
        boolean variableSet = true;
        // Only 176 is handled and it selects setListener; every other id returns false.
        if (176 == variableId) {
            setListener(variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFuncBtn(@Nullable Object funcBtn) {
        this.mFuncBtn = funcBtn;
        synchronized(this) {
            // Both setters set the same bit 0x1, so any change rebinds the name, tag, icon, colour
            // and click together.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setListener(@Nullable Object listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a setter during this pass triggers another
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object funcBtn = mFuncBtn;
        Object listener = mListener;
        // A value that is not a HuShenFuncBtn binds as no button: null name and tag, tag hidden,
        // icon 0 and no click.
        cn.galvizo.acg.act.market.business.ashare.pojo.HuShenFuncBtn btn = funcBtn instanceof cn.galvizo.acg.act.market.business.ashare.pojo.HuShenFuncBtn
                ? (cn.galvizo.acg.act.market.business.ashare.pojo.HuShenFuncBtn) funcBtn : null;
        String btnName = null;
        String btnTag = null;
        // Stays 0 when there is no button or no theme.
        int btnImgResId = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            cn.galvizo.acg.helper.theme.ThemeColors theme = cn.galvizo.acg.util.ThemeUtil.themeHolder.get();
            if (btn != null) {
                btnName = btn.getName();
                btnTag = btn.getTag();
                if (theme != null) {
                    // the button's themed icon
                    btnImgResId = cn.galvizo.acg.act.market.business.ashare.pojo.HuShenFuncBtn.getImgResId(theme, btn.getId());
                }
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, btnName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, btnTag);
            // isEmpty is true for both null and "", so a missing tag takes no space in the row.
            this.mboundView3.setVisibility(android.text.TextUtils.isEmpty(btnTag) ? View.GONE : View.VISIBLE);
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.mboundView1, btnImgResId);
            if (theme != null) {
                this.mboundView2.setTextColor(theme.t1Color);
            }
            // a tap hands the button to the page's listener
            this.mboundView0.setOnClickListener(btn == null || !(listener instanceof cn.galvizo.acg.share.ItemListener) ? null
                    : v -> ((cn.galvizo.acg.share.ItemListener<cn.galvizo.acg.act.market.business.ashare.pojo.HuShenFuncBtn>) listener).onItemClick(btn));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
