/*
 * Shows a lecturer's profile: a collapsing header with the introduction, tags and a follow button,
 * above a pager of the lecturer's content that is refreshed by pulling down. initView builds
 * LecturerDetailViewModel from the intent extras set by start, then builds the pager from the view
 * model's course code, attaches listeners and loads tags. The view model is bound to the layout in
 * onInitViews and returned from getLifecycleHelpers. As the app bar collapses,
 * onAppBarOffsetChanged fades in the title bar background and title. A pull to refresh reloads the
 * tags and the current page, and closes the indicator after a fixed delay.
 */
package cn.galvizo.acg.act.kankan.lecturer;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.kankan.KankanHelper;
import cn.galvizo.acg.act.kankan.KankanPublishPop;
import cn.galvizo.acg.act.kankan.column.list.LecturerColumnListPage;
import cn.galvizo.acg.act.kankan.more.KankanMoreHomeAct;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.helper.RefreshListener;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActKankanLecturerDetailBinding;
import cn.galvizo.emstock.databinding.ItemKankanLecturerTagBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.google.android.material.appbar.AppBarLayout;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class KankanLecturerDetailAct extends BindingActivityImpl implements PageProvider {
    private ActKankanLecturerDetailBinding binding;
    private LecturerDetailViewModel viewModel;

    /**
     * Page id used when recording stay time in onPageStay.
     */
    private String getPageName() {
        return PageId.getInstance().Kankan_LectureDetail;
    }

    private void initTabColors() {
        // The indicator and selected text use the theme highlight color, and unselected text uses
        // the theme text color.
        binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().highlightColor);
        binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().highlightColor);
        binding.tabIndicator.setTextColor(ThemeUtil.getTheme().textColor);
        binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);
        binding.tabIndicator.setDividerColor(ResUtil.getRColor(R.color.c14));
    }

    private void initViewPager() {
        // Pull-up is disabled, which matches the empty onLoadMore in initListeners.
        binding.ptrLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(this));
        binding.ptrLayout.setPullDownEnable(true);
        binding.ptrLayout.setPullUpEnable(false);

        // With a course code there are three tabs (posts, course videos, columns); without one there is a single posts page, swiping
        // is turned off and the indicator is hidden, which onAppBarOffsetChanged and releasePage
        // both check.
        if (Util.isNotEmpty(viewModel.courseCode)) {
            // The first two tab titles switch to the own-lecturer wording when isOwnLecturer is
            // true.
            binding.pager
                    .addPage(LecturerContentListPage.newInstance(viewModel.lecturerId),
                            viewModel.isOwnLecturer() ? "我的发文" : "最新动态");
            binding.pager.addPage(
                    KankanLecturerVideoCategoryPage.newInstance(viewModel.courseCode),
                    viewModel.isOwnLecturer() ? "我的课程" : "课程视频");
            binding.pager.addPage(LecturerColumnListPage.newInstance(viewModel.lecturerId), "专栏");
        } else {
            binding.pager
                    .addPage(LecturerContentListPage.newInstance(viewModel.lecturerId), "最新动态");

            binding.pager.setSwitchable(false);
            binding.tabIndicator.setVisibility(View.GONE);
        }

        // The indicator is attached only after all pages are added and initialized, so it sees the
        // final page list.
        applyInitializer(binding.pager);
        binding.tabIndicator.setViewPager(binding.pager);

        binding.pager.setOnPageSwitchListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }

                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                    }
                });
        // Indicator style and colors are applied after it is bound to the pager.
        initIndicator();
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalVffset) {
        Logger.log("sky-kankan", "appbar offset:", verticalVffset);
        // A hidden indicator adds no height, so in the single-page case the fade spans the whole
        // gap between the title bar and the bottom of the app bar.
        int tabHeight = binding.tabIndicator.getVisibility() == View.VISIBLE ? binding.tabIndicator.getHeight() : 0;
        float expandHeight = (float) (appBarLayout.getHeight() - binding.titleBarLayout.getHeight() - tabHeight);
        float transparentHeight = expandHeight / 4.0f * 3f;
        // During the first three quarters of the collapse the bar stays transparent and the title
        // invisible.
        if (Math.abs(verticalVffset) <= transparentHeight) {
            binding.titleBarLayout.setBackgroundColor(Color.TRANSPARENT);
            binding.tvTitle.setAlpha(0F);
        } else {
            // Take an app bar of 600 px, a title bar of 100 and tabs of 80. Then expandHeight is
            // 420 and transparentHeight is 315. An offset of -350 gives a ratio of 100*35/105 ≈
            // 33, so the title alpha is 0.33; offsets of -420 and beyond give 100.
            double ratio = 100.0 * (Math.abs(verticalVffset) - transparentHeight)
                    / (expandHeight - transparentHeight);
            // Alpha is on a 0–100 scale, truncated and capped at 100, then divided by 100 for the
            // title view.
            final int alpha = Math.min(100, (int) ratio);
            Logger.log("sky-kankan", "alpha:", alpha);
            binding.titleBarLayout.setBackgroundColor(ColorUtils
                    .formatColor(alpha, ThemeUtil.getTheme().titleBarColor));

            binding.tvTitle.setAlpha(alpha / 100.0f);
        }

    }


    /**
     * Only turns expandability on; a false report leaves the previous value in place.
     */
    private void onContentEllipsize(boolean ellipsize) {
        if (ellipsize) {
            viewModel.introExpandable.set(true);
        }
    }

    private void onIntroClick(View view) {
        // Clicks on the text do nothing until the text has been reported as ellipsized.
        if (!viewModel.introExpandable.get()) {
            return;
        }
        // 3 lines is the collapsed state. Any other max-lines value counts as expanded and
        // collapses back to 3, and the text is set again after the limit changes.
        if (binding.tvIntroduction.getMaxLines() == 3) {
            binding.tvIntroduction.setMaxLines(100);
            viewModel.introExpanded.set(true);
        } else {
            binding.tvIntroduction.setMaxLines(3);
            viewModel.introExpanded.set(false);
        }
        binding.tvIntroduction.setText(viewModel.lecturer.get().lecturer.introduction);
    }

    /**
     * Same toggle as onIntroClick, but without the expandability check, and wired to the expand
     * button.
     */
    private void onIntroToggle(View view) {
        if (binding.tvIntroduction.getMaxLines() == 3) {
            binding.tvIntroduction.setMaxLines(100);
            viewModel.introExpanded.set(true);
        } else {
            binding.tvIntroduction.setMaxLines(3);
            viewModel.introExpanded.set(false);
        }
        binding.tvIntroduction.setText(viewModel.lecturer.get().lecturer.introduction);
    }

    private void onFollowClick(View view) {
        if (viewModel.lecturer.get() != null) {
            // Sends 0 when the lecturer is currently followed and 1 otherwise. The attention value
            // is read before toggleAttention flips it locally, so these two lines must stay in
            // this order.
            KankanHelper.attentLecturer(viewModel.lecturer.get().lecturer.id, viewModel.lecturer.get().attention.get() ? 0 : 1);
            viewModel.lecturer.get().toggleAttention();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onPublishClick(View view) {
        // A new popup is built on every click.
        KankanPublishPop publishPop = new KankanPublishPop(this);
        publishPop.showPopupWindow();
    }

    private void onPrimaryMoreClick(View view) {
        // The two more buttons open KankanMoreHomeAct with 1 and 0 respectively.
        KankanMoreHomeAct.start(this, 1);
    }

    private void onSecondaryMoreClick(View view) {
        KankanMoreHomeAct.start(this, 0);
    }

    /**
     * 启动老师详情页面
     *
     * @param emActivity  发起跳转的页面
     * @param lecturerId  老师id，不大于0时不跳转
     * @param lectureCode 课程代码
     */
    public static void start(EMActivity emActivity, int lecturerId, String lectureCode) {
        // A non-positive id returns without starting anything.
        if (lecturerId <= 0) {
            return;
        }

        Intent intent = new Intent(emActivity, KankanLecturerDetailAct.class);
        // The id is stored as a string and the course code is passed unchecked; initView hands all
        // the extras to LecturerDetailViewModel.
        intent.putExtra("lecturer_id", String.valueOf(lecturerId));
        intent.putExtra("course_code", lectureCode);
        emActivity.startIntentSafely(intent);
    }

    private void loadTags() {
        // The callback ignores r and rebuilds the tags from the lecturer held by the view model.
        viewModel.requestInfo(new SimpleObserver<ApiResult>() {
            @Override
            public void onNext(ApiResult r) {
                // A missing lecturer, or a lecturer with no lecturer body, leaves the current tags
                // untouched.
                if (viewModel.lecturer.get() == null || viewModel.lecturer.get().lecturer == null) {
                    return;
                }

                // Clearing first keeps repeated refreshes from stacking duplicate tag views.
                binding.tagContainer.removeAllViews();

                // An empty tag list hides the whole container.
                if (Util.isEmpty(viewModel.lecturer.get().lecturer.tag)) {
                    binding.tagContainer.setVisibility(View.GONE);
                } else {

                    for (String tag : viewModel.lecturer.get().lecturer.tag) {
                        ItemKankanLecturerTagBinding b = DataBindingUtil.inflate(LayoutInflater.from(KankanLecturerDetailAct.this),
                                R.layout.item_kankan_lecturer_tag,
                                null,
                                false);
                        b.setTagText(tag);
                        // Bindings run at once, so each tag view already has its text when it is
                        // added.
                        b.executePendingBindings();
                        binding.tagContainer.addView(b.getRoot());
                    }
                }

            }
        });
    }

    /**
     * 初始化分页指示器
     */
    private void initIndicator() {
        // Selected and unselected text share one size and selected text is not bolded, so only
        // color and the indicator line mark the current tab.
        binding.tabIndicator.setIndicatorTransitionAnimation(true);
        binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.selected_indic_line_h_3));
        binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.font_title_1));
        binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.font_title_1));
        binding.tabIndicator.setTabTextBoldOnSelected(false);
        binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.single_line_1));
        initTabColors();
    }

    private void initListeners() {
        binding.ptrLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The current page is cast without a check, so every page in the pager must
                // implement RefreshListener.
                loadTags();
                ((RefreshListener) binding.pager.getCurrentPage()).onRefresh();
                // The refresh indicator closes 350 ms later on the main thread, regardless of when
                // the tags or the page finish loading.
                Observable.timer(350, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        binding.ptrLayout.finishRefresh(0);
                    }
                });

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });

        binding.appBar.addOnOffsetChangedListener(this::onAppBarOffsetChanged);


        binding.tvIntroduction.setEllipsizeListener(this::onContentEllipsize);

        binding.tvIntroduction.setOnClickListener(this::onIntroClick);
        binding.btnExpand.setOnClickListener(this::onIntroToggle);

        // The follow button passes a 300 ms interval; the other buttons use the two-argument form
        // of singleClick.
        Util.singleClick(binding.btnFollow, this::onFollowClick, 300);
        Util.singleClick(binding.layoutBack.getRoot(), this::onBackClick);

        Util.singleClick(binding.btnPublish, this::onPublishClick);
        Util.singleClick(binding.btnMorePrimary, this::onPrimaryMoreClick);
        Util.singleClick(binding.btnMoreSecondary, this::onSecondaryMoreClick);

    }

    @Override
    public Page getPage(int position) {
        return binding.pager.getPageAt(position);
    }

    @Override
    public void initView() {
        // Order matters: the view model must exist before initViewPager reads courseCode and
        // lecturerId, and listeners are attached before the first tag load.
        super.initView();
        setBgColor(-2);
        binding = (ActKankanLecturerDetailBinding) bindContentView(R.layout.act_kankan_lecturer_detail);
        viewModel = new LecturerDetailViewModel(getIntent().getExtras());
        setUseThemeBackground(false);
        initViewPager();
        initListeners();
        loadTags();
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View view = LayoutInflater.from(this).inflate(R.layout.bar_sub_segments_title_left, null);
        // Only a left item with id 0 is added, and onMenuItemSelected answers that id by
        // finishing.
        BarItem i = new ViewItem(0, view);
        i.setRegion(TitleBar.Region2.LEFT);
        menu.addItem(i);
        return true;
    }


    @Override
    public void onMenuItemSelected(BarItem i) {
        if (0 == i.getId()) {
            finish();
        }
    }


    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Stay time is recorded with this page's id and the lecturer id, as JSON under the key
        // "id".
        AnalysisUtil.addPageRecord(duration, getPageName(),
                AnalysisUtil.getJsonString("id", viewModel.lecturerId));
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void releasePage(int pos) {
        // In the single-page case the indicator is hidden and the request is ignored.
        if (binding.tabIndicator.getVisibility() == View.VISIBLE) {
            binding.tabIndicator.setCurrentTab(pos);
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The view model is the only lifecycle helper.
        return Arrays.asList(viewModel);
    }

}
