package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/include_layout_titlebar_item_txt: the root and 13 views, found by their binding tags.
 */
public class IncludeLayoutTitlebarItemTxtBindingImpl extends IncludeLayoutTitlebarItemTxtBinding {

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

    public IncludeLayoutTitlebarItemTxtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus 13 views, in the order the base constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IncludeLayoutTitlebarItemTxtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6–9 go to quickNoteFour, One, Three and Two in that order, matching the base
        // constructor's parameter list.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ListView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once it has been mapped.
        this.mboundView0.setTag(null);
        this.itemText.setTag(null);
        this.listView.setTag(null);
        this.llHeaderSlidetabContent.setTag(null);
        this.llSearch.setTag(null);
        this.noteInput.setTag(null);
        this.quickNoteFour.setTag(null);
        this.quickNoteOne.setTag(null);
        this.quickNoteThree.setTag(null);
        this.quickNoteTwo.setTag(null);
        this.stokcAdd.setTag(null);
        this.text.setTag(null);
        this.titleTxt.setTag(null);
        this.tvHeaderPinned.setTag(null);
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
        // This returns false even for quoteRecord and viewModel. Values must be set through
        // setQuoteRecord and setViewModel.
        return false;
    }

    public void setQuoteRecord(@Nullable Object quoteRecord) {
        // The field is written before the flag. Both setters share bit 0x1, so either change leads
        // to one full pass.
        this.mQuoteRecord = quoteRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules the pass rather than binding immediately.
        requestRebind();
    }

    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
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
            // No view reads the stored variables here, so clearing the flag ends the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
