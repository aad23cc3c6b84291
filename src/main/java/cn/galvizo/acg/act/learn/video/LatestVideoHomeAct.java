/*
 * Activity that shows the learning-video group page inside a page switcher with swiping turned
 * off, and supplies the title bar around it. initView binds the layout, creates the
 * VideoCategoryViewModel, sets the title bar id, builds the one tab from the view model's
 * cacheKey, and then starts the static tag fetch. Tapping the bar's left view (item 0) closes the
 * activity, and each page-stay duration is logged under the Learning_Video_Home page id.
 */
package cn.galvizo.acg.act.learn.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.DataCallback;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.AtyLatestVideoHomeBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.TextItem;

import java.util.Arrays;
import java.util.List;

public class LatestVideoHomeAct extends BindingActivityImpl {
    private AtyLatestVideoHomeBinding binding;
    private VideoCategoryViewModel viewModel;

    /**
     * Adds exactly one page and turns off swiping; applyInitializer is called only after that page
     * has been added to the switcher.
     */
    private void setupTabs() {
        binding.pageSwitcher.setSwitchable(false);
        binding.pageSwitcher.addPage(LearnCombatVideoGroupPage.newInstance(viewModel.cacheKey), "分类");
        applyInitializer(binding.pageSwitcher);
        // Every callback here is empty, so page changes trigger no action in this activity.
        binding.pageSwitcher.setOnPageSwitchListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    private void initViews() {
        setupTabs();
    }

    /**
     * The bundle is empty, so the activity is started without extras.
     */
    public static void start(EMActivity emActivity) {
        emActivity.startActivityWithBundle(new Bundle(), LatestVideoHomeAct.class);
    }

    @Override
    public void initView() {
        super.initView();

        binding = (AtyLatestVideoHomeBinding) bindContentView(R.layout.aty_latest_video_home);
        // Created before initViews so viewModel.cacheKey can be handed to the group page.
        viewModel = new VideoCategoryViewModel();
        setTitleBarId(R.id.snackbar_text);
        initViews();
        // Runs after initViews, when the group page has already been added; the result goes to a
        // fresh DataCallback that this class keeps no reference to.
        VideoCategoryViewModel.fetchVideoTags(new DataCallback<>());
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Holds the single presenter created in initView, so this must not be called before
        // that.
        return Arrays.asList(viewModel);
    }

    @Override
    public boolean onConfigTitleBar(Bar itemBar, BarMenu collector) {
        // Inflated without a parent and wrapped as bar item 0, the id that onMenuItemSelected
        // treats as the close action.
        View view = LayoutInflater.from(this).inflate(R.layout.bar_learn_combat, null);

        ViewItem leftItem = new ViewItem(0, view);
        leftItem.setAlign(TitleBar.Region2.LEFT);
        collector.addItem(leftItem);

        TextItem titleItem = new TextItem(1, "实战课程");
        titleItem.setAlign(TitleBar.Region2.CENTER);
        collector.addItem(titleItem);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem i) {
        if (i.getItemId() == 0) {
            finish();
        }
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onPageStay(long time) {
        super.onPageStay(time);
        // Records the stay time passed to onPageStay against the learning-video home page id,
        // after the superclass handling.
        AnalysisUtil.addPageRecord(time, PageId.getInstance().Learning_Video_Home, null);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
