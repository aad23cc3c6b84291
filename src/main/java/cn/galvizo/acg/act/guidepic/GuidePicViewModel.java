/*
 * Builds the welcome pager's data in initData: a fixed list of three image resource ids, the
 * adapter over that list, and the observable current page, which starts at 0.
 */
package cn.galvizo.acg.act.guidepic;

import androidx.databinding.ObservableInt;

import cn.galvizo.acg.uibase.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页VM
 */
public class GuidePicViewModel extends BaseViewModel {
    public List<Integer> pageImages;
    public GuideAdapter_pic pagerAdapter;

    /**
     * 当前的引导页
     */
    public ObservableInt currentPage;


    private void loadPages() {
        pageImages = new ArrayList<>();
        pageImages.add(2131232609);
        pageImages.add(2131232610);
        pageImages.add(2131232611);

        pagerAdapter = new GuideAdapter_pic(pageImages);
    }

    @Override
    public void initData() {
        loadPages();
        currentPage = new ObservableInt(0);
    }
}
