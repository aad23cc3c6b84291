package cn.galvizo.acg.act.globalsearch;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.info.news.NewsItem2;
import cn.galvizo.acg.act.info.news.roll.RollNewsItem;
import cn.galvizo.acg.act.kankan.KankanContentListAdapter;
import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.act.kankan.lecturer.LecturerItem;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.fund.search.FundSearchAct;
import cn.galvizo.acg.act.kankan.lecturer.KankanLecturerDetailAct;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.data.protocol.webapi.globalsearch.AppFunction;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.rxbus.SearchTabSwitchEvent;
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemGlobalSearchCourseBinding;
import cn.galvizo.emstock.databinding.ItemGlobalSearchFunctionBinding;
import cn.galvizo.emstock.databinding.ItemGlobalSearchHeaderBinding;
import cn.galvizo.emstock.databinding.ItemGlobalSearchLectureBinding;
import cn.galvizo.emstock.databinding.ItemGlobalSearchMoreBinding;
import cn.galvizo.emstock.databinding.ItemGlobalSearchNewsBinding;
import cn.galvizo.emstock.databinding.ItemGlobalSearchResultFundconpanyBinding;
import cn.galvizo.emstock.databinding.ItemGlobalSearchResultFunditemBinding;
import cn.galvizo.emstock.databinding.ItemGlobalSearchResultFundmanagerBinding;
import cn.galvizo.emstock.databinding.ItemGlobalSearchRollNewsBinding;
import cn.galvizo.emstock.databinding.ItemGlobalSearchStockNewsBinding;
import cn.galvizo.emstock.databinding.ItemSearchRecyclerviewBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the global search results, by the view types of GlobalSearchResultItem: category headers
 * and their "more" rows, goods, news, roll news, daily courses, kankan contents, lecturers, funds,
 * fund companies, fund managers and app functions. Matches are highlighted with the keyword and
 * the keyword history. A tap on "more" switches to that category's tab, a goods opens its quote
 * among the listed goods; news and functions open their links, lecturers and funds their detail screens.
 */
public class GlobalSearchResultAdapter extends BaseDatabindingMultiItemQuickAdapter<GlobalSearchResultItem, BaseViewHolder> {

    private String keyword = "";
    private List<String> keywordHistory = new ArrayList<>();

    public GlobalSearchResultAdapter(List<GlobalSearchResultItem> data) {
        super(data);
        // These view types must match the ones GlobalSearchResultItem reports. Each type needs a
        // layout here, or it cannot be inflated.
        addItemType(99, R.layout.item_global_search_more);
        addItemType(100, R.layout.item_global_search_header);
        addItemType(101, R.layout.item_search_recyclerview);
        addItemType(201, R.layout.item_global_search_stock_news);
        addItemType(202, R.layout.item_global_search_news);
        addItemType(203, R.layout.item_global_search_roll_news);
        addItemType(301, R.layout.item_global_search_course);
        addItemType(401, R.layout.item_kankan_content_normal);
        addItemType(402, R.layout.item_kankan_content_link);
        addItemType(403, R.layout.item_kankan_content_forward_normal);
        addItemType(404, R.layout.item_kankan_content_forward_link);
        addItemType(406, R.layout.item_kankan_content_video);
        addItemType(407, R.layout.item_kankan_content_forward_video);
        addItemType(405, R.layout.item_global_search_lecture);
        addItemType(500, R.layout.item_global_search_result_funditem);
        addItemType(600, R.layout.item_global_search_result_fundconpany);
        addItemType(700, R.layout.item_global_search_result_fundmanager);
        addItemType(800, R.layout.item_global_search_function);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setKeywordHistory(List<String> keywordHistory) {
        this.keywordHistory = keywordHistory;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GlobalSearchResultItem item) {
        int type = helper.getItemViewType();
        // 405 lies inside the kankan range but is a lecturer row with its own binding, so it is
        // excluded.
        if (type >= 401 && type <= 407 && type != 405) {
            // kankan rows bind and handle their taps as in the kankan lists
            KankanContentListAdapter.bindItem(this, false, "SEARCH", helper, (KankanItemEntity) item.content);
            // Returning here also skips the row click listener set below, so kankan rows keep
            // their own tap handling.
            return;
        }
        // May be null, so it is checked before executePendingBindings.
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
        switch (type) {
            case 99:
                ((ItemGlobalSearchMoreBinding) binding).setItem(item);
                break;
            case 100:
                ((ItemGlobalSearchHeaderBinding) binding).setItem(item);
                break;
            case 101: {
                ItemSearchRecyclerviewBinding b = (ItemSearchRecyclerviewBinding) binding;
                b.setGoods((Goods) item.content);
                // Goods rows get both the keyword and the history; the other rows only get the
                // history.
                b.setKeyword(keyword);
                b.setKeywords(keywordHistory);
                break;
            }
            case 201: {
                ItemGlobalSearchStockNewsBinding b = (ItemGlobalSearchStockNewsBinding) binding;
                b.setItem((NewsItem2) item.content);
                b.setKeywords(keywordHistory);
                break;
            }
            case 202: {
                ItemGlobalSearchNewsBinding b = (ItemGlobalSearchNewsBinding) binding;
                b.setNewsItem((NewsItem2) item.content);
                b.setKeywords(keywordHistory);
                break;
            }
            case 203: {
                ItemGlobalSearchRollNewsBinding b = (ItemGlobalSearchRollNewsBinding) binding;
                b.setItem((RollNewsItem) item.content);
                b.setKeywords(keywordHistory);
                break;
            }
            case 301: {
                ItemGlobalSearchCourseBinding b = (ItemGlobalSearchCourseBinding) binding;
                b.setCourse((cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo) item.content);
                b.setKeywords(keywordHistory);
                break;
            }
            case 405: {
                ItemGlobalSearchLectureBinding b = (ItemGlobalSearchLectureBinding) binding;
                b.setLecturer((LecturerItem) item.content);
                b.setKeywords(keywordHistory);
                break;
            }
            case 500: {
                ItemGlobalSearchResultFunditemBinding b = (ItemGlobalSearchResultFunditemBinding) binding;
                b.setItem((FundItemSimple) item.content);
                b.setKeywords(keywordHistory);
                break;
            }
            case 600: {
                ItemGlobalSearchResultFundconpanyBinding b = (ItemGlobalSearchResultFundconpanyBinding) binding;
                b.setCompany((cn.galvizo.acg.data.protocol.webapi.fund.FundCompany) item.content);
                b.setKeywords(keywordHistory);
                break;
            }
            case 700: {
                ItemGlobalSearchResultFundmanagerBinding b = (ItemGlobalSearchResultFundmanagerBinding) binding;
                b.setManager((cn.galvizo.acg.data.protocol.webapi.fund.FundManager) item.content);
                b.setKeywords(keywordHistory);
                break;
            }
            case 800: {
                ItemGlobalSearchFunctionBinding b = (ItemGlobalSearchFunctionBinding) binding;
                b.setFunction((AppFunction) item.content);
                b.setKeywords(keywordHistory);
                break;
            }
            default:
                break;
        }
        if (binding != null) {
            // Applies the new item right away, so a recycled row does not show the previous item's
            // values.
            binding.executePendingBindings();
        }
        // The position is read at tap time, so it stays right after rows above it are inserted or
        // removed.
        helper.itemView.setOnClickListener(v -> onRowClick(v, helper.getAdapterPosition()));
    }

    private void onRowClick(View view, int position) {
        GlobalSearchResultItem item = getItem(position);
        // No item at that position, e.g. the row was already removed when tapped.
        if (item == null) {
            return;
        }
        // Header rows never open content; they only switch tabs when the category has more
        // results.
        if (item.header != null) {
            if (item.header.hasMore) {
                RxBus.getDefault().post(new SearchTabSwitchEvent(item.header.code));
            }
            return;
        }
        if (item.content instanceof Goods) {
            // The quote screen gets every goods in the results, in list order. E.g. goods at rows
            // 2, 5 and 9: tapping row 5 opens index 1.
            ArrayList<Goods> goodsList = new ArrayList<>();
            for (GlobalSearchResultItem i : getData()) {
                if (i.content instanceof Goods) {
                    goodsList.add((Goods) i.content);
                }
            }
            QuoteHomeAct.launchAtIndex(mContext, goodsList, goodsList.indexOf(item.content));
            return;
        }
        String link = null;
        if (item.content instanceof NewsItem2) {
            link = ((NewsItem2) item.content).getNews().getUrl();
        } else if (item.content instanceof RollNewsItem) {
            link = ((RollNewsItem) item.content).getNews().getUrl();
        } else if (item.content instanceof AppFunction) {
            link = ((AppFunction) item.content).route;
        } else if (item.content instanceof LecturerItem && mContext instanceof EMActivity) {
            KankanLecturerDetailAct.start((EMActivity) mContext, ((LecturerItem) item.content).lecturer.id, null);
        } else if (item.content instanceof FundItemSimple) {
            // The fund detail gets a one-element list holding just the tapped fund.
            List<FundItemSimple> funds = new ArrayList<>();
            funds.add((FundItemSimple) item.content);
            FundSearchAct.openFundDetail(mContext, funds, (FundItemSimple) item.content);
        }
        // Only news, roll news and functions set a link; the router is only used when the context
        // is an Activity.
        if (link != null && mContext instanceof Activity) {
            AppRouter.openRoute((Activity) mContext, link, null);
        }
    }
}
