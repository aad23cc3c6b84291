package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import cn.galvizo.acg.share.model.Goods;

/**
 * Binds layout/view_kgame_share: the root and 2 views, found by their binding tags.
 */
public class ViewKgameShareBindingImpl extends ViewKgameShareBinding {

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
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private String mShareTitle;
    private String mShareUrl;
    private Goods mGoods;

    public ViewKgameShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven tagged views: index 0 the root, 1 and 2 the image views for the superclass, 3 to 6
        // the text views filled in executeBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewKgameShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two ImageViews must keep this order to match the superclass constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the tag mapBindings used to find that view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first bind, which fills all four texts.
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
        // Values arrive through the typed setters below; setVariable refuses every id.
        return false;
    }

    /**
     * All setters raise the same single bit, so changing any one value rebinds all four texts.
     */
    public void setShareTitle(@Nullable String shareTitle) {
        // The field is written before the flag is raised, so the scheduled bind reads the new
        // value.
        this.mShareTitle = shareTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setShareUrl(@Nullable String shareUrl) {
        this.mShareUrl = shareUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setGoods(@Nullable Goods goods) {
        this.mGoods = goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * shareText and shareType are not declared here, so they are inherited from the superclass.
     */
    public void setShareText(@Nullable String shareText) {
        this.shareText = shareText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setShareType(@Nullable int shareType) {
        this.shareType = shareType;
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
        // Clearing the flag before the views are written means a setter called mid-bind raises it
        // again and gets another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // title: the stock; under it the game's dates (shareText to shareTitle); the rate in 0.01% and its word (shareUrl)
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, mGoods != null ? mGoods.getName() + " " + mGoods.getCode() : null);
        // A null shareText clears the line; a null mShareTitle is still joined and prints as the
        // word null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView4, shareText != null ? shareText + " 至 " + mShareTitle : null);
        // shareType 1234 becomes 12.34 and shows "12.34%"; -50 shows "-0.50%". Locale.US keeps a
        // dot as the decimal mark whatever the device locale.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView5, String.format(java.util.Locale.US, "%.2f%%", shareType / 100f));
        // A null mShareUrl leaves the view empty.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView6, mShareUrl);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
