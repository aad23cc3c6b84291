/*
 * Declares the view handles that the edit-add popup binding exposes: an action text, a primary and
 * a secondary text, a container and a list. The constructor only passes the root and local field
 * count to ViewDataBinding and stores the five views it is given.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopOptionalFieldEditAddBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  protected PopOptionalFieldEditAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, TextView primaryText, LinearLayout container, RecyclerView listView,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.primaryText = primaryText;
    this.container = container;
    this.listView = listView;
    this.secondaryText = secondaryText;
  }
}
