/*
 * Base type of a four-column header row binding: exposes the four header TextViews as public
 * non-null fields, which a subclass passes in from its mapped views through the protected
 * constructor along with its observable-slot count.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHaogulistHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText1;

  @NonNull
  public final TextView headerText2;

  @NonNull
  public final TextView headerText3;

  @NonNull
  public final TextView headerText4;

  protected ItemHaogulistHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText1, TextView headerText2, TextView headerText3, TextView headerText4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText1 = headerText1;
    this.headerText2 = headerText2;
    this.headerText3 = headerText3;
    this.headerText4 = headerText4;
  }
}
