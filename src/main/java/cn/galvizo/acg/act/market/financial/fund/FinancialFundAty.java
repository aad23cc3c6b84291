/*
 * Shows funds in nine category pages switched by a tab indicator, with a row of period buttons and
 * a sortable header title above them. Each page is a FinancialFundListPage. The activity reads the
 * sort value from the HeaderStyler and the period from the checked button through getTabInfo, then
 * calls refresh on the visible page. The period buttons change meaning with viewModel.isDayPeriod,
 * which the page-change listener sets from the page's fund type, so switching pages may also move
 * the checked button. initView builds the views, onInitViews binds listeners and loads the first
 * page, and onDestroy stores the current period.
 */
package cn.galvizo.acg.act.market.financial.fund;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.market.financial.FinancialUtils;
import cn.galvizo.acg.act.market.financial.search.FinancialSearchAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.AtyFinancialFundBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class FinancialFundAty extends BindingActivityImpl {
    private AtyFinancialFundBinding binding;
    private FinancialFundAtyViewModel viewModel;
    /**
     * Id of the period button last acted on. A click on this same id is ignored, so a repeated tap
     * does not fetch again.
     */
    private int selectedId;
    /**
     * Sort header styler wrapped around binding.titleText. Its sort value, mapped by
     * FinancialUtils.mapCategory, is the sortType sent with every refresh. It is only created in
     * initPopup, so selectTab and getSortType need initViews to have run.
     */
    private HeaderStyler sortPopup;

    /**
     * Makes checkId the selected period and rewrites the header title with that period's
     * description and the current sort state. When requestData is true it also reloads the current
     * page and logs the query. Passing false only updates the title; the page-change listener does
     * this because it refreshes the page itself.
     */
    private void selectTab(@IdRes int checkId, boolean requestData) {
        selectedId = checkId;
        FinancialFundListPage currentPage = currentPage();
        Pair<Integer, String> tabInfo = getTabInfo(checkId);
        int tabPeriod = tabInfo.first;
        String tabPeriodDesc = tabInfo.second;
        int category = sortPopup.getSortValue();
        sortPopup.setTitle(binding.titleText, 3, tabPeriodDesc);
        sortPopup.setTitleState(binding.titleText, category);
        if (requestData) {
            currentPage.refresh(FinancialUtils.mapCategory(category), tabPeriod);

            // Logs the visible page title with a short period label. For example, the week button
            // gives period 1 and label 周 in either mode.
            AnalysisUtil.addEventRecord(EventId.getInstance().Financial_QueryFundData, PageId.getInstance().Financial_FundList, AnalysisUtil
                    .getJsonString("type", binding.pageSwitcher.getAdapter().getPageTitle(binding.pageSwitcher.getCurrentItem()), "period", getPeriodLabel(viewModel.isDayPeriod.get(), tabPeriod)));
        }
    }

    private FinancialFundListPage currentPage() {
        return (FinancialFundListPage) binding.pageSwitcher.getCurrentPage();
    }

    /**
     * Reads the period from the button checked in segmentGroup, through getTabInfo, rather than
     * from selectedId.
     */
    private int getCheckedType() {
        int checkId = binding.segmentGroup.getCheckedRadioButtonId();
        Pair<Integer, String> tabInfo = getTabInfo(checkId);
        int tabPeriod = tabInfo.first;
        return tabPeriod;
    }

    private int getSortType() {
        int category = sortPopup.getSortValue();
        return FinancialUtils.mapCategory(category);
    }

    /**
     * Maps a period button id to its period code and title text under the current mode. An id that
     * matches no branch, such as -1 when nothing is checked, keeps the current page's period with
     * an empty description. With isDayPeriod true, the day button means 0 with 七日年化,
     * tab_radio_this_year means 4 with 年涨幅, and tab_radio_year has no entry. Otherwise
     * tab_radio_this_year means 5 with 今年涨幅.
     */
    private Pair<Integer, String> getTabInfo(int checkId) {
        int tabPeriod = currentPage().getPeriod();
        String tabPeriodDesc = "";
        boolean isDayPeriod = viewModel.isDayPeriod.get();
        if (isDayPeriod) {
            if (checkId == R.id.tab_radio_day) {
                tabPeriod = 0;
                tabPeriodDesc = "七日年化";
            } else if (checkId == R.id.tab_radio_week) {
                tabPeriod = 1;
                tabPeriodDesc = "周涨幅";
            } else if (checkId == R.id.tab_radio_month) {
                tabPeriod = 2;
                tabPeriodDesc = "月涨幅";
            } else if (checkId == R.id.tab_radio_quarter) {
                tabPeriod = 3;
                tabPeriodDesc = "季涨幅";
            } else if (checkId == R.id.tab_radio_this_year) {
                // 此模式下最后一个按钮表示年涨幅
                tabPeriod = 4;
                tabPeriodDesc = "年涨幅";
            }

        } else {
            if (checkId == R.id.tab_radio_day) {
                tabPeriod = 0;
                tabPeriodDesc = "日涨幅";
            } else if (checkId == R.id.tab_radio_week) {
                tabPeriod = 1;
                tabPeriodDesc = "周涨幅";
            } else if (checkId == R.id.tab_radio_month) {
                tabPeriod = 2;
                tabPeriodDesc = "月涨幅";
            } else if (checkId == R.id.tab_radio_quarter) {
                tabPeriod = 3;
                tabPeriodDesc = "季涨幅";
            } else if (checkId == R.id.tab_radio_year) {
                tabPeriod = 4;
                tabPeriodDesc = "年涨幅";
            } else if (checkId == R.id.tab_radio_this_year) {
                tabPeriod = 5;
                tabPeriodDesc = "今年涨幅";
            }
        }
        return new Pair<>(tabPeriod, tabPeriodDesc);
    }

    /**
     * Opens the category tab named by the string extra "type": "3" selects tab 3, the fourth page
     * added in initViews. Values outside 0 to 8 change nothing. A non-numeric or non-string extra
     * throws a NumberFormatException, which is caught and printed, leaving the tab as it was.
     */
    private void initTabFromIntent() {
        if (getIntent().hasExtra("type")) {
            try {
                int type = Integer.valueOf(getIntent().getStringExtra("type"));
                TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
                switch (type) {
                    case 0:
                        indicator.setCurrentTab(0);
                        break;
                    case 1:
                        indicator.setCurrentTab(1);
                        break;
                    case 2:
                        indicator.setCurrentTab(2);
                        break;
                    case 3:
                        indicator.setCurrentTab(3);
                        break;
                    case 4:
                        indicator.setCurrentTab(4);
                        break;
                    case 5:
                        indicator.setCurrentTab(5);
                        break;
                    case 6:
                        indicator.setCurrentTab(6);
                        break;
                    case 7:
                        indicator.setCurrentTab(7);
                        break;
                    case 8:
                        indicator.setCurrentTab(8);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Styles the sort header on the title text with theme colors and no extra normal or selected
     * text, starting from the title's layout text. A header click reloads the current page with
     * the new sort value and the checked period.
     */
    private void initPopup() {
        sortPopup = new HeaderStyler();
        sortPopup.setNormalColor(ThemeUtil.getTheme().sortHeaderColor);
        sortPopup.setSelectedColor(ThemeUtil.getTheme().sortHeaderColor);
        sortPopup.setBackgroundColor(ThemeUtil.getTheme().sortArrowColor);
        sortPopup.setDividerColor(ThemeUtil.getTheme().sortArrowColor);
        sortPopup.setPopupTextColor(ThemeUtil.getTheme().sortArrowColor);
        sortPopup.setNormalText("");
        sortPopup.setSelectedText("");
        sortPopup.setTitle(binding.titleText, 3, binding.titleText.getText().toString());
        sortPopup.setTitleState(binding.titleText, 2);

        sortPopup.setOnHeaderClickListener(new HeaderStyler.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(TextView tv, int sortStyle) {
                currentPage().refresh(getSortType(), getCheckedType());
            }
        });
    }

    /**
     * Page order fixes each page's type and tab index, from 0 for 全部 to 8 for ETF联接. These are the
     * same indices that initTabFromIntent selects from the "type" extra.
     */
    private void initViews() {
        initPopup();
        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
        PageSwitcher switcher = binding.pageSwitcher;
        switcher.addPage(FinancialFundListPage.newInstance(0), "全部");
        switcher.addPage(FinancialFundListPage.newInstance(1), "股票型");
        switcher.addPage(FinancialFundListPage.newInstance(2), "混合型");
        switcher.addPage(FinancialFundListPage.newInstance(3), "债券型");
        switcher.addPage(FinancialFundListPage.newInstance(4), "指数型");
        switcher.addPage(FinancialFundListPage.newInstance(5), "货币型");
        switcher.addPage(FinancialFundListPage.newInstance(6), "理财型");
        switcher.addPage(FinancialFundListPage.newInstance(7), "QDII型");
        switcher.addPage(FinancialFundListPage.newInstance(8), "ETF联接");
        applyInitializer(switcher);

        // The indicator is tied to the switcher before initTabFromIntent, so setCurrentTab there
        // acts on an attached pager.
        indicator.setViewPager(switcher);
        styleIndicator(indicator);

        initTabFromIntent();
    }

    /**
     * The selected tab uses the theme accent color and a slightly larger text size than the
     * others.
     */
    private void styleIndicator(TabPageIndicator indicator) {
        indicator.setIndicatorTransitionAnimation(true);
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        indicator.setDividerColor(ResUtil.getRColor(R.color.transparent));
        indicator.setIndicatorColor(ThemeUtil.getTheme().accentColor);
        indicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.dp_1_5));
        indicator.setTextColorSelected(ThemeUtil.getTheme().accentColor);
        indicator.setTextColor(ThemeUtil.getTheme().tabTextColor);
        indicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.sp_13));
        indicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.sp_13_5));
        indicator.setUnderlineColor(ThemeUtil.getTheme().dividerColor);
        indicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.dp_qb_0_3));
        indicator.setIndicatorSelectedMode(TabPageIndicator.SelectedIndicatorMode.MODE_MIDDLE);
    }

    /**
     * Wires one shared click listener to all six period buttons, plus a page listener that adapts
     * the period mode to the newly shown category.
     */
    private void bindListeners() {
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() != selectedId) {
                    selectTab(v.getId(), true);
                }
            }
        };
        binding.tabRadioDay.setOnClickListener(l);
        binding.tabRadioWeek.setOnClickListener(l);
        binding.tabRadioMonth.setOnClickListener(l);
        binding.tabRadioQuarter.setOnClickListener(l);
        binding.tabRadioYear.setOnClickListener(l);
        binding.tabRadioThisYear.setOnClickListener(l);

        binding.pageSwitcher.setOnPageSwitchListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A category whose type FinancialUtils.isWeeklyYieldType accepts switches the
                // buttons to day-period mode. Only a change of mode touches the checked button.
                FinancialFundListPage page = (FinancialFundListPage) binding.pageSwitcher.getPageAt(position);
                boolean isDay = FinancialUtils.isWeeklyYieldType(page.getType());
                if (isDay != viewModel.isDayPeriod.get()) {
                    viewModel.isDayPeriod.set(isDay);
                    // The this-year button is period 4 in day mode but 5 otherwise, and the year
                    // button has no day-mode entry, so the two are swapped to keep period 4.
                    // Leaving day mode with this-year checked moves to year; entering it with year
                    // checked moves to this-year. selectedId follows, so a later click on the new
                    // button is ignored.
                    if (!isDay && binding.segmentGroup.getCheckedRadioButtonId() == R.id.tab_radio_this_year) {
                        binding.segmentGroup.check(R.id.tab_radio_year);
                        selectedId = R.id.tab_radio_year;
                    } else if (isDay && binding.segmentGroup.getCheckedRadioButtonId() == R.id.tab_radio_year) {
                        binding.segmentGroup.check(R.id.tab_radio_this_year);
                        selectedId = R.id.tab_radio_this_year;
                    } else if (isDay && binding.segmentGroup.getCheckedRadioButtonId() == R.id.tab_radio_this_year) {
                        // These buttons keep their codes but their title text changes. For
                        // example, the day button reads 七日年化 in day mode and 日涨幅 otherwise, so
                        // selectTab rewrites the title without fetching.
                        selectTab(R.id.tab_radio_this_year, false);
                    } else if (binding.segmentGroup.getCheckedRadioButtonId() == R.id.tab_radio_day) {
                        selectTab(R.id.tab_radio_day, false);
                    }
                }

                // The new page is reloaded with the current sort and period even when the mode did
                // not change, because each page's view model holds its own period and sort.
                int checkedType = getCheckedType();
                ((FinancialFundListPage) binding.pageSwitcher.getPageAt(position)).refresh(getSortType(), getCheckedType());

                AnalysisUtil.addEventRecord(EventId.getInstance().Financial_QueryFundData, PageId.getInstance().Financial_FundList, AnalysisUtil
                        .getJsonString("type", binding.pageSwitcher.getAdapter().getPageTitle(position), "peroid", getPeriodLabel(isDay, checkedType)));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The binding must exist before initViews, which builds the popup and pages on it.
        binding = (AtyFinancialFundBinding) bindContentView(R.layout.aty_financial_fund);
        viewModel = new FinancialFundAtyViewModel();
        setTitleBarId(R.id.title_bar);
        initViews();
        // Records the button the layout checks at start, so a first tap on that same button does
        // not refetch.
        selectedId = binding.segmentGroup.getCheckedRadioButtonId();
    }

    /**
     * Builds the title bar from a left view with id 0, a centre text with id 1 and a right view
     * with id 2. onMenuItemSelected compares getResourceId against these ids, closing the screen
     * on 0 and opening fund search on 2.
     */
    @Override
    public boolean onConfigTitleBar(Bar titleBar, BarMenu menu) {
        //region Region.LEFT
        View backView = LayoutInflater.from(this).inflate(R.layout.aty_financial_fund_title_bar_left, null);
        BarItem leftItem = new ViewItem(0, backView);
        leftItem.setTag(TitleBar.Region2.LEFT);
        menu.add(leftItem);
        //endregion

        //region Region.CENTER
        TextItem tt = new TextItem(1, "基金");
        tt.setTag(TitleBar.Region2.CENTER);
        menu.add(tt);
        //endregion

        //region Region.RIGHT
        View rightView = LayoutInflater.from(this).inflate(R.layout.aty_financial_fund_title_bar_right, null);
        BarItem rightItem = new ViewItem(2, rightView);
        rightItem.setTag(TitleBar.Region2.RIGHT);
        menu.add(rightItem);
        //endregion
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);
        int resId = item.getResourceId();
        if (resId == 0) {
            finish();
        } else if (resId == 2) {
            FinancialSearchAct.start(this);
        }
    }

    /**
     * Records how long the fund list stayed visible, under the Financial_FundList page id.
     */
    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Financial_FundList, null);
    }

    @Override
    protected void onInitData() {

    }

    /**
     * Binds the view model into the layout and attaches listeners. It then loads the visible page
     * with the header's sort and the checked period.
     */
    @Override
    protected void onInitViews() {
        binding.setFundData(viewModel);

        bindListeners();

        currentPage().refresh(getSortType(), getCheckedType());
    }

    /**
     * Stores the current page's period under k_financial_fund_peroid as the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Util.getDBHelper().putInt("k_financial_fund_peroid", currentPage().getPeriod());
    }

    /**
     * Returns the activity view model as the only lifecycle helper. isDayPeriod exists only after
     * that view model's initData has run, and getTabInfo and the page listener both read it.
     */
    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> helpers = new ArrayList<>();
        helpers.add(viewModel);
        return helpers;
    }

    /**
     * Short period label for analytics events. In day mode, period 0 gives 年化 and 4 gives 年;
     * otherwise 0 gives 日 and 5 gives 今年. Any code without a branch, such as 5 in day mode, gives
     * an empty string.
     */
    private String getPeriodLabel(boolean isDayPeriod, int period) {
        //0 : 日涨幅, 1 : 周涨幅,2 : 月涨幅,3 : 季涨幅,4 : 年涨幅,5 : 今年涨幅
        if (isDayPeriod) {
            if (period == 0) {
                return "年化";
            } else if (period == 1) {
                return "周";
            } else if (period == 2) {
                return "月";
            } else if (period == 3) {
                return "季";
            } else if (period == 4) {
                return "年";
            }
        } else {
            if (period == 0) {
                return "日";
            } else if (period == 1) {
                return "周";
            } else if (period == 2) {
                return "月";
            } else if (period == 3) {
                return "季";
            } else if (period == 4) {
                return "年";
            } else if (period == 5) {
                return "今年";
            }
        }
        return "";
    }
}
