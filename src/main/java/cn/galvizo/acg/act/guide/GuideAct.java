/*
 * Shows the first-run guide as a ViewPager with a page indicator and a next button, driven by
 * GuideViewModel's adapter. Opening the guide stores a value under keyShowGuide in the database
 * helper. Each page change updates the indicator, the view model's currentPage and the adapter's
 * position. Animations are refreshed once scrolling settles. The next button advances one page, or
 * on the last page opens MainAct and finishes.
 */
package cn.galvizo.acg.act.guide;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.main.MainAct;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActGuideBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导页
 */
public class GuideAct extends BindingActivityImpl {
    private GuideViewModel viewModel;
    private ActGuideBinding binding;

    @Override
    public void initView() {
        super.initView();

        binding = bindContentView(R.layout.act_guide);
        viewModel = new GuideViewModel();
        Util.getDBHelper().putInt("keyShowGuide", 1030500);
        initViews();
    }

    private void initViews() {
        // The indicator has 5 dots and starts at dot 0. Page 0 has no dot, so page n selects dot n
        // - 1.
        binding.indicator.setCountAndSelection(5, 0);

        // 滑动监听
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                // Animations switch only when the pager comes to rest, so a page swiped past
                // mid-scroll does not start playing.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    viewModel.adapter.refreshAnimations();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position > 0) {
                    binding.indicator.selectIndex(position - 1);
                    binding.indicator.setVisibility(View.VISIBLE);
                } else {
                    binding.indicator.setVisibility(View.INVISIBLE);
                }
                viewModel.currentPage.set(position);
                viewModel.adapter.setCurrentPosition(position);
            }
        });
        binding.viewPager.setAdapter(viewModel.adapter);

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compared with the adapter count minus one. For example, with 6 pages, indices 0
                // to 4 advance and index 5 opens MainAct.
                if (viewModel.currentPage.get() < binding.viewPager.getAdapter()
                        .getCount() - 1) {
                    binding.viewPager.setCurrentItem(viewModel.currentPage.get() + 1);
                } else {
                    Intent intent = new Intent(GuideAct.this, MainAct.class);
                    // CLEAR_TOP removes activities above an existing MainAct instead of stacking
                    // another one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startIntentSafely(intent);

                    GuideAct.this.finish();
                }
            }
        });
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
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

}
