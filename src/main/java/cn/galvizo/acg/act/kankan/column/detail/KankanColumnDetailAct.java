/*
 * Shows one column's detail: a header bound to ColumnDetailViewModel, built from the launch
 * extras, above a pager holding a single article list page for that column. initView binds the
 * content, builds the view model, sets up views, attaches listeners and then loads the column, and
 * each step needs the earlier ones. A pull reloads the header and the current page, and closes the
 * pull header after a fixed delay. The favorite text toggles the column's favorite state, and the
 * page-stay record reports the column id with that state.
 */
package cn.galvizo.acg.act.kankan.column.detail;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.helper.RefreshListener;

import cn.galvizo.acg.act.kankan.KankanColumnApi;
import cn.galvizo.acg.act.kankan.lecturer.LecturerContentListPage;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.kankan.ColumnItemViewModel;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActKankanColumnDetailBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.galvizo.acg.data.protocol.webapi.kankan.ColumnListResponse;

import cn.galvizo.acg.helper.rx.RequestObserver;

/**
 * 看看专栏详情
 */
public class KankanColumnDetailAct extends BindingActivityImpl implements PageProvider {

    /**
     * Set in initView by bindContentView; every other method that touches views assumes initView
     * has run.
     */
    private ActKankanColumnDetailBinding binding;

    /**
     * Built from the intent extras; getPageExtra, getLifecycleHelpers and the click handlers all
     * read it, so none may run before initView.
     */
    private ColumnDetailViewModel viewModel;

    @Override
    protected void onPageStay(long synInterval) {
        super.onPageStay(synInterval);
        AnalysisUtil.addPageRecord(synInterval, getPageId(), getPageExtra());
    }

    private String getPageId() {
        return PageId.getInstance().Kankan_ColumnDetail;
    }

    /**
     * type is 1 only when the detail has loaded and is favorited. Before the detail arrives,
     * detailData is null and type is 0, so an early stay record reports an unfavorited column.
     */
    public String getPageExtra() {
        return AnalysisUtil.getJsonString("id", viewModel.columnId
                , "type", viewModel.detailData.get() != null && viewModel.detailData.get().favorite.get() ? 1 : 0);
    }

    @Override
    public void initView() {
        super.initView();

        setBgColor(-2);

        binding = (ActKankanColumnDetailBinding) bindContentView(R.layout.act_kankan_column_detail);

        setTitleBarId(R.id.ptr_title_bar);

        // When opened through start, the extras carry column_id as a String.
        viewModel = new ColumnDetailViewModel(getIntent().getExtras());

        // initViews reads viewModel.columnId for the article page, so the view model must exist
        // first; listeners attach afterwards to the views set up here.
        initViews();
        initListeners();

        loadColumn();
    }

    @Override
    protected void onInitViews() {
        binding.setColumnDetail(viewModel);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The view model is the only lifecycle helper this activity reports.
        return Arrays.<BaseViewModel>asList(viewModel);
    }

    @Override
    public void releasePage(int position) {
        // 标签栏可见时同步选中项
        if (binding.tabIndicator.getVisibility() == View.VISIBLE) {
            binding.tabIndicator.setCurrentTab(position);
        }
    }

    @Override
    public Page getPage(int position) {
        return binding.pageSwitcher.getPageAt(position);
    }

    private void initViews() {
        binding.ptrLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(this));
        binding.ptrLayout.setPullDownEnable(true);

        // The single page lists articles for this column id; setSwitchable(false) below keeps the
        // pager from switching away from it.
        binding.pageSwitcher.addPage(LecturerContentListPage.newInstance(viewModel.columnId, true), "文章");
        binding.pageSwitcher.setSwitchable(false);

        // Hidden because the pager holds only one page.
        binding.tabIndicator.setVisibility(View.GONE);

        applyInitializer(binding.pageSwitcher);
        // Linking the indicator to the switcher lets it follow page changes if it is shown.
        binding.tabIndicator.setViewPager(binding.pageSwitcher);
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

        // Styles the indicator, then colors it through applyTheme.
        initTabs();
    }


    private void initListeners() {
        // A pull reloads both the column header and the current page. The current page must
        // implement RefreshListener, or the cast fails.
        binding.ptrLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                loadColumn();
                Page page = binding.pageSwitcher.getCurrentPage();
                ((RefreshListener) page).onRefresh();

                // 延迟结束下拉刷新状态
                Observable.timer(350L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestObserver<Long>() {
                            @Override
                            public void onNext(Long value) {
                                binding.ptrLayout.finishRefresh(0);
                            }
                        });
            }
        });

        Util.singleClick(binding.infoBinding.favoriteText, this::onFavoriteClick, 300);
    }

    /**
     * Ignored until the detail has loaded. The new status is the opposite of the current flag:
     * favorited gives 0, not favorited gives 1. The update is sent, the local flag is toggled
     * right away, and the event records the same new status.
     */
    private void onFavoriteClick(View v) {
        if (viewModel.detailData.get() != null) {
            int newStatus = viewModel.detailData.get().favorite.get() ? 0 : 1;
            KankanColumnApi.updateFavorite(viewModel.detailData.get().columnItem.id, newStatus);
            viewModel.detailData.get().toggleFavorite();

            AnalysisUtil.addEventRecord(EventId.getInstance().Kankan_ColumnDetail_Favorite, getPageId()
                    , AnalysisUtil.getJsonString("id", viewModel.detailData.get().columnItem.id, "type", newStatus));
        }
    }

    public static void start(EMActivity activity, int columnId) {
        // Non-positive ids such as 0 or -1 return without launching anything.
        if (columnId <= 0) {
            return;
        }

        Intent intent = new Intent(activity, KankanColumnDetailAct.class);
        // The id travels as a String extra under column_id.
        intent.putExtra("column_id", String.valueOf(columnId));
        activity.startActivity(intent);
    }

    /**
     * Requests the column detail through the view model; it runs once at startup and again on
     * every pull.
     */
    private void loadColumn() {
        viewModel.requestColumnDetail(new RequestObserver<ColumnListResponse>() {
            @Override
            public void onNext(ColumnListResponse value) {
                if (viewModel.detailData.get() != null) {
                    ColumnItemViewModel columnItem = viewModel.detailData.get().columnItem;
                }
            }
        });
    }

    /**
     * Uses weighted tabs, a 3dp indicator and 15sp text for both the selected and unselected
     * states, with no bold on selection. Colors are left to applyTheme.
     */
    private void initTabs() {
        binding.tabIndicator.setIndicatorTransitionAnimation(true);
        binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.emstock_dimen_3dp));
        binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.emstock_font_size_dimen_15sp));
        binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.emstock_font_size_dimen_15sp));
        binding.tabIndicator.setTabTextBoldOnSelected(false);
        binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(2131166441));
        applyTheme();
    }

    /**
     * Calls super first, then takes indicator, text and underline colors from the current theme,
     * so calling it again recolors the tabs for a new theme. Only the divider uses a fixed
     * resource color.
     */
    @Override
    public void applyTheme() {
        super.applyTheme();
        binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().highlightColor);
        binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().highlightColor);
        binding.tabIndicator.setTextColor(ThemeUtil.getTheme().normalTextColor);
        binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);
        binding.tabIndicator.setDividerColor(ResUtil.getRColor(R.color.emstock_line_color));
    }

    /**
     * The left item is a custom icon view with id 0 and the center item is the title text with id
     * 1. onMenuItemSelected matches on these ids.
     */
    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu creater) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_emstock_title_left_b_icon, null);
        BarItem left = new ViewItem(0, view);
        left.setRegion(TitleBar.Region2.LEFT);
        creater.addItem(left);

        BarItem center = new TextItem(1, "栏目");
        center.setRegion(TitleBar.Region2.CENTER);
        creater.addItem(center);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem object) {
        // Id 0 is the left icon item, so tapping it closes the activity.
        if (object.getId() == 0) {
            finish();
        }
    }
}
