package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.emstock.R;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import cn.galvizo.acg.act.search.longhu.LonghuSearchViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

/**
 * Binds layout/act_longhu_search: the root and 10 views, found by their binding tags.
 */
public class ActLonghuSearchBindingImpl extends ActLonghuSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 binding slots. Indices 1, 2, 4 and 5 are the included keyboards inside the root
        // (index 0); 3 and 6 to 10 are ordinary views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"include_keyboard_digit", "include_keyboard_english", "include_keyboard_trade_count", "include_keyboard_trade_price"},
            new int[] {1, 2, 4, 5},
            new int[] {R.layout.include_keyboard_digit, R.layout.include_keyboard_english, R.layout.include_keyboard_trade_count, R.layout.include_keyboard_trade_price});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActLonghuSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActLonghuSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields. The cast order must match the setIncludes indices above, or a keyboard
        // binding would be cast from a plain view.
        super(bindingComponent, root, 0
            , (IncludeKeyboardDigitBinding) bindings[1]
            , (IncludeKeyboardEnglishBinding) bindings[2]
            , (EditText) bindings[3]
            , (IncludeKeyboardTradeCountBinding) bindings[4]
            , (IncludeKeyboardTradePriceBinding) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[9]
            , (TitleBar) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each included keyboard's binding to this one, so it is rebound along with this
        // binding.
        setContainedBinding(this.keyboardDigit);
        setContainedBinding(this.keyboardEnglish);
        this.searchInput.setTag(null);
        setContainedBinding(this.keyboardTradeCount);
        setContainedBinding(this.keyboardTradePrice);
        this.layoutContainer.setTag(null);
        this.searchResultList.setTag(null);
        this.searchHistoryList.setTag(null);
        this.hotSearchList.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Full invalidation cascades into every included keyboard.
        keyboardDigit.invalidateAll();
        keyboardEnglish.invalidateAll();
        keyboardTradeCount.invalidateAll();
        keyboardTradePrice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any included keyboard still has dirty bits.
        if (keyboardDigit.hasPendingBindings()) {
            return true;
        }
        if (keyboardEnglish.hasPendingBindings()) {
            return true;
        }
        if (keyboardTradeCount.hasPendingBindings()) {
            return true;
        }
        if (keyboardTradePrice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The view model cannot be set by id here; setViewModel must be called directly.
        return false;
    }

    /**
     * Marks 0x1, though no view expression reads the view model.
     */
    public void setViewModel(@Nullable LonghuSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so each included keyboard observes with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        keyboardDigit.setLifecycleOwner(lifecycleOwner);
        keyboardEnglish.setLifecycleOwner(lifecycleOwner);
        keyboardTradeCount.setLifecycleOwner(lifecycleOwner);
        keyboardTradePrice.setLifecycleOwner(lifecycleOwner);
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
        // Runs each keyboard's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(keyboardDigit);
        executeBindingsOn(keyboardEnglish);
        executeBindingsOn(keyboardTradeCount);
        executeBindingsOn(keyboardTradePrice);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
