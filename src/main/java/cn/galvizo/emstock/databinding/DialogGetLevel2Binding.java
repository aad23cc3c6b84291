/*
 * Declares the icon and arc shape views of a dialog layout, plus three bindable strings. The
 * implementation reads firstText, secondText and thirdText on each rebind and writes them into its
 * own text views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.ArcRectShape;

public abstract class DialogGetLevel2Binding extends ViewDataBinding {
   @Bindable
   protected String firstText;
   @Bindable
   protected String secondText;
   @Bindable
   protected String thirdText;
   @NonNull
   public final ImageView iconImage;
   @NonNull
   public final ArcRectShape arcShape;

   protected DialogGetLevel2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, ArcRectShape arcShape) {
      super(_bindingComponent, _root, _localFieldCount);
      this.iconImage = iconImage;
      this.arcShape = arcShape;
   }
}
