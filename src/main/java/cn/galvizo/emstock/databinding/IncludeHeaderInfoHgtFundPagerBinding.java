/*
 * Declares the inputs of a three-row header: three label strings and three long amounts. Each is a
 * bindable field that a subclass writes through its abstract setter and renders.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeHeaderInfoHgtFundPagerBinding extends ViewDataBinding {

    // setters
        public abstract void setLabelTop(@Nullable String LabelTop);
        public abstract void setLabelMiddle(@Nullable String LabelMiddle);
        public abstract void setLabelBottom(@Nullable String LabelBottom);
        public abstract void setAmountFirst(long AmountFirst);
        public abstract void setAmountSecond(long AmountSecond);
        public abstract void setAmountThird(long AmountThird);
    // variables
    @Bindable
    protected String labelTop;
    @Bindable
    protected String labelBottom;
    @Bindable
    protected long amountThird;
    @Bindable
    protected long amountFirst;
    @Bindable
    protected long amountSecond;
    @Bindable
    protected String labelMiddle;


    /**
     * _localFieldCount tells the base class how many observable fields the subclass can register
     * for change callbacks.
     */
    protected IncludeHeaderInfoHgtFundPagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount );
    }

}
