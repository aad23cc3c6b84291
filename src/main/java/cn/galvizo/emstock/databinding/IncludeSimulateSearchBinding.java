/*
 * Declares the search panel's binding surface: the views its layout exposes and three bindable
 * values (a goods list, a visibility flag and a list adapter). A concrete binding implements the
 * abstract setters to store these values and push them into the views. Each view is reachable
 * under two names that hold the same instance.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.search.SeachPageAdapter;
import cn.galvizo.acg.share.model.Goods;

public abstract class IncludeSimulateSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resultText;

  /** The trade pages' names: the search box, the result list, and the clear-history text. */
  public final EditText etSearch;

  /**
   * Holds the same RecyclerView as recyclerView; the constructor fills both from one argument.
   */
  public final RecyclerView rvSearch;

  /**
   * Holds the same TextView as resultText, and is assigned from the same constructor argument.
   */
  public final TextView btnClearHistory;

  @Bindable
  protected ObservableArrayList<Goods> goodsList;

  @Bindable
  protected boolean visible;

  @Bindable
  protected SeachPageAdapter adapter;

  /**
   * The base ViewDataBinding receives the root and the count of observed local fields; the rest of
   * the constructor only fills the view fields.
   */
  protected IncludeSimulateSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchEdit, RecyclerView recyclerView, TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.etSearch = searchEdit;
    this.rvSearch = recyclerView;
    this.btnClearHistory = resultText;
    this.recyclerView = recyclerView;
    this.resultText = resultText;
  }

  public abstract void setGoodsList(@Nullable ObservableArrayList<Goods> goodsList);

  public abstract void setVisible(boolean visible);

  public abstract void setAdapter(@Nullable SeachPageAdapter adapter);
}
