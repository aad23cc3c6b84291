/*
 * Base binding for a layout whose only exposed view is a GridView, assigned once in the
 * constructor, with no bindable variables.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutHomepageGridviewBinding extends ViewDataBinding {
  @NonNull
  public final GridView gridView;

  protected LayoutHomepageGridviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
  }
}
