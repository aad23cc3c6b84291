/*
 * Builds the daily course screen: a list whose header holds an auto-switching ad banner, day tabs,
 * three sub-tag indicators and date arrows, and whose footer is bound to the view model.
 * onPageCreate inflates the page, creates DailyViewModel, builds header and list, then requests
 * sub-tags and ads. Tab, sub-tag and date choices write into viewModel (tabIndex, selectedDate,
 * subTagIds) and then call loadCourseList, which empties the list when asked and sets emptyState
 * from the result. Clicks and selections are logged through AnalysisUtil under this page's id, and
 * onPause/onResume stop and restart the banner and refresh courses.
 */
package cn.galvizo.acg.act.learn.daily;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.DialogHelper;
import app.dialog.PickerDialogs;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.data.protocol.webapi.learn.DailySubTagInfo;
import cn.galvizo.acg.helper.AlarmScheduler;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.video.VideoAty;
import cn.galvizo.acg.widget.LoopPageSwitcherEx;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.FooterLearnDailyBinding;
import cn.galvizo.emstock.databinding.HeaderLearnDailyBinding;
import cn.galvizo.emstock.databinding.PageDailyBinding;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DailyPage extends BindingPageImpl implements View.OnClickListener {

    private PageDailyBinding binding;
    private DailyViewModel viewModel;
    /**
     * Both pickers are built on first use and reused afterwards; see showStartDatePicker and
     * showEndDatePicker.
     */
    private TimePickerView startPicker;
    private TimePickerView endPicker;
    /**
     * The header is inflated separately in initHeaderAndList and added to the adapter as a header
     * view, so its views scroll with the list.
     */
    private HeaderLearnDailyBinding headerBinding;

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
        headerBinding.setDailyData(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Hands the view model to the base page as its only lifecycle helper.
        List<BaseViewModel> list = new ArrayList<BaseViewModel>();
        list.add(viewModel);
        return list;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();

        setBgColor(-2);

        // Order matters here: viewModel must exist before initHeaderAndList, which reads
        // viewModel.adapter and viewModel.subTagsByTag. The header must also exist before the ads
        // reply reaches showAds.
        binding = (PageDailyBinding) inflateBinding(R.layout.page_daily);

        viewModel = new DailyViewModel();

        initHeaderAndList();

        loadTags();

        loadAds();
    }

    /**
     * Configures the looping banner, and is called from showAds each time a non-empty ad list
     * arrives. The page count is fixed at 10 while there may be fewer ads, so indexes are folded
     * with modulo: with 3 ads, page 7 shows ad 7 % 3 = 1.
     */
    private void initAdBanner() {
        headerBinding.pageSwitcher.setPageMargin(ResUtil.dip2px(14.4f));
        headerBinding.pageSwitcher.setPageCount(10);
        headerBinding.pageSwitcher.setSwitchable(true);
        headerBinding.pageSwitcher.setPreload(true);
        headerBinding.pageSwitcher.setPageFactory(new LoopPageSwitcherEx.PageFactory() {
            @Override
            public Page createPage(int index) {
                // The factory reads viewModel.advertisements when each page is created, not when
                // the factory is set. With no ads, the page is returned without data or a click
                // listener.
                final DailyAdPage adPage = new DailyAdPage();
                if (Util.isNotEmpty(viewModel.advertisements)) {
                    int pos = index % viewModel.advertisements.size();
                    if (pos >= 0 && pos < viewModel.advertisements.size()) {
                        adPage.setData(viewModel.advertisements.get(pos).imageUrl, pos);
                        adPage.setOnAdClickListener(new DailyAdPage.OnAdClickListener() {
                            @Override
                            public void onAdClick(int position) {
                                // The ad list is read again at tap time, so the index is
                                // bounds-checked against the current list before its linkUrl is
                                // opened and the click is logged.
                                if (Util.isEmpty(viewModel.advertisements)) {
                                    return;
                                }

                                if (position >= 0 && position < viewModel.advertisements.size()) {
                                    AppRouter.openRoute(getHostActivity(), viewModel.advertisements.get(position).linkUrl, getPageId());
                                    AnalysisUtil.addEventRecord(EventId.getInstance().Learning_Daily_ClickAD, getPageId(), AnalysisUtil.getJsonString("id", viewModel.advertisements.get(position).id, "url", viewModel.advertisements.get(position).linkUrl));
                                }
                            }
                        });
                    }
                }

                return adPage;
            }
        });
        headerBinding.pageSwitcher.setOnPageSwitchListener(new LoopPageSwitcherEx.OnPageSwitchListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                if (Util.isNotEmpty(viewModel.advertisements)) {
                    // Maps the looping page index onto the dot indicator, whose count showAds set
                    // to the number of ads; for example, with 4 ads, page 9 selects dot 1.
                    int pos = position % viewModel.advertisements.size();
                    if (pos >= 0 && pos < headerBinding.pageIndicator.getCount()) {
                        headerBinding.pageIndicator.selectIndex(pos);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        applyInitializer(headerBinding.pageSwitcher);
    }

    private void initHeaderAndList() {
        // Inflated without a parent because the adapter attaches it below as a header view.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.header_learn_daily, null, false);
        // Each indicator is tied to one tag key, and its titles come from sub-tags already stored
        // under that key, if any.
        setupTabIndicator(headerBinding.secondTabIndicator, "jpch");
        setupTabIndicator(headerBinding.thirdTabIndicator, "cl");
        setupTabIndicator(headerBinding.firstTabIndicator, "zbxx");

        headerBinding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio ids map to day types 0 (today) through 3 (future); an unknown id does
                // nothing.
                switch (checkedId) {
                    case R.id.btn_tab_today:
                        selectDayType(0);
                        break;
                    case R.id.btn_tab_tomorrow:
                        selectDayType(1);
                        break;
                    case R.id.btn_tab_after_tomorrow:
                        selectDayType(2);
                        break;
                    case R.id.btn_tab_future:
                        selectDayType(3);
                        break;
                    default:
                        break;
                }
            }
        });
        // Both arrows route to this page's onClick.
        headerBinding.leftArrow.setOnClickListener(this);
        headerBinding.rightArrow.setOnClickListener(this);

        viewModel.adapter.addHeaderView(headerBinding.getRoot());
        FooterLearnDailyBinding footerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.footer_learn_daily, null, false);
        footerBinding.setItem(viewModel);
        viewModel.adapter.addFooterView(footerBinding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(final BaseQuickAdapter adapter, View viewer, final int position) {
                // Checks run in order. A record course only shows a toast and redraws the list, a
                // course with no booking only shows a toast, and any other course opens the video.
                // The last argument to startVideo is "1" only on the today tab when bookStatus
                // equals STATUS_BOOK_UNABLE; otherwise it is "0".
                if (viewModel.courses.get(position).isRecord()) {
                    DialogHelper.showToast(ResUtil.getRString(R.string.learn_video_record));
                    viewModel.adapter.notifyDataSetChanged();
                    return;
                }

                if (viewModel.courses.get(position).isNoneBook()) {
                    DialogHelper.showToast(ResUtil.getRString(R.string.learn_video_no_book));
                    return;
                }

                if ((viewModel.tabIndex.get() == 0) && (viewModel.courses.get(position).bookStatus == DailyCourseInfo.STATUS_BOOK_UNABLE)) {
                    VideoAty.startVideo(getContext(), viewModel.courses.get(position).videoSourceId, "1");
                } else {
                    VideoAty.startVideo(getContext(), viewModel.courses.get(position).videoSourceId, "0");
                }
                // Marks that a course was booked from today's list, so that onResume reloads the
                // alarm list once and clears the flag.
                if ((viewModel.tabIndex.get() == 0) && viewModel.courses.get(position).isBookCourse()) {
                    viewModel.loading = true;
                }
                AnalysisUtil.addEventRecord(EventId.getInstance().Learning_Daily_ClickListItem, getPageId(),
                        AnalysisUtil.getJsonString(
                                "subTag", viewModel.courses.get(position).subTagId,
                                "date", DateUtils.formatInfoDate(viewModel.selectedDate, DateUtils.mFormatDayY_M_D),
                                "tag", getCurrentTag(),
                                "id", viewModel.courses.get(position).videoSourceId,
                                "status", viewModel.courses.get(position).getTagName()));

            }
        });
    }

    /**
     * Taps go to onSubTagSelected and the listener returns true. Titles and weight mode are set
     * only when the key has sub-tags, while sizes and colors are applied from resources and the
     * current theme in every case.
     */
    private void setupTabIndicator(TabPageIndicator indicator, final String subTagKey) {
        indicator.setOnTabClickListener(new TabPageIndicator.OnTabClickListener() {
            @Override
            public boolean onTabClick(TabPageIndicator indicator, int oldPosition, int position) {
                onSubTagSelected(indicator, position);
                return true;
            }
        });
        String[] names = getSubTagNames(subTagKey);
        if (Util.isNotEmpty(names)) {
            indicator.setTabTitles(names);
            indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        }

        indicator.setIndicatorTransitionAnimation(true);
        indicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(2131166405));
        indicator.setTextSize(ResUtil.getRDimensionPixelSize(2131167634));
        indicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(2131167634));
        indicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(2131166437));
        indicator.setIndicatorColor(ThemeUtil.getTheme().z);
        indicator.setTextColorSelected(ThemeUtil.getTheme().z);
        indicator.setTextColor(ThemeUtil.getTheme().v);
        indicator.setUnderlineColor(ResUtil.getRColor(2131100043));
        indicator.setDividerColor(ResUtil.getRColor(2131100043));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; views with other ids are ignored.
        if (R.id.datetime_start == v.getId()) {
            showStartDatePicker();
        } else if (R.id.datetime_end == v.getId()) {
            showEndDatePicker();
        }
    }

    /**
     * Skips the request when ads are already held. Only onNext reaches showAds, and subscription,
     * errors and completion are ignored, so a failed request leaves the banner as it was.
     */
    private void loadAds() {
        if (Util.isNotEmpty(viewModel.advertisements)) {
            return;
        }

        viewModel.loadAdvertisements(new Observer<List<AdvertisementsInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<AdvertisementsInfo> infos) {
                showAds(infos);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Called from both pickers with the picked time in milliseconds, and zero or negative values
     * are dropped. Otherwise the date is stored, the title updated and the list reloaded from
     * empty. The pick is then logged with the date as year-month-day and the current tag.
     */
    private void onDateSelected(long timestamp) {
        if (timestamp <= 0) {
            return;
        }

        viewModel.selectedDate = timestamp;
        updateTitle();
        loadCourseList(true);
        AnalysisUtil.addEventRecord(EventId.getInstance().Learning_Daily_ClickCalender, getPageId(),
                AnalysisUtil.getJsonString(
                        "date", DateUtils.formatInfoDate(viewModel.selectedDate, DateUtils.mFormatDayY_M_D),
                        "tag", getCurrentTag()));
    }

    /**
     * With clearCourses true the list is emptied before the request; with false the current rows
     * stay shown while it runs, as onResume does on the today tab. emptyState is false during the
     * request, and afterwards, on success or error, true only if courses is still empty.
     */
    private void loadCourseList(boolean clearCourses) {
        if (clearCourses) {
            viewModel.courses.clear();
        }
        viewModel.emptyState.set(false);
        viewModel.loadCourses(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult value) {
                viewModel.emptyState.set(Util.isEmpty(viewModel.courses));
            }

            @Override
            public void onError(Throwable e) {
                viewModel.emptyState.set(Util.isEmpty(viewModel.courses));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * All four callbacks are empty, so this page takes no action on either success or failure of
     * the sub-tag request.
     */
    private void loadTags() {
        // 加载子标签
        viewModel.fetchSubTags(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult value) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Ignores null or empty lists. The banner is configured before the list is stored, then reset
     * to page 0, shown, given one dot per ad and started. The dots are hidden when there is a
     * single ad.
     */
    private void showAds(List<AdvertisementsInfo> advertisements) {
        if (Util.isEmpty(advertisements)) {
            return;
        }

        initAdBanner();

        viewModel.advertisements = advertisements;
        headerBinding.pageSwitcher.setCurrentItem(0);
        headerBinding.pageContainer.setVisibility(View.VISIBLE);
        headerBinding.pageIndicator.setCountAndSelection(viewModel.advertisements.size(), 0);
        headerBinding.pageIndicator.setVisibility(viewModel.advertisements.size() <= 1 ? View.GONE : View.VISIBLE);
        headerBinding.pageSwitcher.startAutoSwitch();
    }

    /**
     * Changes the title only on the today tab: a fixed text when the selected date is today,
     * otherwise the date as month-day followed by a fixed suffix.
     */
    private void updateTitle() {
        if (viewModel.tabIndex.get() == 0) {
            if (DateUtils.isToday(viewModel.selectedDate)) {
                headerBinding.titleText.setText("今日实战直播");
            } else {
                headerBinding.titleText.setText(DateUtils.formatInfoDate(viewModel.selectedDate, DateUtils.mFormatDayM_D) + "实战直播");
            }
        }
    }

    /**
     * Preselects the stored date when it is positive, else passes null. On first use the picker is
     * created with a range starting one year before the server date in DateUtils.BEIJI_TIMEZONE.
     * Afterwards the same picker is reset to the stored date and shown again.
     */
    private void showStartDatePicker() {
        Calendar selectedDate = null;
        if (viewModel.selectedDate > 0) {
            selectedDate = DateUtils.getCalendar(viewModel.selectedDate);
        }

        if (startPicker == null) {
            TimeZone tz = DateUtils.BEIJI_TIMEZONE;
            Calendar startDate = DateUtils.getServerDateFixed(tz);
            startDate.add(Calendar.YEAR, -1);
            startPicker = PickerDialogs.showDatePicker(getHostActivity(), startDate, selectedDate, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date time, View v) {
                    onDateSelected(time.getTime());
                }
            });
        } else {
            startPicker.setDate(selectedDate);
            startPicker.show();
        }
    }

    private void showEndDatePicker() {
        Calendar selectedDate = null;
        if (viewModel.selectedDate > 0) {
            selectedDate = DateUtils.getCalendar(viewModel.selectedDate);
        }

        // Unlike the start picker, this range also has an end seven days after the server date, so
        // dates from one year back to a week ahead can be picked.
        if (endPicker == null) {
            TimeZone tz = DateUtils.BEIJI_TIMEZONE;
            Calendar startDate = DateUtils.getServerDateFixed(tz);
            startDate.add(Calendar.YEAR, -1);
            Calendar endDate = DateUtils.getServerDateFixed(tz);
            endDate.add(Calendar.DAY_OF_MONTH, 7);
            endPicker = PickerDialogs.showYearMonthDayPicker(getHostActivity(), startDate, endDate, selectedDate, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date time, View v) {
                    onDateSelected(time.getTime());
                }
            });
        } else {
            endPicker.setDate(selectedDate);
            endPicker.show();
        }
    }

    /**
     * Day type 0 sets the date to DateUtils.getTimestampFixed() and refreshes the title. Types 1
     * to 3 set the date to 0, which the pickers treat as no preselection. The list is then
     * reloaded from empty and the tap logged with the current tag.
     */
    private void selectDayType(int dayType) {
        viewModel.tabIndex.set(dayType);
        if (dayType == 0) {
            viewModel.selectedDate = DateUtils.getTimestampFixed();
            updateTitle();
        } else {
            viewModel.selectedDate = 0;
        }
        loadCourseList(true);

        AnalysisUtil.addEventRecord(EventId.getInstance().Learning_Daily_ClickBtn, getPageId(),
                AnalysisUtil.getJsonString("tag", getCurrentTag()));
    }

    /**
     * Returns null when the key has no sub-tags; otherwise their showName values in list order.
     */
    private String[] getSubTagNames(String subTagKey) {
        List<DailySubTagInfo> subTags = viewModel.subTagsByTag.get(subTagKey);
        String[] names = null;
        if (Util.isNotEmpty(subTags)) {
            names = new String[subTags.size()];
            for (int i = 0; i < subTags.size(); i++) {
                names[i] = subTags.get(i).showName;
            }
        }

        return names;
    }

    private String getPageId() {
        return PageId.getInstance().Learning_Daily;
    }

    /**
     * Falls back to an empty string when tabIndex lies outside tagIds.
     */
    private String getCurrentTag() {
        if (viewModel.tabIndex.get() >= 0 && viewModel.tabIndex.get() < viewModel.tagIds.length) {
            return viewModel.tagIds[viewModel.tabIndex.get()];
        }
        return "";
    }

    /**
     * Stores the tapped sub-tag's id for the current tab, and logs it, only when position is
     * within that tab's sub-tags; the list is reloaded from empty in every case.
     */
    private void onSubTagSelected(TabPageIndicator indicator, int position) {
        List<DailySubTagInfo> subTags = viewModel.subTagsByTag.get(viewModel.tagIds[viewModel.tabIndex.get()]);
        if (Util.isNotEmpty(subTags) && subTags.size() > position) {
            viewModel.subTagIds[viewModel.tabIndex.get()] = subTags.get(position).subTagId;
            AnalysisUtil.addEventRecord(EventId.getInstance().Learning_Daily_ClickIndicator, getPageId(),
                    AnalysisUtil.getJsonString("subTag", subTags.get(position).subTagId, "date", DateUtils.formatInfoDate(viewModel.selectedDate, DateUtils.mFormatDayY_M_D), "tag", getCurrentTag()));
        }
        loadCourseList(true);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The banner stops switching while the page is paused and restarts in onResume.
        headerBinding.pageSwitcher.stopAutoSwitch();
    }

    @Override
    public void onResume() {
        super.onResume();

        headerBinding.pageSwitcher.startAutoSwitch();

        // An empty list is reloaded from scratch; otherwise only the today tab refreshes, keeping
        // its rows while the request runs.
        if (Util.isEmpty(viewModel.courses)) {
            loadCourseList(true);
        } else if (viewModel.tabIndex.get() == 0) {
            loadCourseList(false);
            // a course was booked from today's list: refresh the alarm list
            if (viewModel.loading) {
                AlarmScheduler.getInstance().loadAlarmList();
                viewModel.loading = false;
            }
        }
    }

    /**
     * Records how long the page stayed visible, in milliseconds, under this page's id.
     */
    @Override
    protected void onPageStay(long millis) {
        super.onPageStay(millis);
        AnalysisUtil.addPageRecord(millis, getPageId(), null);
    }

}
