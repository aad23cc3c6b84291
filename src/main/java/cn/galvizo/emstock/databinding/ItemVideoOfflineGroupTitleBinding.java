/*
 * Declares the bindable title and hidden values for a group title row; a concrete subclass stores
 * them and decides how they change the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVideoOfflineGroupTitleBinding extends ViewDataBinding {
    public abstract void setHidden(boolean hidden);

    public abstract void setTitle(@Nullable java.lang.String title);

        @Bindable
        protected java.lang.String mTitle;
        @Bindable
        protected boolean mHidden;

    /**
     * _localFieldCount sizes the observable registrations the subclass may use.
     */
    protected ItemVideoOfflineGroupTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
