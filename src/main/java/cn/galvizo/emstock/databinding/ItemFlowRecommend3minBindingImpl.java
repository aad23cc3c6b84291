package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.util.DateUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.emstock.R;
import cn.galvizo.acg.data.protocol.webapi.flowrecommend.Stock3Min;

/**
 * Binds layout/item_flow_recommend_3min: a 3-minute stock video: its stock as title, the cover with the duration
 * (the included video block) and the publish date.
 */
public class ItemFlowRecommend3minBindingImpl extends ItemFlowRecommend3minBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include in the root (index 0) becomes its own binding in slot 1. That is why the
        // constructor casts bindings[1] to IncludeItemFlowRecommendVideoBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"include_item_flow_recommend_video"},
            new int[] {1},
            new int[] {R.layout.include_item_flow_recommend_video});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFlowRecommend3minBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, included video binding 1, title 2, time 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFlowRecommend3minBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IncludeItemFlowRecommendVideoBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.videoBinding);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too. Otherwise the cover and duration could stay stale while
        // this row's text redraws.
        videoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flag is 0.
        if (videoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public void setStock(@Nullable Stock3Min stock) {
        this.stock = stock;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner so both bindings follow one lifecycle.
        videoBinding.setLifecycleOwner(lifecycleOwner);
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

        // The field is read once so every view in this pass comes from the same stock, even if
        // setStock runs meanwhile.
        Stock3Min stock = this.stock;
        // A title is set only when both stock and stockInfo are non-null. Name "X" and code
        // "600000" give the prefix followed by "X（600000）" in full-width brackets. A null name or
        // code is concatenated as the text "null".
        TextViewBindingAdapter.setText(this.titleText, stock != null && stock.stockInfo != null
                ? "3分钟看懂" + stock.stockInfo.name + "（" + stock.stockInfo.code + "）" : null);
        // publishTime is formatted with the year-month-day pattern. A null stock clears the date.
        TextViewBindingAdapter.setText(this.timeText, stock != null ? DateUtils.formatInfoDate(stock.publishTime, DateUtils.mFormatDayY_M_D) : null);
        this.videoBinding.setImageUrl(stock != null ? stock.defaultImageLink : null);
        // A null stock gives a null image URL and a duration of 0L.
        this.videoBinding.setDuration(stock != null ? stock.duration : 0L);
        // Runs the child's pending bindings now, so the cover and duration change in the same pass
        // as the title and date.
        executeBindingsOn(this.videoBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
