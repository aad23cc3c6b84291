/*
 * Shows a list that can be filtered by date, split by tab and sorted, with its data, adapter and
 * loading state held in a SuspensionLonghuViewModel created in initView. initView builds the
 * bindings and the view model, wires the recycler view, sort headers and listeners, and then makes
 * the first request. onInitViews then binds the view model and mirrors its loading flag onto the
 * empty view. Picking a date resets the view model and reloads, switching the segment tab asks the
 * view model for that tab, and tapping a row opens a browser page for the row's stock id.
 */
package cn.galvizo.acg.act.market.suspensionAnalyze.longhulist;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.PickerDialogs;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.longhubang.GeGuListResponse;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutListEmptyBinding;
import cn.galvizo.emstock.databinding.PageGeGuBinding;
import cn.galvizo.sky.libs.device.HeaderStyler;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GeGuPage extends BindingPageImpl {

    private PageGeGuBinding pageBinding;
    private LayoutListEmptyBinding emptyBinding;
    private HeaderStyler textStyler;
    private SuspensionLonghuViewModel viewModel;
    /**
     * Hint text owned by the host page and shared with its sibling pages. It stays null until
     * setDateField is called, and while it is null updateDateText does nothing.
     */
    private ObservableField<String> dateField;

    @Override
    protected void onInitViews() {
        // Needs pageBinding, emptyBinding and viewModel, which are only created in initView, so
        // this must run after initView.
        pageBinding.setViewModel(viewModel);
        emptyBinding.setEmpty(viewModel.loading.get());
        // Keeps the empty view's flag in step with later changes of loading; the line above only
        // copies the current value.
        viewModel.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                emptyBinding.setEmpty(viewModel.loading.get());
            }
        });
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The view model is the page's only lifecycle helper.
        ArrayList<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        // Auto refresh only updates goods info for rows already loaded. With an empty list it does
        // nothing, and the list itself is filled by loadData.
        if (Util.isNotEmpty(viewModel.adapter.getData())) {
            refreshList();
        }
    }

    @Override
    public void initView() {
        super.initView();
        pageBinding = (PageGeGuBinding) inflateBinding(R.layout.page_ge_gu);
        emptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_list_empty, null, false);
        // The view model must exist before setupRecyclerView and bindListeners, which both use its
        // adapter. The initial tab label is set before loadData runs.
        viewModel = new SuspensionLonghuViewModel();
        viewModel.currentTab = "全部";

        setupRecyclerView();
        setupTextStyler();

        bindListeners();

        // The first request runs only after the adapter and listeners are in place.
        loadData();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        updateDateText();

        // Starts auto refresh only when none is running and the page is visible to the user, so a
        // second resume does not start it again.
        if (!autoRefreshing && getUserVisibleHint()) {
            startDefaultAutoRefresh();
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, getPageId(), null);
    }

    private void bindListeners() {
        Util.singleClick(pageBinding.headerLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择时间
                Calendar startCal = Calendar.getInstance();
                // The earliest day the picker offers is twelve months before the fixed current
                // timestamp, using the Beijing time zone set on the calendar.
                startCal.setTimeZone(DateUtils.BEIJI_TIMEZONE);
                startCal.setTimeInMillis(DateUtils.getTimestampFixed());
                startCal.add(Calendar.MONTH, -12);

                Calendar cal = Calendar.getInstance();
                cal.setTimeZone(DateUtils.BEIJI_TIMEZONE);
                // The latest day offered is the view model's latest trade date when it is
                // positive. Otherwise it is one day before now, so with no trade date loaded the
                // picker ends at yesterday.
                if (viewModel.latestTradeDate > 0) {
                    cal.setTimeInMillis(viewModel.latestTradeDate);
                } else {
                    cal.setTimeInMillis(DateUtils.getTimestampFixed());
                    cal.add(Calendar.DATE, -1);
                }
                // The initially selected day comes from buildSelectedCalendar, which is null when
                // the date text does not parse.
                PickerDialogs.showYearMonthDayPicker(getPageContext(), startCal, cal, buildSelectedCalendar(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Resets before setting the new date so the reload starts from a cleared
                        // state, then rewrites the hint and requests the list for that date. The
                        // event records the date as yyyy-MM-dd.
                        viewModel.reset();
                        viewModel.setTradeDate(date);
                        updateDateText();
                        loadData();
                        AnalysisUtil.addEventRecord(EventId.getInstance().SuspensionInfo_LonghubangGegu_ChangeDate, getPageId(), AnalysisUtil.getJsonString("date", DateUtils.formatInfoDate(date.getTime(), "yyyy-MM-dd")));
                    }
                });
            }
        });

        viewModel.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GeGuListResponse.GeGuItem item = viewModel.adapter.getItem(position);
                // Rows without stock info are ignored. Otherwise the stock id replaces the {id}
                // placeholder in the GEGU URL template, and the browser opens with this page's id.
                if (item != null && item.stockInfo != null) {
                    BrowserAct.startWithPageId(getPageContext(), RequestUrl.GEGU.replace("{id}", item.stockInfo.id + ""), getPageId());
                    AnalysisUtil.addEventRecord(EventId.getInstance().SuspensionInfo_LonghubangGegu_ClickItem, getPageId(), AnalysisUtil.getJsonString("id", item.stockInfo.id));
                }
            }
        });

        pageBinding.segmentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Scrolls back to the top only when there are rows, so the new tab's data starts
                // at its first row.
                if (Util.isNotEmpty(viewModel.adapter.getData())) {
                    pageBinding.recyclerView.scrollToPosition(0);
                }

                RadioButton selectView = pageBinding.segmentGroup.findViewById(checkedId);
                // The checked button's visible text serves both as the analytics value and as the
                // tab key passed to the view model.
                String tab = selectView.getText().toString();
                AnalysisUtil.addEventRecord(EventId.getInstance().SuspensionInfo_LonghubangGegu_ChangeTab, getPageId(), AnalysisUtil.getJsonString("name", tab));
                viewModel.selectTab(tab, new SimpleObserver<GeGuListResponse>() {
                    @Override
                    public void onNext(GeGuListResponse resp) {
                        if (resp != null) {
                            // A response flagged end stops further load-more; otherwise the
                            // load-more view is marked complete. A null response leaves both
                            // untouched and does not rewrite the hint.
                            if (resp.detail.end) {
                                viewModel.adapter.loadMoreEnd();
                            } else {
                                viewModel.adapter.loadMoreComplete();
                            }
                            updateDateText();
                        }
                    }
                });
            }
        });
    }

    private void refreshList() {
        viewModel.refreshGoodsInfo();
    }

    private void updateDateText() {
        // The host gives one dateField to all its pages, so a page that is not resumed leaves the
        // hint to the page that is.
        if (dateField == null || !resumed) {
            return;
        }

        // Zero means no trade time has been loaded yet, which is shown as an empty hint.
        if (viewModel.tradeTime == 0) {
            dateField.set("");
            return;
        }

        // The trade time is formatted as month and day. If it falls on the current day it goes
        // into the info_update_time string; any other day uses info_refer_time.
        String udf = DateUtils.getFormat("M月d日").format(new Date(viewModel.tradeTime));
        if (DateUtils.isToday(viewModel.tradeTime)) {
            dateField.set(ResUtil.getRes().getString(R.string.info_update_time, udf));
        } else {
            dateField.set(ResUtil.getRes().getString(R.string.info_refer_time, udf));
        }
    }

    /**
     * Returns this so the host can chain it after the constructor.
     */
    public GeGuPage setDateField(ObservableField<String> dateField) {
        this.dateField = dateField;
        return this;
    }

    /**
     * 构建选中日期
     */
    private Calendar buildSelectedCalendar() {
        // Parses the view model's date text with the view model's own date format into a calendar
        // in the Beijing time zone. On a parse failure it prints the stack trace and returns null
        // instead of falling back to a default day.
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(DateUtils.BEIJI_TIMEZONE);
        try {
            cal.setTime(viewModel.dateFormat.parse(viewModel.dateText.get()));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return cal;
    }

    private void loadData() {
        // The observer only rewrites the hint after each response.
        viewModel.requestList(new SimpleObserver<GeGuListResponse>() {
            @Override
            public void onNext(GeGuListResponse resp) {
                updateDateText();
            }
        });
    }

    private void setupTextStyler() {
        textStyler = new HeaderStyler();
        // Checked headers use the primary text colour and unchecked ones the hint colour, for both
        // text and icon.
        textStyler.setCheckedTextColor(ThemeUtil.getTheme().colorTextPrimary);
        textStyler.setCheckedIconColor(ThemeUtil.getTheme().colorTextPrimary);
        textStyler.setUncheckedTextColor(ThemeUtil.getTheme().colorTextHint);
        textStyler.setUncheckedIconColor(ThemeUtil.getTheme().colorTextHint);
        textStyler.setNormalColor(ThemeUtil.getTheme().colorTextHint);
        // All three headers start with style 3, then labelFirst is marked checked with style 2 as
        // the initial sort.
        textStyler.addHeader(pageBinding.labelFourth, 3, pageBinding.labelFourth.getText().toString());
        textStyler.addHeader(pageBinding.labelFirst, 3, pageBinding.labelFirst.getText().toString());
        textStyler.addHeader(pageBinding.labelThird, 3, pageBinding.labelThird.getText().toString());
        textStyler.setCheckedHeader(pageBinding.labelFirst, 2);

        textStyler.setOnHeaderClickListener(new HeaderStyler.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(TextView textView, int style) {
                // Header-to-column mapping: labelFourth is 0, labelFirst is 1 and labelThird is 2,
                // each passed with the style the styler reports.
                if (textView == pageBinding.labelFourth) {
                    viewModel.setSort(0, style);
                } else if (textView == pageBinding.labelFirst) {
                    viewModel.setSort(1, style);
                } else if (textView == pageBinding.labelThird) {
                    viewModel.setSort(2, style);
                }
            }
        });
    }

    private void setupRecyclerView() {
        pageBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
        // Load-more starts disabled; the segment listener later ends or completes it according to
        // each response's end flag.
        viewModel.adapter.setEnableLoadMore(false);
        viewModel.adapter.bindToRecyclerView(pageBinding.recyclerView);
        // The empty view is the separately inflated emptyBinding root, whose flag follows the
        // loading state.
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
    }

    private String getPageId() {
        // The same id is used for page-stay records, events and the browser page opened from a
        // row.
        return PageId.getInstance().SuspensionInfo_Longhubang_Gegu;
    }
}
