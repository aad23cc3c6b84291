/*
 * Abstract binding that only keeps final references to a page switcher and a title bar, supplied
 * once by its subclass, which also themes the title bar.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;

public abstract class ActFundCompanyAndManagerBinding extends ViewDataBinding {
  
  @NonNull
  public final PageSwitcher pageSwitcher;
  
  @NonNull
  public final TitleBar titleBar;
  
  protected ActFundCompanyAndManagerBinding(Object bindingComponent, View root, int localFieldCount, PageSwitcher pageSwitcher, TitleBar titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.pageSwitcher = pageSwitcher;
    this.titleBar = titleBar;
  }
}
