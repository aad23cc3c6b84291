/*
 * Declares the date text view and the bindable course info for a one-line date row;
 * ItemDailyDateBindingImpl supplies the binding logic.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;

public abstract class ItemDailyDateBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateView;
    /**
     * Set by ItemDailyDateBindingImpl.setCourseInfo; its title is what appears in dateView.
     */
    @Bindable
    protected DailyCourseInfo courseInfo;

    protected ItemDailyDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dateView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = dateView;
    }
}
