/*
 * Adapter for the rolling news feed that mixes date header rows (type 0) and news rows (type 1),
 * each inflated through data binding. bindRollItem is public and static and takes the page id as
 * an argument; convert calls it with selected true and highlight false, then runs the pending
 * bindings at once. Tapping a news row toggles its highlighted state, logs an expand or collapse
 * event, and marks the news as read on the first tap. Tapping the cover opens a large-image popup,
 * tapping the footer shares the news, and tapping the header row opens the quote screen for the
 * item's Goods.
 */
package cn.galvizo.acg.act.info.news.roll;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.PhotoViewPop3;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemInfoRollBinding;
import cn.galvizo.sky.libs.act.EMActivity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RollAdapter extends BaseMultiItemQuickAdapter<RollNewsItem, BaseViewHolder>{

    public RollAdapter(List<RollNewsItem> data) {
        super(data);
        addItemType(1, R.layout.item_info_roll);
        // Type 0 maps to the date header layout and type 1 to the news row layout; RollNewsItem
        // defaults to type 1 and RollNewsModel sets type 0 on header items.
        addItemType(0, R.layout.item_info_roll_date_header);
        setLoadMoreView(new PinnedLoadMoreView());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    public static ViewDataBinding bindRollItem(BaseViewHolder helper, RollNewsItem item, boolean selected, boolean highlight, String page) {
        View convertView = helper.getConvertView();
        // getBinding returns the binding that was attached when getItemView inflated the row
        // through DataBindingUtil.
        ViewDataBinding binding = DataBindingUtil.getBinding(convertView);
        switch (item.getItemType()) {
            case 0:
                // Header rows pass the item through setVariable with a generated id instead of a
                // typed setter.
                binding.setVariable(214, item);
                break;
            case 1:
                ItemInfoRollBinding itemInfoRollBinding = (ItemInfoRollBinding) binding;
                itemInfoRollBinding.setSelected(selected);
                itemInfoRollBinding.setRollItem(item);
                // Highlighted always starts as false on bind, and expanded takes the highlight
                // argument, which convert passes as false.
                itemInfoRollBinding.setHighlighted(false);
                itemInfoRollBinding.setExpanded(highlight);
                // The time colour comes from getTitleColor, so it depends on the news rate, the
                // read state and the current theme.
                itemInfoRollBinding.timeView.setTextColor(item.getTitleColor(ThemeUtil.getTheme()));
                // setOnClickListener replaces any earlier listener, so a recycled view only acts
                // on the item bound to it most recently.
                convertView.setOnClickListener((View v) -> {
                    // The new state is the opposite of the current highlighted flag; the event
                    // records it as expand true or false together with the news id.
                    boolean willShow = !itemInfoRollBinding.getHighlighted();
                    if (willShow) {
                        itemInfoRollBinding.setHighlighted(true);
                        AnalysisUtil.addEventRecord(EventId.getInstance().ExpandInfoRollNews,
                                page, AnalysisUtil.getJsonString("newsId", item.getNews().getId(),
                                        "expand", true));
                    }
                    else {
                        itemInfoRollBinding.setHighlighted(false);
                        AnalysisUtil.addEventRecord(EventId.getInstance().ExpandInfoRollNews,
                                page, AnalysisUtil.getJsonString("newsId", item.getNews().getId(),
                                        "expand", false));
                    }
                    // The read flag, the stored read mark and invalidateAll run only on the first
                    // tap; invalidateAll makes the binding re-evaluate its expressions with the
                    // new read state.
                    if (!item.isRead()) {
                        item.setRead(true);
                        InfoUtils.setNewsRead(item.getNews().getId());
                        itemInfoRollBinding.invalidateAll();
                    }
                });

                itemInfoRollBinding.coverView.setOnClickListener((View v) -> {
                    new PhotoViewPop3(helper.itemView.getContext(), item.getNews().getLargeImage(), itemInfoRollBinding.coverView).showPopupWindow();
                });

                itemInfoRollBinding.footerRow.setOnClickListener(v -> {
                    // The row's context must be an EMActivity, or the cast throws.
                    InfoUtils.shareRollNews((EMActivity) convertView.getContext(), item.getNews());

                    AdSourceTracker.uploadSourcePath(AdSourceTracker.buildSourceKey(true,"client","gdzxfx"), DateUtils.getTimestampFixed());

                    AnalysisUtil.addEventRecord(EventId.getInstance().Info_Roll_ShareNews, page,
                            AnalysisUtil.getJsonString("newsId", item.getNews().getId()));
                });

                // The header row goes through Util.singleClick rather than a plain listener and
                // launches with item.getGoods(), which stays null when the news lists no
                // securities.
                Util.singleClick(itemInfoRollBinding.headerRow, v -> {
                    QuoteHomeAct.launchWithGoods(convertView.getContext(), item.getGoods());
                });
                break;
        }
        return binding;
    }

    @Override
    protected void convert(BaseViewHolder helper, RollNewsItem item) {
        ViewDataBinding binding = bindRollItem(helper, item, true, false, PageId.getInstance().Info_News_Roll);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Layouts that inflate without a data binding fall back to the base inflater; the others
        // return a root from DataBindingUtil so bindRollItem can find its binding.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if(binding == null)
            return super.getItemView(layoutResId, parent);

        return DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false).getRoot();
    }
}
