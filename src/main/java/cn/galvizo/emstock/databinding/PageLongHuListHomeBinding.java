/*
 * Declares the views and the bindable LonghuHintViewModel variable for a page built from a tab
 * indicator, a frame container and a page switcher. A concrete subclass passes the inflated views
 * through the protected constructor and implements setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.suspensionAnalyze.longhulist.LonghuHintViewModel;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class PageLongHuListHomeBinding extends ViewDataBinding {

   @NonNull
   public final TabPageIndicator tabIndicator;

   @NonNull
   public final FrameLayout contentContainer;

   @Bindable
   protected LonghuHintViewModel viewModel;

   @NonNull
   public final PageSwitcher pager;

   protected PageLongHuListHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
         ,TabPageIndicator tabIndicator ,FrameLayout contentContainer ,PageSwitcher pager) {
      super(_bindingComponent, _root, _localFieldCount);
      this.tabIndicator = tabIndicator;
      this.contentContainer = contentContainer;
      this.pager = pager;
   }

   public abstract void setViewModel(@Nullable LonghuHintViewModel ViewModel);
}
