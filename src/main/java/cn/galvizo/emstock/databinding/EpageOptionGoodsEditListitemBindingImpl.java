package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.market.option.OptionEditItem;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

/**
 * Binds layout/epage_option_goods_edit_listitem: the stock's name and code, and the check box following the item's
 * selected flag.
 */
public class EpageOptionGoodsEditListitemBindingImpl extends EpageOptionGoodsEditListitemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // btn_check has no binding tag, so it is mapped by id into slot 3, after the three tagged
        // views in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_check, 3);
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public EpageOptionGoodsEditListitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EpageOptionGoodsEditListitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, holding the bean's selected flag.
        super(bindingComponent, root, 1, (android.widget.CheckBox) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; 0x1 means selected changed and 0x2 means the bean was
            // replaced.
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
        // The only variable; any other id is refused with false.
        if (BR.bean == variableId) {
            setBean((OptionEditItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBean(@Nullable OptionEditItem bean) {
        this.mBean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding about the change before the rebind is scheduled.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change of the selected flag counts; other field ids are ignored.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionEditItem bean = mBean;
        // Any bit reruns the check box, so a new bean registers its own selected flag in place of
        // the old one.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean selected = bean != null ? bean.selected : null;
            updateRegistration(0, selected);
            // A null bean or a null selected flag leaves the box unchecked.
            CompoundButtonBindingAdapter.setChecked(this.btnCheck, selected != null && selected.get());
        }
        // A selected-flag change alone (0x1) skips the texts; only a new bean or a full rebind
        // sets them.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null bean or null goods clears both texts.
            TextViewBindingAdapter.setText(this.mboundView1, bean != null && bean.goods != null ? bean.goods.goodsName.get() : null);
            TextViewBindingAdapter.setText(this.mboundView2, bean != null && bean.goods != null ? bean.goods.goodsCode.get() : null);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
