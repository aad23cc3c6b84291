/*
 * Declares the binding for the longhu search screen: fields for the search input, three lists, a
 * container, a title bar and four included keyboard bindings, plus the bound view model. A
 * concrete subclass fills these fields through the constructor and supplies setViewModel.
 * getViewModel returns whatever was last stored in mViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.search.longhu.LonghuSearchViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

/**
 * The view fields are final and set once in the constructor, so each keeps the same view for the
 * life of the binding.
 */
public abstract class ActLonghuSearchBinding extends ViewDataBinding {
    @NonNull
    public final IncludeKeyboardDigitBinding keyboardDigit;
    @NonNull
    public final IncludeKeyboardEnglishBinding keyboardEnglish;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final IncludeKeyboardTradeCountBinding keyboardTradeCount;
    @NonNull
    public final IncludeKeyboardTradePriceBinding keyboardTradePrice;
    @NonNull
    public final RelativeLayout layoutContainer;
    @NonNull
    public final RecyclerView searchResultList;
    @NonNull
    public final RecyclerView searchHistoryList;
    @NonNull
    public final RecyclerView hotSearchList;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Stays null until a subclass stores a value here, since the constructor does not set it.
     */
    @Bindable
    protected LonghuSearchViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observables the subclass may
     * register. Every other argument is stored as given, in parameter order.
     */
    protected ActLonghuSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeKeyboardDigitBinding keyboardDigit, IncludeKeyboardEnglishBinding keyboardEnglish
        , EditText searchInput, IncludeKeyboardTradeCountBinding keyboardTradeCount
        , IncludeKeyboardTradePriceBinding keyboardTradePrice, RelativeLayout layoutContainer
        , RecyclerView searchResultList, RecyclerView searchHistoryList
        , RecyclerView hotSearchList, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyboardDigit = keyboardDigit;
        this.keyboardEnglish = keyboardEnglish;
        this.searchInput = searchInput;
        this.keyboardTradeCount = keyboardTradeCount;
        this.keyboardTradePrice = keyboardTradePrice;
        this.layoutContainer = layoutContainer;
        this.searchResultList = searchResultList;
        this.searchHistoryList = searchHistoryList;
        this.hotSearchList = hotSearchList;
        this.titleBar = titleBar;
    }

    /**
     * getViewModel reads only mViewModel, so what it returns depends on the subclass storing the
     * value there.
     */
    public abstract void setViewModel(@Nullable LonghuSearchViewModel ViewModel);

    /**
     * Returns null if no value has been stored yet.
     */
    @Nullable
    public LonghuSearchViewModel getViewModel() {
        return mViewModel;
    }

}
