/*
 * Binds each roll news row to its data-bound layout and wires three taps: the text toggles
 * expansion and marks the news read, the header shares the news, and the body opens the quote page
 * for its goods. Expansion and read state are kept on the RollNewsItem, so they survive view
 * recycling.
 */
package cn.galvizo.acg.act.home;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.ItemHomepage24hNewsBinding;
import cn.galvizo.sky.libs.act.EMActivity;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 首页24h 让你第一时间知道 新闻
 */
public class Homepage24hNewsAdapter extends BaseDatabindingQuickAdapter<RollNewsItem, BaseViewHolder> {

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RollNewsItem item) {
        // Relies on the row view having been inflated through data binding, so a binding is
        // already attached to it.
        ItemHomepage24hNewsBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setItem(item);

        binding.contentText.setOnClickListener(v -> {
            // newStatus is the state after the toggle; the event logs type 0 when expanding and 1
            // when collapsing.
            boolean newStatus = !item.expanded.get();
            item.expanded.set(newStatus);
            AnalysisUtil.addEventRecord(EventId.getInstance().EHHome_HomePage_Click24hRollNews, PageId.getInstance().EMHome_HomePage, AnalysisUtil.getJsonString("id", item.getNews().getId(), "type", newStatus ? 0 : 1));
            if (!item.isRead()) {
                item.setRead(true);
                InfoUtils.setNewsRead(item.getNews().getId());
                // read is a plain field, not observable, so the binding has to be invalidated by
                // hand for read-dependent styling to redraw.
                binding.invalidateAll();
            }
        });

        Util.singleClick(binding.headerLayout, view -> {
            InfoUtils.shareRollNews((EMActivity) helper.itemView.getContext(), item.getNews());
            AdSourceTracker.uploadSourcePath(AdSourceTracker.buildSourceKey(true, "client", "sygdzxfx"),
                    DateUtils.getTimestampFixed());
            AnalysisUtil.addEventRecord(EventId.getInstance().EMHome_HomePage_ShareRollNews, PageId.getInstance().EMHome_HomePage, AnalysisUtil.getJsonString("id", item.getId()));
        });
        Util.singleClick(binding.contentLayout, view ->
                QuoteHomeAct.launchWithGoods(helper.itemView.getContext(), item.getGoods()));
        // Applies the new item right away, so a recycled row does not show the previous item for a
        // frame.
        binding.executePendingBindings();
    }

    protected Homepage24hNewsAdapter() {
        super(0, null);
    }

}
