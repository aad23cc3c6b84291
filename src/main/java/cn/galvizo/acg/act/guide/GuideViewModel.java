/*
 * Creates the guide's pager adapter, page list and current page index in initData, which must run
 * before the activity reads them.
 */
package cn.galvizo.acg.act.guide;

import androidx.databinding.ObservableInt;

import cn.galvizo.acg.uibase.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class GuideViewModel extends BaseViewModel {
    public GuideAdapter adapter;
    public List<Integer> pageNumbers;
    public ObservableInt currentPage;


    @Override
    public void initData() {
        initAdapter();
        initPageNumbers();
        // Starts at 0 to match the pager's first page.
        currentPage = new ObservableInt(0);
    }

    private void initPageNumbers() {
        pageNumbers = new ArrayList<>(6);

    }


    private void initAdapter() {
        ArrayList<GuideItem> items = new ArrayList<>();
        adapter = new GuideAdapter(items);

    }

}
