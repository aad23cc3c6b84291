/*
 * Extends the course view model with a page type, a title tip and the filter list that
 * FundMultiListPage fills and binds to.
 */
package cn.galvizo.acg.act.fund.list.multi;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import app.account.api.FundCourseViewModel;
import app.account.api.FundHelper;

import cn.galvizo.acg.util.Util;

public class FundMultiListViewModel extends FundCourseViewModel {
    public int pageType; // 基金页面类型

    public ObservableField<String> title;
    public ObservableArrayList<FilterItem> filters;
    public FundExtraTabsAdapter filterAdapter;

    @Override
    public void initData() {
        super.initData();
        title = new ObservableField<>();
        filters = new ObservableArrayList<>();
        // The adapter is built with the same filters list that the page fills afterwards.
        filterAdapter = new FundExtraTabsAdapter(filters, true);
    }

    @Override
    public void refreshSelection() {
        super.refreshSelection();
        title.set(FundHelper.getConfigTips(pageType));
        // courseSelected is true exactly when no tip text is configured for this page type.
        courseSelected.set(Util.isEmpty(title.get()));
    }

    @Override
    protected int getListType() {
        return pageType;
    }
}
