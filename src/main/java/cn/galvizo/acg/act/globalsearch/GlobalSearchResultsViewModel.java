/*
 * Keeps the flat list of result rows and the adapter built over that same list, so initData must
 * run before either is used. updateItems empties the list, refills it from a GlobalSearchListModel
 * according to categoryCode, and then tells the adapter to redraw.
 */
package cn.galvizo.acg.act.globalsearch;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.globalsearch.FeedItem;
import cn.galvizo.acg.data.protocol.webapi.globalsearch.GlobalSearchListModel;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchResultsViewModel extends BaseViewModel {

    public List<GlobalSearchResultItem> items;
    public GlobalSearchResultAdapter adapter;

    public String categoryCode;// 分类code
    public ObservableBoolean loading;

    public void buildItems(GlobalSearchListModel model) {
        // An empty category code means the all-categories view. Each non-empty stream adds a
        // header with hasMore false, then its feed rows, then a second header with hasMore true
        // when the stream has more results. For example, 3 items plus hasMore gives 5 rows.
        if ("".equals(categoryCode)) {
            for (GlobalSearchListModel.CategoryStream stream : model.catalogStreamList) {
                if (!Util.isEmpty(stream.streamList)) {
                    items.add(new GlobalSearchResultItem(new CategoryHeader(stream.category.description, stream.category.code, false)));
                    for (FeedItem item : stream.streamList) {
                        items.add(new GlobalSearchResultItem(item));
                    }
                    if (stream.hasMore) {
                        items.add(new GlobalSearchResultItem(new CategoryHeader(stream.category.description, stream.category.code, true)));
                    }
                }
            }
        } else {
            // For a single category, only the streams whose code equals categoryCode contribute
            // rows, and no header rows are added.
            for (GlobalSearchListModel.CategoryStream stream : model.catalogStreamList) {
                if (categoryCode.equals(stream.category.code)) {
                    for (FeedItem item : stream.streamList) {
                        items.add(new GlobalSearchResultItem(item));
                    }
                }
            }
        }
    }

    public void updateItems(GlobalSearchListModel data) {
        // The list is cleared in place because the adapter holds this same list object.
        items.clear();
        if (data != null) {
            buildItems(data);
        }
        // The adapter is notified even when data is null, so the view shows the empty list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        items = new ArrayList<>();
        adapter = new GlobalSearchResultAdapter(items);
    }
}
