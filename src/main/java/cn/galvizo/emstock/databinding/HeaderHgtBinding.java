/*
 * Declares the abstract binding for a header with two layouts and six bindable variables: four
 * ObservableLong totals, a goods list, and a GoodsClickListener view model. Subclasses implement
 * the six setters and pass the inflated views into the constructor, which stores them in public
 * final fields. Callers set values through those setters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderHgtBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.LinearLayout leftLayout;
  @NonNull
  public final android.widget.LinearLayout rightLayout;
  // variables
  @Bindable
  protected androidx.databinding.ObservableLong mTotalVolume;
  @Bindable
  protected androidx.databinding.ObservableLong mTotalAmount;
  @Bindable
  protected androidx.databinding.ObservableLong mUpVolume;
  @Bindable
  protected androidx.databinding.ObservableLong mDownVolume;
  /**
   * A raw ObservableArrayList, so the element type is not checked at this level.
   */
  @Bindable
  protected androidx.databinding.ObservableArrayList mGoodsList;
  /**
   * The view model is typed as a GoodsClickListener.
   */
  @Bindable
  protected app.market.sort.GoodsClickListener mViewModel;


  /**
   * Second names for leftLayout and rightLayout; each pair refers to the same view object set in
   * the constructor.
   */
  public final android.widget.LinearLayout firstFundEntry;
  public final android.widget.LinearLayout secondFundEntry;
  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable slots the
   * subclass will register.
   */
  protected HeaderHgtBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.LinearLayout leftLayout
    , android.widget.LinearLayout rightLayout
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.firstFundEntry = this.leftLayout;
    this.secondFundEntry = this.rightLayout;
  }
  /**
   * Each setter is annotated to accept null; the protected fields above are where subclasses keep
   * the values they receive.
   */
  public abstract void setTotalVolume(@Nullable androidx.databinding.ObservableLong totalVolume);
  public abstract void setTotalAmount(@Nullable androidx.databinding.ObservableLong totalAmount);
  public abstract void setUpVolume(@Nullable androidx.databinding.ObservableLong upVolume);
  public abstract void setDownVolume(@Nullable androidx.databinding.ObservableLong downVolume);
  public abstract void setGoodsList(@Nullable androidx.databinding.ObservableArrayList goodsList);
  public abstract void setViewModel(@Nullable app.market.sort.GoodsClickListener viewModel);
}
