/*
 * Declares the three bindable variables of a multiple-item card (the card listener, the haogu
 * config entry and the list info) and exposes its CardView and root LinearLayout for the subclass
 * to bind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.haogu.HaoguHomeCardAdapter;
import cn.galvizo.acg.act.haogu.HaoguInfo;
import cn.galvizo.acg.data.config.HaoguConfig;

public abstract class ItemHaoguHomeCardMultipleBinding extends ViewDataBinding {
  @Bindable
  protected HaoguHomeCardAdapter.CardListener mCardListener;

  @Bindable
  protected HaoguConfig.Haogu mHaoguConfig;

  @Bindable
  protected HaoguInfo.HaoguListInfo mMultipleItem;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Both view references come from the subclass's mapped bindings and are final, so they are set
   * once here.
   */
  protected ItemHaoguHomeCardMultipleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.rootLayout = rootLayout;
  }
}
