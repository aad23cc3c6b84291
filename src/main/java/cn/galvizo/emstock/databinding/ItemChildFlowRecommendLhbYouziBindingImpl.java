package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.List;
import cn.galvizo.acg.data.protocol.webapi.flowrecommend.LonghuDepartment;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ColorUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import cn.galvizo.acg.data.protocol.webapi.flowrecommend.LonghuYouzi;

/**
 * Binds layout/item_child_flow_recommend_lhb_youzi: a 龙虎榜游资出击 card (position is its width): the first two
 * buying departments with their tags, then the stock with its change, win rate and amount bought.
 */
public class ItemChildFlowRecommendLhbYouziBindingImpl extends ItemChildFlowRecommendLhbYouziBinding {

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
    private final android.widget.TextView firstName;
    @NonNull
    private final android.widget.TextView firstTag;
    @NonNull
    private final android.widget.TextView secondName;
    @NonNull
    private final android.widget.TextView secondTag;
    @NonNull
    private final android.widget.TextView stockText;
    @NonNull
    private final android.widget.TextView rateText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemChildFlowRecommendLhbYouziBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 tagged views: the root at 0, rootLayout, leftLayout and rightLayout at 1 to 3, then
        // six text views at 4 to 9 in the order cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChildFlowRecommendLhbYouziBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.firstName = (android.widget.TextView) bindings[4];
        this.firstName.setTag(null);
        this.firstTag = (android.widget.TextView) bindings[5];
        this.firstTag.setTag(null);
        this.secondName = (android.widget.TextView) bindings[6];
        this.secondName.setTag(null);
        this.secondTag = (android.widget.TextView) bindings[7];
        this.secondTag.setTag(null);
        this.stockText = (android.widget.TextView) bindings[8];
        this.stockText.setTag(null);
        this.rateText = (android.widget.TextView) bindings[9];
        this.rateText.setTag(null);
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
     * A null youzi clears every text, hides leftLayout and colours the stock text as for a zero
     * change.
     */
    public void setYouzi(@Nullable LonghuYouzi Youzi) {
        this.mYouzi = Youzi;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * Position is the card width in pixels; only values above 0 are applied.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }

        LonghuYouzi youzi = mYouzi;
        ViewGroup.LayoutParams params = mboundView0.getLayoutParams();
        // A position of 0 or less leaves the width from the layout.
        if (params != null && mPosition > 0) {
            params.width = mPosition;
        }
        // Only the first two departments are shown and later entries are ignored. A null or short
        // list leaves the missing slots empty.
        List<LonghuDepartment> departments = youzi != null ? youzi.boughtSalesDepartments : null;
        LonghuDepartment first = departments != null && departments.size() > 0 ? departments.get(0) : null;
        LonghuDepartment second = departments != null && departments.size() > 1 ? departments.get(1) : null;
        TextViewBindingAdapter.setText(this.firstName, first != null ? first.departName : null);
        TextViewBindingAdapter.setText(this.firstTag, first != null ? first.departTag : null);
        TextViewBindingAdapter.setText(this.secondName, second != null ? second.departName : null);
        TextViewBindingAdapter.setText(this.secondTag, second != null ? second.departTag : null);
        // leftLayout is shown only when a second department exists; with one department or none,
        // it is gone.
        this.leftLayout.setVisibility(second != null ? View.VISIBLE : View.GONE);
        // Name, two spaces, then the change formatted with "0.00" and a "%". A missing stockInfo
        // clears the whole text, change included.
        TextViewBindingAdapter.setText(this.stockText, youzi != null && youzi.stockInfo != null
                ? youzi.stockInfo.name + "  " + DataUtils.formatDecimal(youzi.changeRatio, "0.00") + "%" : null);
        // The colour still follows changeRatio when stockInfo is null; only a null youzi falls
        // back to 0d.
        this.stockText.setTextColor(ColorUtils.getColorByPoM(ThemeUtil.theme.get(), youzi != null ? youzi.changeRatio : 0d));
        // Reads "胜率 " and the formatted win rate, then two spaces, "买入" and the formatted
        // boughtSum.
        TextViewBindingAdapter.setText(this.rateText, youzi != null ? "胜率 " + DataUtils.formatFloat2Percent(youzi.winRate)
                + "  买入" + DataUtils.formatKStoryAmount(youzi.boughtSum) : null);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
