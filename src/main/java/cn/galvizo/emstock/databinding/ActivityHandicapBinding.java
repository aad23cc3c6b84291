/*
 * Declares the view references for a handicap screen: an icon, a tab container, four radio buttons
 * in a RadioGroup and a PageSwitcher. A subclass locates the views and passes them to the
 * constructor, which only stores them.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.widget.PageSwitcher;

public abstract class ActivityHandicapBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final RadioButton tabButton1;

    @NonNull
    public final RadioButton tabButton2;

    @NonNull
    public final RadioButton tabButton3;

    @NonNull
    public final RadioButton tabButton4;

    @NonNull
    public final RadioGroup tabGroup;

    @NonNull
    public final PageSwitcher pageSwitcher1;

   /**
    * Arguments are stored in the order given. The four RadioButtons share a type, so swapping two
    * of them would still compile and bind the wrong button.
    */
   protected ActivityHandicapBinding(Object bindingComponent, View root, int localFieldCount, ImageView image,
                                     LinearLayout container, RadioButton button1, RadioButton button2, RadioButton button3, RadioButton button4, RadioGroup group,PageSwitcher switcher) {
       super(bindingComponent, root, localFieldCount);

       this.icon = image;
       this.tabContainer = container;
        this.tabButton1 = button1;
        this.tabButton2 = button2;
        this.tabButton3 = button3;
        this.tabButton4 = button4;
        this.tabGroup = group;
       this.pageSwitcher1 = switcher;

    }

}
