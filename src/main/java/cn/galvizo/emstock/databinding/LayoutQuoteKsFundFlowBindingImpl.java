/*
 * Connects a vertical layout containing an included multi-title header and a QuoteKsViewPager to a
 * QuoteKsStoryViewModel, so the header's title tracks the model's dateText. Changes are recorded
 * as bits in mDirtyFlags and a rebind is requested. executeBindings takes and clears the bits
 * under the lock, rereads dateText if a relevant bit is set, then runs the header's own bindings.
 * The header shares this binding's invalidation, pending check and lifecycle owner.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel;
import cn.galvizo.emstock.BR;

public class LayoutQuoteKsFundFlowBindingImpl extends LayoutQuoteKsFundFlowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots for mapBindings: the root at 0, the included include_quote_ks_title_multi
        // layout at 1, and the view found by id at 2, which is cast to the pager.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"include_quote_ks_title_multi"}
                , new int[]{1}
                , new int[]{cn.galvizo.emstock.R.layout.include_quote_ks_title_multi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298050, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit starts set until the constructor's invalidateAll narrows the value to the
     * full-refresh bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public LayoutQuoteKsFundFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutQuoteKsFundFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (cn.galvizo.emstock.databinding.IncludeQuoteKsTitleMultiBinding) bindings[1]
                , (cn.galvizo.acg.act.quote.component.klinestory.QuoteKsViewPager) bindings[2]
        );
        // Makes the header a contained child of this binding.
        setContainedBinding(titleBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone satisfies the 0xd mask, so the title is recomputed, and the header is
            // invalidated as well.
            mDirtyFlags = 0x8L;
        }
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
        // Pending work in the header also keeps this binding pending.
        if (titleBinding.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the registered dateText observable (bit 0x1), and id 1 is the header
        // binding (bit 0x2).
        switch (localFieldId) {
            case 0:
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeTitle((cn.galvizo.emstock.databinding.IncludeQuoteKsTitleMultiBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> ObservableText, int fieldId) {
        // A BR._all notification is the only kind that marks a bit, and any other kind returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(cn.galvizo.emstock.databinding.IncludeQuoteKsTitleMultiBinding Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 287 is handled, and anything else returns false and changes nothing.
        if (287 == variableId) {
            setViewModel((QuoteKsStoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QuoteKsStoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // The view-model bit 0x4 falls inside 0xd, so the next pass reads the new model's
        // dateText.
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock keeps bits set during the pass for the
            // following one.
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelDateTextGet = null;
        cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelDateText = null;

        // 0xd joins 0x1, 0x4 and 0x8. The header-only bit 0x2 is excluded, so such a change only
        // reaches executeBindingsOn below.
        if ((dirtyFlags & 0xdL) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.dateText
                    ViewModelDateText = ViewModel.dateText;
                }
                // The registration follows the current model's dateText. With no model, null is
                // registered and the header's title is set to null.
                updateRegistration(0, ViewModelDateText);


                if (ViewModelDateText != null) {
                    // read ViewModel.dateText.get()
                    ViewModelDateTextGet = ViewModelDateText.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.titleBinding.setTitle(ViewModelDateTextGet);
        }
        // Executes the header's own bindings after its title has been set in this pass.
        executeBindingsOn(titleBinding);
    }
}
