/*
 * Abstract binding that only keeps final references to a tab indicator, a page switcher and a
 * title bar, each handed in once by its subclass, which themes the indicator and title bar.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class ActFivestarbandHomeBinding extends ViewDataBinding {
  
  @NonNull
  public final TabPageIndicator tabIndicator;
  
  @NonNull
  public final PageSwitcher pageSwitcher;
  
  @NonNull
  public final TitleBar titleBar;
  
  protected ActFivestarbandHomeBinding(Object bindingComponent, View root, int localFieldCount, TabPageIndicator tabIndicator, PageSwitcher pageSwitcher, TitleBar titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.tabIndicator = tabIndicator;
    this.pageSwitcher = pageSwitcher;
    this.titleBar = titleBar;
  }
}
