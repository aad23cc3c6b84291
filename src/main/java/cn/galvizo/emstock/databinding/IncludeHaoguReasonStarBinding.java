/*
 * Declares the two integer inputs of a star view, the star value and its maximum, as bindable
 * fields that a subclass writes through the abstract setters and renders.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeHaoguReasonStarBinding extends ViewDataBinding {

    // setters
        public abstract void setMaxStar(int MaxStar);
        public abstract void setStar(int Star);
    // variables
    @Bindable
    protected int maxStar;
    @Bindable
    protected int star;


    protected IncludeHaoguReasonStarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount );
    }

}
