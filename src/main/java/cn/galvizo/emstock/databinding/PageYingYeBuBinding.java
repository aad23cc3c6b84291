/*
 * Declares the views of a page with an input EditText and clear button, a container holding two
 * included keyboard bindings, a tab indicator and two RecyclerViews, along with a
 * YingYeBuViewModel variable. The constructor only stores the references a subclass passes in, and
 * setViewModel is left to that subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.suspensionAnalyze.longhulist.YingYeBuViewModel;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class PageYingYeBuBinding extends ViewDataBinding {

    // views
    @NonNull
    public final IncludeKeyboardDigitBinding digitKeyboard;
    /**
     * Both keyboard fields are child bindings of included layouts, not views; their root views are
     * reached through the binding.
     */
    @NonNull
    public final IncludeKeyboardEnglishBinding englishKeyboard;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final TabPageIndicator tabIndicator;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final RelativeLayout keyboardContainer;
    @NonNull
    public final RecyclerView stockList;
    @NonNull
    public final RecyclerView historyList;

    // variables
    @Bindable
    protected YingYeBuViewModel mViewModel;

    /**
     * The argument order must match the casts in the subclass constructor. stockList and
     * historyList share a type, so swapping them would still compile but bind the wrong lists.
     */
    protected PageYingYeBuBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  IncludeKeyboardDigitBinding digitKeyboard, IncludeKeyboardEnglishBinding englishKeyboard, EditText inputEdit,
                                  TabPageIndicator tabIndicator, ImageView clearButton,
                                  RelativeLayout keyboardContainer,
                                  RecyclerView stockList, RecyclerView historyList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.digitKeyboard = digitKeyboard;
        this.englishKeyboard = englishKeyboard;
        this.inputEdit = inputEdit;
        this.tabIndicator = tabIndicator;
        this.clearButton = clearButton;
        this.keyboardContainer = keyboardContainer;
        this.stockList = stockList;
        this.historyList = historyList;
    }

    public abstract void setViewModel(@Nullable YingYeBuViewModel ViewModel);
}
