/*
 * Abstract binding base for the landscape quote page. It keeps the views handed in by a subclass
 * constructor and declares setters for its two bindable variables, a goods view model and a
 * navigation listener. quoteHeader and tabBar are second names for the header layout and the tabs
 * binding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.QuoteLandCmLayout;
import cn.galvizo.acg.act.quote.component.QuoteLandHeaderInfoLayout;
import cn.galvizo.acg.act.quote.landscape.LandscapeGoodsViewModel;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;

public abstract class PageQuoteLandscapeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageTop;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final FrameLayout frameChart;

    @NonNull
    public final QuoteLandCmLayout cmLayout;

    @NonNull
    public final QuoteLandHeaderInfoLayout headerInfoLayout;

    @NonNull
    public final IncludeQuoteTabsLandscapeBinding includeTabs;

    @NonNull
    public final FrameLayout frameBottom;

    @Bindable
    protected LandscapeGoodsViewModel viewModel;

    @Bindable
    protected QuoteLandscapePage.GoodsNavListener pageState;

    /**
     * Assigned from headerInfoLayout and includeTabs in the constructor, so each pair of fields
     * refers to one object.
     */
    public final QuoteLandHeaderInfoLayout quoteHeader;
    public final IncludeQuoteTabsLandscapeBinding tabBar;
    protected PageQuoteLandscapeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imageTop, FrameLayout frameContent, FrameLayout frameChart,
        QuoteLandCmLayout cmLayout, QuoteLandHeaderInfoLayout headerInfoLayout,
        IncludeQuoteTabsLandscapeBinding includeTabs, FrameLayout frameBottom) {
        // _localFieldCount goes to ViewDataBinding, which sizes its observable registration slots
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageTop = imageTop;
        this.frameContent = frameContent;
        this.frameChart = frameChart;
        this.cmLayout = cmLayout;
        this.headerInfoLayout = headerInfoLayout;
        this.includeTabs = includeTabs;
        this.frameBottom = frameBottom;
        this.quoteHeader = this.headerInfoLayout;
        this.tabBar = this.includeTabs;
    }

    public abstract void setViewModel(@Nullable LandscapeGoodsViewModel viewModel);

    public abstract void setPageState(@Nullable QuoteLandscapePage.GoodsNavListener pageState);


    /**
     * Only forwards to the subclass's setPageState, so both setters set the same listener
     * variable.
     */
    public void setEventHandler(QuoteLandscapePage.GoodsNavListener value) {
        setPageState(value);
    }
}
