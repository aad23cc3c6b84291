/*
 * Binds a layout whose root LinearLayout holds an included multi-title layout and a
 * QuoteKsViewPager, and feeds the view model's observable title into that included binding.
 * setViewModel and the change callbacks only set bits in mDirtyFlags and call requestRebind.
 * executeBindings later takes and clears those bits, rereads the title when the mask asks for it,
 * and then runs the included binding's own pending work. invalidateAll marks everything dirty and
 * runs once during construction, so the first pass always writes the title.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutQuoteKsMarketReviewBindingImpl extends LayoutQuoteKsMarketReviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are three binding slots: 0 is the root, 1 is the included title layout placed
        // under root slot 0, and 2 is the pager found through the id map. mapBindings fills an
        // array of this size, so the count passed to it has to match.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_quote_ks_title_multi"}, new int[]{1}, new int[]{R.layout.include_quote_ks_title_multi});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298050, 2);
    }

    // views
    @NonNull
    private final LinearLayout container;

    /**
     * The bits are described in the flag mapping at the end of the class. The initial -1 is
     * replaced with the all bit when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public LayoutQuoteKsMarketReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutQuoteKsMarketReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots, 0 for viewModel.title and 1 for titleBinding, and they
        // must line up with the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (IncludeQuoteKsTitleMultiBinding) bindings[1]
                , (cn.galvizo.acg.act.quote.component.klinestory.QuoteKsViewPager) bindings[2]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);

        // Makes the included binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(titleBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the all bit, and every mask in executeBindings includes it, so the next pass
            // rereads and rewrites the title.
            mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, so it also rewrites everything on the next
        // pass.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because executeBindings flushes it
        // through executeBindingsOn.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Case 0 matches the updateRegistration(0, ...) call in executeBindings, which
                // keeps this slot pointed at the current title field.
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1:
                return onChangeTitleBinding((IncludeQuoteKsTitleMultiBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.CharSequence> Title, int fieldId) {
        // Only BR._all counts as a change here; a report for any other field id sets no bit and
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleBinding(IncludeQuoteKsTitleMultiBinding TitleBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 is not in the 0xd mask that executeBindings tests, so on its own it
                // rereads no title; the pass still calls executeBindingsOn for the included
                // binding.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 287 is accepted; any other id returns false and leaves the binding unchanged.
        if (287 == variableId) {
            setViewModel((cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel ViewModel) {
        // The model is stored before the 0x4 bit is set under the lock, so the pass that follows
        // reads the new model's title.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so bits set by callbacks during this pass
        // are kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence ViewModelTitleValue = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTitle = null;
        cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel ViewModel = mViewModel;

        // 0xd combines 0x1 (the title value changed), 0x4 (a new model) and 0x8 (all). For
        // example, after setViewModel the flags are 0x4, and 0x4 & 0xd is nonzero, so the title
        // field is read from the new model; a null model leaves it null.
        if ((dirtyFlags & 0xdL) != 0) {
            if (ViewModel != null) {
                // read ViewModel.title
                ViewModelTitle = ViewModel.title;
            }
            // updateRegistration moves the slot-0 listener to the current field, or drops it when
            // the field is null, so sets on an old model's field stop triggering rebinds.
            updateRegistration(0, ViewModelTitle);
            if (ViewModelTitle != null) {
                ViewModelTitleValue = ViewModelTitle.get();
            }
        }
        // The mask is the same as in the read above, so the title is written exactly when it was
        // reread. The CharSequence becomes a String, and null stays null.
        if ((dirtyFlags & 0xdL) != 0) {
            this.titleBinding.setTitle(ViewModelTitleValue != null ? ViewModelTitleValue.toString() : null);
        }
        // This runs after setTitle, so the included binding applies the new title in the same
        // pass.
        executeBindingsOn(titleBinding);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): titleBinding
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): all
    flag mapping end*/
}
