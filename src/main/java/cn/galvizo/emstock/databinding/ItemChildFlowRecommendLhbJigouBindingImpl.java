package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ColorUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import cn.galvizo.acg.data.protocol.webapi.flowrecommend.LonghuJigou;

/**
 * Binds layout/item_child_flow_recommend_lhb_jigou: a 龙虎榜机构抢筹 card (position is its width) with the stock,
 * its change, how many institutions bought how much, and its tag.
 */
public class ItemChildFlowRecommendLhbJigouBindingImpl extends ItemChildFlowRecommendLhbJigouBinding {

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
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView changeText;
    @NonNull
    private final android.widget.TextView buyText;
    @NonNull
    private final android.widget.TextView tagText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemChildFlowRecommendLhbJigouBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 tagged views: the root at 0, rootLayout and contentLayout at 1 and 2, then the four
        // text views at 3 to 6. The casts below must follow this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChildFlowRecommendLhbJigouBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.changeText = (android.widget.TextView) bindings[4];
        this.changeText.setTag(null);
        this.buyText = (android.widget.TextView) bindings[5];
        this.buyText.setTag(null);
        this.tagText = (android.widget.TextView) bindings[6];
        this.tagText.setTag(null);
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
        return false;
    }

    /**
     * Null is allowed: executeBindings then clears every text and colours the change as for zero.
     */
    public void setJigou(@Nullable LonghuJigou Jigou) {
        this.mJigou = Jigou;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * Position is the card width in pixels, not an index; only values above 0 are applied.
     */
    public void setPosition(@Nullable int Position) {
        this.mPosition = Position;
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
        // Every pass rebinds all views, whichever setter marked the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }

        LonghuJigou jigou = mJigou;
        ViewGroup.LayoutParams params = mboundView0.getLayoutParams();
        // Width is set only for a positive position, so 320 gives width 320. A value of 0 or less
        // keeps the layout's own width.
        if (params != null && mPosition > 0) {
            params.width = mPosition;
        }
        // Shows name and code joined by one space; a missing stockInfo clears the text.
        TextViewBindingAdapter.setText(this.nameText, jigou != null && jigou.stockInfo != null ? jigou.stockInfo.name + " " + jigou.stockInfo.code : null);
        TextViewBindingAdapter.setText(this.changeText, jigou != null ? DataUtils.formatDecimal(jigou.changeRatio, "0.00") + "%" : null);
        // With no jigou, the colour is taken as for a change of 0d.
        this.changeText.setTextColor(ColorUtils.getColorByPoM(ThemeUtil.theme.get(), jigou != null ? jigou.changeRatio : 0d));
        // Reads as the institution count, then "家机构 买入", then the amount. For example, 3 gives
        // "3家机构 买入" followed by the formatted boughtSum.
        TextViewBindingAdapter.setText(this.buyText, jigou != null ? jigou.organizationCount + "家机构 买入" + DataUtils.formatKStoryAmount(jigou.boughtSum) : null);
        // The sales department tag wins; linkPlateTag shows only when that tag is null.
        TextViewBindingAdapter.setText(this.tagText, jigou != null ? (jigou.salesDepartmentTag != null ? jigou.salesDepartmentTag : jigou.linkPlateTag) : null);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
