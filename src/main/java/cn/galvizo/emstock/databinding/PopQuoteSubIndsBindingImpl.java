/*
 * Binds a popup made of a root LinearLayout, two ImageViews, a bubble frame and a sub-indicator
 * recycler view to two integer variables, selectedSubIndex and selectedIndex. The constructor maps
 * the five views from the inflated root, clears their tags and calls invalidateAll, so the first
 * pass runs with the 0x4 flag set. Each setter stores its value, sets its own dirty bit, notifies
 * listeners and requests a rebind. executeBindings later copies and clears the flags under the
 * lock and writes each index into the visibility of one indicator.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.emstock.R;

public class PopQuoteSubIndsBindingImpl extends PopQuoteSubIndsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry an id but no binding expression. They land at indexes 3 and 4 of the
        // bindings array, which the constructor passes to the base class as the bubble frame and
        // the recycler view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.bg, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView firstIndicator;
    @NonNull
    private final android.widget.ImageView secondIndicator;

    public PopQuoteSubIndsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array. Indexes 0 to 2 are the root and
        // the two indicators, and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopQuoteSubIndsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cpiz.android.bubbleview.BubbleFrameLayout) bindings[3]
            , (cn.galvizo.acg.act.quote.ind.QuoteSubIndsRecyclerview) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags were needed only to find the views while mapping, so they are cleared once each
        // view is stored.
        this.rootLayout.setTag(null);
        this.firstIndicator = (android.widget.ImageView) bindings[1];
        this.firstIndicator.setTag(null);
        this.secondIndicator = (android.widget.ImageView) bindings[2];
        this.secondIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 is the bit with no variable behind it, and
                // because the masks 0x5 and 0x6 both include it, the next pass updates both
                // indicators.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 full-refresh bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 277 and 51 are the same ids the two setters pass to notifyPropertyChanged, and any
            // other id returns false. The cast unboxes, so a null or non-Integer variable throws.
            if (277 == variableId) {
                setSelectedSubIndex((int) variable);
            }
            else if (51 == variableId) {
                setSelectedIndex((int) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedIndex(int SelectedIndex) {
        this.selectedIndex = SelectedIndex;
        synchronized(this) {
            // The OR keeps any other pending bit. 0x2 on its own selects only the second indicator
            // in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setSelectedSubIndex(int SelectedSubIndex) {
        this.selectedSubIndex = SelectedSubIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is ever registered, so there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during the pass marks a
            // new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // localize variables for thread safety
            // SelectedSubIndex
            int SelectedSubIndex = this.selectedSubIndex;
            // SelectedIndex
            int SelectedIndex = this.selectedIndex;

        // 0x5 is selectedSubIndex (0x1) or the full-refresh bit (0x4). For example, after only
        // setSelectedIndex the flags are 0x2, so this block is skipped and only the next one runs.
        if ((dirtyFlags & 0x5L) != 0) {
            this.firstIndicator.setVisibility(SelectedSubIndex);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.secondIndicator.setVisibility(SelectedIndex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SelectedSubIndex
        flag 1 (0x2L): SelectedIndex
        flag 2 (0x4L): null
    flag mapping end*/
}
