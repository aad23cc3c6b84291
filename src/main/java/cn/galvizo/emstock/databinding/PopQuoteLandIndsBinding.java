/*
 * Abstract binding base for a landscape indicator popup: it holds five views, a bindable view
 * model and two bindable ints, and also exposes the views under second names. The aliases and
 * wrapper methods only forward: setViewModel calls setIndicator, and the two hint-visibility
 * setters pass their value to setIndicatorColor and setIndicatorBackground, which subclasses
 * implement.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.ind.QuoteIndListView;
import cn.galvizo.acg.act.quote.landscape.LandscapeGoodsViewModel;

public abstract class PopQuoteLandIndsBinding extends ViewDataBinding {
    @Bindable
    protected LandscapeGoodsViewModel mIndicator;

    public final TextView firstButton;
    public final QuoteIndListView indListView;
    public final TextView secondButton;
    public final TextView thirdButton;
    protected PopQuoteLandIndsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , QuoteIndListView indicatorList
        , TextView nameText
        , TextView valueText
        , TextView unitText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.indicatorList = indicatorList;
        this.nameText = nameText;
        this.valueText = valueText;
        this.unitText = unitText;
        // The alias fields are assigned after the originals and refer to the same view objects, so
        // firstButton and nameText, indListView and indicatorList, secondButton and valueText, and
        // thirdButton and unitText are interchangeable.
        this.firstButton = this.nameText;
        this.indListView = this.indicatorList;
        this.secondButton = this.valueText;
        this.thirdButton = this.unitText;
    }
    public abstract void setIndicatorColor(int indicatorColor);
    public abstract void setIndicatorBackground(int indicatorBackground);
    public abstract void setIndicator(@Nullable LandscapeGoodsViewModel indicator);

    @NonNull
    public final View divider;
    @NonNull
    public final QuoteIndListView indicatorList;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;
    @Bindable
    protected int mIndicatorColor;
    @Bindable
    protected int mIndicatorBackground;

    public void setViewModel(LandscapeGoodsViewModel value) {
        setIndicator(value);
    }
    /** The up arrow (the left hint image) takes the indicatorColor variable's visibility. */
    public void setUpHintVisibility(int visibility) {
        setIndicatorColor(visibility);
    }
    /**
     * The visibility value is stored as the indicatorBackground variable; what that changes on
     * screen depends on the subclass's setIndicatorBackground.
     */
    public void setDownHintVisibility(int visibility) {
        setIndicatorBackground(visibility);
    }
}
