package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ActivityOtherJjHandicapBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActivityOtherJjHandicapBinding extends ViewDataBinding {

    /**
     * Holds the model set through setHandicap. getHandicap returns it as stored, which may be
     * null.
     */
    @Bindable
    protected cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel mHandicap;

    protected ActivityOtherJjHandicapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented by the Impl. The annotation allows null.
     */
    public abstract void setHandicap(@Nullable cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel Handicap);

    @Nullable
    public cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel getHandicap() {
        return mHandicap;
    }
}
