/*
 * Declares a row binding that holds a Goods and a FieldModel as bindable data and exposes the code
 * and name text views plus left and right containers to callers.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.share.model.Goods;

public abstract class ItemTradeviewBinding extends ViewDataBinding {
  @Bindable
  protected FieldModel fieldModel;
  @Bindable
  protected Goods goods;

  @NonNull
  public final LinearLayout leftLayout;
  @NonNull
  public final LinearLayout rightLayout;
  @NonNull
  public final TextView textName;
  @NonNull
  public final TextView textCode;

  /**
   * The four views are passed in by the subclass and kept final, so each one stays the same object
   * for the life of the binding.
   */
  protected ItemTradeviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textCode, TextView textName, LinearLayout leftLayout, LinearLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCode = textCode;
    this.textName = textName;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }
}
