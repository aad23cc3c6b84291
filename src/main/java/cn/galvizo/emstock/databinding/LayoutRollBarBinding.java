/*
 * Base for the roll bar layout binding. Its constructor takes the receiver image view and the
 * RollBar, and it forwards only the component, root and field count upward.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.home.rollbar.RollBar;

public abstract class LayoutRollBarBinding extends ViewDataBinding {
  protected LayoutRollBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView receiver, RollBar rollBar) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
