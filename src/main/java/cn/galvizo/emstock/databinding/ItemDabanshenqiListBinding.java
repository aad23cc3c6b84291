/*
 * Declares a row binding with one public root LinearLayout and a bindable DescriptionItem variable
 * held in mSuspensionItem, which a generated subclass fills.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDabanshenqiListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // variables
    @Bindable
    protected cn.galvizo.acg.act.market.suspensionAnalyze.item.DescriptionItem mSuspensionItem;

    /**
     * rootLayout is final, so it is assigned once here and stays the same view for the life of the
     * binding.
     */
    protected ItemDabanshenqiListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
