/*
 * Declares the binding for a financial search screen: a view model variable plus the digit and
 * English keyboard bindings, the root layout, the list and the title bar. Views are set once by
 * the constructor, and setViewModel is left abstract so the implementing class can set its flags
 * and rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.financial.search.FinancialSearchViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActivityFinancialSearchBinding extends ViewDataBinding {

    @Bindable
    protected FinancialSearchViewModel viewModel;

    /**
     * These are bindings for the two included keyboard layouts, not plain views, so each keeps its
     * own dirty state.
     */
    @NonNull
    public final IncludeKeyboardDigitBinding keyboardDigit;
    @NonNull
    public final IncludeKeyboardEnglishBinding keyboardEnglish;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;

    protected ActivityFinancialSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeKeyboardDigitBinding keyboardDigit
        , IncludeKeyboardEnglishBinding keyboardEnglish
        , RelativeLayout rootLayout
        , RecyclerView recyclerView
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyboardDigit = keyboardDigit;
        this.keyboardEnglish = keyboardEnglish;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable FinancialSearchViewModel viewModel);
}
