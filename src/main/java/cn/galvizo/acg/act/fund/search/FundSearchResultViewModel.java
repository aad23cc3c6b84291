/*
 * Turns a search response into the flat row list behind a FundSearchResultAdapter. pageType comes
 * from the bundle key "key_page_type" and picks the layout. Page 0 is an overview: funds,
 * companies and managers, in that order, each under a header row and capped at five rows. Pages 1
 * to 3 show one category with every row and no header. initData must run before setSearchResult,
 * because it creates items and the adapter.
 */
package cn.galvizo.acg.act.fund.search;

import android.os.Bundle;

import cn.galvizo.acg.data.protocol.webapi.fund.FundSearchResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;

import java.util.ArrayList;
import java.util.List;

public class FundSearchResultViewModel extends BaseViewModel {

    public List<FundSearchItem> items;
    public FundSearchResultAdapter adapter;

    public int pageType = 0;
    public boolean showAll = false;
    public boolean showHeaders = false;

    public FundSearchResultViewModel(Bundle bundle) {
        super(bundle);
    }

    /**
     * A header is built only when there is at least one company. With showAll true, seven
     * companies give a header (sectionType 2, isExpandable true because 7 > 5) plus five rows.
     * With showAll false, they give seven rows and no header.
     */
    private void addCompanyItems(FundSearchResponse.SearchResult result, boolean showAll) {
        FundSearchItem sectionItem = null;
        int size = Util.lengthEx(result.manageCompanyList);
        if (size > 0) {
            sectionItem = new FundSearchItem(1);
            sectionItem.title = "基金公司";
            sectionItem.sectionType = 2;
            if (size > 5) {
                sectionItem.isExpandable = true;
            }
        }
        if (sectionItem != null) {
            if (showAll) {
                items.add(sectionItem);
            }
            for (int i = 0; i < size; i++) {
                FundSearchItem item = new FundSearchItem(3, result.manageCompanyList.get(i));
                items.add(item);
                // The break comes after the add, so index 4 (the fifth row) is included before the
                // loop stops.
                if (i >= 4 && showAll) {    // 超额5条，默认折叠
                    break;
                }
            }
        }
    }

    /**
     * Same pattern as addCompanyItems, using type-2 fund rows and sectionType 1.
     */
    private void addFundItems(FundSearchResponse.SearchResult result, boolean showAll) {
        FundSearchItem sectionItem = null;
        int size = Util.lengthEx(result.fundList);
        if (size > 0) {
            sectionItem = new FundSearchItem(1);
            sectionItem.title = "基金";
            sectionItem.sectionType = 1;
            if (size > 5) {
                sectionItem.isExpandable = true;
            }
        }

        if (sectionItem != null) {
            if (showAll) {
                items.add(sectionItem);
            }
            for (int i = 0; i < size; i++) {
                FundSearchItem item = new FundSearchItem(2, result.fundList.get(i));
                items.add(item);
                if (i >= 4 && showAll) {
                    break;
                }
            }

        }
    }

    /**
     * Same pattern again, using type-4 manager rows and sectionType 3.
     */
    private void addManagerItems(FundSearchResponse.SearchResult result, boolean showAll) {
        FundSearchItem sectionItem = null;
        int size = Util.lengthEx(result.managerList);
        if (size > 0) {
            sectionItem = new FundSearchItem(1);
            sectionItem.title = "基金经理";
            sectionItem.sectionType = 3;
            if (size > 5) {
                sectionItem.isExpandable = true;
            }
        }

        if (sectionItem != null) {
            if (showAll) {
                items.add(sectionItem);
            }
            for (int i = 0; i < size; i++) {
                FundSearchItem item = new FundSearchItem(4, result.managerList.get(i));
                items.add(item);
                if (i >= 4 && showAll) {
                    break;
                }
            }

        }
    }

    /**
     * Clearing first means a null result still empties the list. The adapter is notified on every
     * path. A pageType outside 0 to 3 leaves the list empty.
     */
    public void setSearchResult(FundSearchResponse.SearchResult data) {
        items.clear();
        if (data != null) {
            if (pageType == 0) {
                addFundItems(data, true);
                addCompanyItems(data, true);
                addManagerItems(data, true);
            } else if (pageType == 1) {
                addFundItems(data, false);

            } else if (pageType == 2) {
                addCompanyItems(data, false);
            } else if (pageType == 3) {
                addManagerItems(data, false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        // Without the key, pageType stays 0, which gives the combined overview.
        Bundle bundle = getBundle();
        if (bundle != null) {
            if (bundle.containsKey("key_page_type")) {
                pageType = bundle.getInt("key_page_type");
            }
        }

        items = new ArrayList<>();
        adapter = new FundSearchResultAdapter(items);
    }
}
