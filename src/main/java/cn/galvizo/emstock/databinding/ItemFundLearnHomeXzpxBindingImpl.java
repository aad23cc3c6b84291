package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/item_fund_learn_home_xzpx: the root and 0 views, found by their binding tags.
 */
public class ItemFundLearnHomeXzpxBindingImpl extends ItemFundLearnHomeXzpxBinding {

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

    public ItemFundLearnHomeXzpxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, cover, title and count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFundLearnHomeXzpxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        if (cn.galvizo.emstock.BR.data == variableId) {
            // The cast throws ClassCastException for another type; null is accepted and hides the
            // card.
            setData((cn.galvizo.acg.data.protocol.webapi.fund.FundCourseBag) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable cn.galvizo.acg.data.protocol.webapi.fund.FundCourseBag data) {
        this.mData = data;
        synchronized(this) {
            // Marks bit 0x2 while invalidateAll uses 0x1; executeBindings rebinds everything
            // either way.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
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
        // Read once so visibility, texts and cover all come from the same bag.
        cn.galvizo.acg.data.protocol.webapi.fund.FundCourseBag data = mData;
        // A slot without a bag stays out of the page.
        getRoot().setVisibility(data == null ? View.GONE : View.VISIBLE);
        titleText.setText(data == null ? null : data.title);
        // For a bag with videoSum 12 the count reads "共12课".
        countText.setText(data == null ? null : "共" + data.videoSum + "课");
        // A null or empty cover URI leaves whatever image the view already shows.
        if (data != null && data.coverImg != null && data.coverImg.length() > 0) {
            coverImage.setImageURI(data.coverImg);
        }
        // Without a theme the colors stay as they were; the theme is not observed, so a change
        // shows only on the next pass.
        if (cn.galvizo.acg.util.ThemeUtil.getTheme() != null) {
            titleText.setTextColor(cn.galvizo.acg.util.ThemeUtil.getTheme().textColor);
            countText.setTextColor(cn.galvizo.acg.util.ThemeUtil.getTheme().t3Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
