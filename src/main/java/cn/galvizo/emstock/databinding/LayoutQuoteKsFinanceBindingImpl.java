/*
 * Binds a vertical layout holding an included multi-title header and a QuoteKsViewPager to a
 * QuoteKsStoryViewModel, so the header's title follows the model's dateText. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * copies and clears those bits under the object lock and reapplies only the affected values. The
 * included header is invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this binding.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel;
import cn.galvizo.emstock.BR;

public class LayoutQuoteKsFinanceBindingImpl extends LayoutQuoteKsFinanceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, contains the include_quote_ks_title_multi layout at binding index 1,
        // and the view mapped by id below lands at index 2, giving the three slots passed to
        // mapBindings.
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
     * All bits start set, and the constructor's invalidateAll then narrows this to 0x8, the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public LayoutQuoteKsFinanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutQuoteKsFinanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is the dateText observable and 1 the included header,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (cn.galvizo.emstock.databinding.IncludeQuoteKsTitleMultiBinding) bindings[1]
                , (cn.galvizo.acg.act.quote.component.klinestory.QuoteKsViewPager) bindings[2]
        );
        setContainedBinding(includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns only 0x8 rather than OR-ing, because that bit alone passes the 0xd check in
            // executeBindings and forces the title to be recomputed.
            mDirtyFlags = 0x8L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeTitle((cn.galvizo.emstock.databinding.IncludeQuoteKsTitleMultiBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> ObservableText, int fieldId) {
        // Only whole-object notifications (BR._all) mark bit 0x1, and a notification naming any
        // other property id returns false without marking anything.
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
        // Variable id 287 is the only one this layout accepts. Any other id leaves state untouched
        // and returns false, and a value of another type fails the cast.
        if (287 == variableId) {
            setViewModel((QuoteKsStoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QuoteKsStoryViewModel ViewModel) {
        this.story = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 set above lies inside mask 0xd, so the next pass reads the new model's dateText.
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means bits set while this pass runs stay in
            // mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelDateTextGet = null;
        cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel ViewModel = story;
        androidx.databinding.ObservableField<java.lang.String> ViewModelDateText = null;

        // Mask 0xd joins a new dateText value (0x1), a new view model (0x4) and a full refresh
        // (0x8). A change flagged only by the header (0x2) skips this block and just runs the
        // header's own bindings below.
        if ((dirtyFlags & 0xdL) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.dateText
                    ViewModelDateText = ViewModel.dateText;
                }
                // Re-points local field 0 at the current model's dateText, so after a model swap
                // the listener follows the new observable. With no model, null is registered and
                // setTitle receives null.
                updateRegistration(0, ViewModelDateText);


                if (ViewModelDateText != null) {
                    // read ViewModel.dateText.get()
                    ViewModelDateTextGet = ViewModelDateText.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.includeTitle.setTitle(ViewModelDateTextGet);
        }
        // Runs the header's pending bindings in this same pass, after its title has been set.
        executeBindingsOn(includeTitle);
    }

    /**
     * Alias that routes through setViewModel, so the dirty bit, property notification and rebind
     * request all still happen.
     */
    public void setStory(@Nullable QuoteKsStoryViewModel value) {
        setViewModel(value);
    }
}
