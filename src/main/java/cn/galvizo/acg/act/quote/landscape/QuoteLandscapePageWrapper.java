/*
 * Hosts a QuoteLandscapePage without a back-stack entry and replaces it when the goods changes.
 * switchGoods moves the host activity's current index, wrapping at both ends, then starts a fresh
 * animated QuoteLandscapePage that reads that index on creation. chouMaVisible outlives the inner
 * pages, which share it as their panel flag.
 */
package cn.galvizo.acg.act.quote.landscape;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.page.PageRecord;

import java.util.List;

public class QuoteLandscapePageWrapper extends BindingPageImpl {

    /**
     * Each inner page assigns this object as its isShowPeriod, so a panel toggle survives goods
     * switches.
     */
    public ObservableBoolean chouMaVisible = new ObservableBoolean(false);

    @Override
    public void onPageCreate() {
        setBgColor(0xFFFFFFFE);
        super.onPageCreate();
        inflateBinding(R.layout.page_quote_landscape_wrapper);
        PageRecord pageRecord = new PageRecord(this, QuoteLandscapePage.class);
        // Without a back-stack entry, back is handled by the inner page's onBackPressed rather
        // than popping to an empty wrapper.
        pageRecord.setAddToBackStack(false);
        showPage(R.id.fl_quote_land_content, pageRecord, false);
    }

    /**
     * Wraps the index around the ends of the list: with 5 entries, index 4 plus 1 becomes 0, and
     * index 0 minus 1 becomes 4.
     */
    public void switchGoods(int position) {
        QuoteHomeAct activity = (QuoteHomeAct) getHostActivity();
        int current = activity.getCurrentIndex() + position;
        if (current > activity.getGoodsJson().size() - 1) {
            current = 0;
        }
        if (current < 0) {
            current = activity.getGoodsJson().size() - 1;
        }
        activity.setCurrentIndex(current);
        PageRecord pageRecord = new PageRecord(this, QuoteLandscapePage.class);
        pageRecord.setAnimated(true);
        pageRecord.setAddToBackStack(false);
        ((Page) getTopChildFragment()).startPage(pageRecord);
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_SwitchGoods, PageId.getInstance().Goods_Landscape, AnalysisUtil.getJsonString(
                "goodsId", activity.getGoodsAt(current).getGoodsId()));
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The wrapper supplies no view models of its own.
        return null;
    }

    @Override
    protected void onInitData() {

    }


}
