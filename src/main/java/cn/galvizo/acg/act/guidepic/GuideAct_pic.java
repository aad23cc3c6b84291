/*
 * Runs the welcome pager, a ViewPager of full-page images with a dot indicator. Tapping a page
 * moves to the next one, and tapping the last page opens the main screen. A page-change listener
 * keeps the view model's currentPage in step with the pager, and goNextPage reads it to choose
 * between scrolling on and leaving.
 */
package cn.galvizo.acg.act.guidepic;

import cn.galvizo.emstock.R;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.main.MainAct;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.ActGuidePicBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页欢迎页
 */
public class GuideAct_pic extends BindingActivityImpl {
    private ActGuidePicBinding binding;
    private GuidePicViewModel viewModel;


    /**
     * 初始化引导页
     */
    private void initPager() {
        // One dot per image, with the first selected to match the pager's starting page.
        binding.indicator.setCountAndSelection(viewModel.pageImages.size(), 0);
        binding.indicator.setVisibility(View.VISIBLE);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The bounds check keeps the indicator from being given an index it has no dot
                // for, while currentPage is updated either way.
                if (i >= 0 && i < viewModel.pageImages.size()) {
                    binding.indicator.selectIndex(i);
                }
                viewModel.currentPage.set(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        binding.viewPager.setAdapter(viewModel.pagerAdapter);

        viewModel.pagerAdapter.setListener(() -> {
            goNextPage();
        });
    }

    private void goNextPage() {
        // With three images, taps on pages 0 and 1 scroll forward, and a tap on page 2 opens
        // MainAct.
        if (viewModel.currentPage.get() < viewModel.pageImages.size() - 1) {
            binding.viewPager.setCurrentItem(viewModel.currentPage.get() + 1);
        } else {  // 直接跳转到首页
            Intent intent = new Intent(this, MainAct.class);
            // CLEAR_TOP closes any activities above an existing MainAct in the task, and finish
            // then removes this guide screen as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startIntentSafely(intent);
            finish();
        }
    }


    @Override
    public void initView() {
        super.initView();
        binding = (ActGuidePicBinding) bindContentView(R.layout.act_guide_pic);
        viewModel = new GuidePicViewModel();

        //标记用户看过引导页
        Util.getDBHelper().putInt("keyShowGuide", 1030500);

        initPager();
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onInitData() {
    }


    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> helper = new ArrayList<>();
        helper.add(viewModel);
        return helper;
    }
}
