/*
 * Declares the footer binding's bindable SectionGroupFooter slot. The Impl subclass's setFooter
 * stores it and schedules a rebind that rewrites the footer text.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.motif.SectionGroupFooter;

public abstract class FooterGroupdetailListBinding extends ViewDataBinding {
  @Bindable
  protected SectionGroupFooter footer;

  protected FooterGroupdetailListBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount
    );
  }

  public abstract void setFooter(@Nullable SectionGroupFooter footer);
}
