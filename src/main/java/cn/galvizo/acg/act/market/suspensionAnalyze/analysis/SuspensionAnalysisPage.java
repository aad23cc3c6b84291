/*
 * A page that shows a suspension analysis list for a chosen date and mode, with a sortable table
 * header. A date pick, a tab switch, pull-to-refresh, auto refresh and resume all call
 * requestData. requestData can reset the summary and clear the rows, then asks the view model to
 * fetch. When the fetch returns rows, loadData loads goods info and refreshes the adapter. Row
 * clicks open the quote screen with the goods of the tapped group. initView must create the
 * binding and view model before the init helpers run, because they all use both.
 */
package cn.galvizo.acg.act.market.suspensionAnalyze.analysis;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.PickerDialogs;

import cn.galvizo.acg.act.market.suspensionAnalyze.item.DescriptionItem;
import cn.galvizo.acg.act.market.suspensionAnalyze.item.BaseItem;
import cn.galvizo.acg.act.market.suspensionAnalyze.item.FieldItem;
import cn.galvizo.acg.act.market.suspensionAnalyze.item.GoodsRankItem;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.BubbleTextBuilder;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.InfoEmptyViewBinding;
import cn.galvizo.emstock.databinding.PageSuspensionAnalyzeBinding;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.http.ApiResult;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SuspensionAnalysisPage extends BindingPageImpl {

    private PageSuspensionAnalyzeBinding binding;
    private InfoEmptyViewBinding emptyBinding;
    private SuspensionAnalysisViewModel viewModel;

    /**
     * Styler for the fixed table header in the page layout. It is separate from the per-row
     * stylers the adapter keeps.
     */
    private HeaderStyler tableHelper;

    /**
     * Created on the first calendar click and reused after that.
     */
    private TimePickerView timePicker;


    private void initClickListeners() {
        //注册时间选择点击事件
        RxView.clicks(binding.calendarInclude.clickView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)//防连点
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onNext(Object obj) {

                        //兼容组件
                        Calendar serverTime = DateUtils.getServerDateFixed(DateUtils.BEIJI_TIMEZONE);
                        // The server date, moved back six months, is only passed when the picker
                        // is first built; later opens reuse that first value.
                        serverTime.add(Calendar.MONTH, -6);
                        Calendar defaultDate = null;
                        if (viewModel.date != null && viewModel.date.get() > 0) {
                            defaultDate = DateUtils.getCalendar(viewModel.date.get());
                        }
                        // defaultDate stays null when no date has been picked yet (date is 0 or
                        // below).
                        if (timePicker == null) {
                            timePicker = PickerDialogs.showDatePicker(getPageActivity(), serverTime, defaultDate, new TimePickerView.OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    //选中日期
                                    if (date.getTime() > 0) {
                                        // Choosing a date clears the list and resets the summary,
                                        // because both depend on the date.
                                        viewModel.date.set(date.getTime());
                                        requestData(true, true);

                                        //日志
                                        AnalysisUtil.addEventRecord(EventId.getInstance().SuspensionInfo_SuspensionAnalysis_ClickCalender, PageId.getInstance().SuspensionInfo_SuspensionAnalysis,
                                                AnalysisUtil.getJsonString("date", DateUtils.formatInfoDate(viewModel.date.get(), DateUtils.mFormatDay)));
                                    }
                                }
                            });
                        } else {
                            timePicker.setDate(defaultDate);
                            timePicker.show();
                        }
                    }
                });


        //tab切换设置
        binding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unknown checked id leaves the mode unchanged, but the list is still cleared
                // and refetched. The summary is kept, because only the mode changed.
                if (checkedId == R.id.change_tab_first) {
                    viewModel.mode.set(SuspensionAnalysisViewModel.MODE_BASIC);
                } else if (checkedId == R.id.change_tab_second) {
                    viewModel.mode.set(SuspensionAnalysisViewModel.MODE_BLOCK);
                } else if (checkedId == R.id.change_tab_third) {
                    viewModel.mode.set(SuspensionAnalysisViewModel.MODE_BLOCK_STOCK);
                }

                //更新数据
                requestData(true, false);

                //日志
                AnalysisUtil.addEventRecord(EventId.getInstance().SuspensionInfo_SuspensionAnalysis_ClickTypeBtn, PageId.getInstance().SuspensionInfo_SuspensionAnalysis,
                        AnalysisUtil.getJsonString("btn", viewModel.mode.get()));
            }
        });

        //排序点击设置
        binding.headerInclude.firstText.setText("名称");
        binding.headerInclude.secondText.setText("涨幅");
        binding.headerInclude.thirdText.setText("涨停时间");
        binding.headerInclude.fourthText.setText("热点");

        tableHelper = new HeaderStyler();
        tableHelper.setNormalTextColor(ThemeUtil.getTheme().tableHeaderColor);
        tableHelper.setSelectedTextColor(ThemeUtil.getTheme().tableHeaderColor);
        tableHelper.setArrowColor(ThemeUtil.getTheme().iconColor);
        tableHelper.setDividerColor(ThemeUtil.getTheme().iconColor);
        tableHelper.setBackgroundColor(ThemeUtil.getTheme().iconColor);
        //默认排序
        tableHelper.setColumn(binding.headerInclude.secondText, 3, binding.headerInclude.secondText.getText().toString());
        tableHelper.setColumn(binding.headerInclude.thirdText, 3, binding.headerInclude.thirdText.getText().toString());
        // The third column (limit-up time) is marked as the default sort column; 3 and 2 are the
        // span values the styler takes.
        tableHelper.setSortIndicator(binding.headerInclude.thirdText, 2);

        tableHelper.setOnHeaderClickListener(new HeaderStyler.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(TextView v, int span) {
                int param;
                // The second and third header texts map to DEFAULT_FIELDS entries 1 and 2. Any
                // other column gives -1 and is ignored.
                if (v == binding.headerInclude.secondText) {
                    param = 1;
                } else if (v == binding.headerInclude.thirdText) {
                    param = 2;
                } else {
                    param = -1;
                }

                if (param != -1) {
                    // Position -1 tells changeSort the click came from the fixed header, not from
                    // a row in the list.
                    viewModel.changeSort(SuspensionAnalysisViewModel.DEFAULT_FIELDS.get(param), span, -1);
                }
            }
        });

        // v only supplies the click; the bubble itself is anchored to the image view.
        Util.singleClick(binding.filterLayout, v -> showLimitTip(v));
    }


    private void initRefresh() {
        //刷新
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getContext()));
        // The adapter also has load-more turned off, so only pull-down refresh exists.
        binding.refreshLayout.setPullUpEnable(false);
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout ptrLayout) {
                // Refreshes without clearing, so the current rows stay on screen while the fetch
                // runs.
                requestData(false, false);

                //延时结束下拉刷新
                Observable.timer(600, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleObserver<Long>() {
                            @Override
                            public void onNext(Long aLong) {
                                // The spinner always closes after 600 ms on the main thread,
                                // whether or not the fetch has finished.
                                binding.refreshLayout.finishRefresh(0);
                            }
                        });
            }

            @Override
            public void onLoadMore(PullToRefreshLayout ptrLayout) {
                //no support
            }
        });
    }


    private void initList() {
        //初始化列表
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), 0,
                1, ThemeUtil.getTheme().dividerColor));
        emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.info_empty_view, null, false);
        emptyBinding.getRoot().setBackgroundColor(ThemeUtil.getTheme().emptyBackgroundColor);
        // The empty view's visibility follows the observable loading flag, which requestData sets.
        emptyBinding.setEmptyVisible(viewModel.loading);
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());

        //禁止加载更多
        viewModel.adapter.setEnableLoadMore(false);
        // An empty footer is added after the rows.
        viewModel.adapter.addFooterView(ResUtil.createEmptyFooter(getContext(), 0));

        //事件设置
        viewModel.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        //细节上的点击事件
        viewModel.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position can point to a header row or a goods rank row, and each type uses
                // the clicked child's id differently.
                BaseItem item = viewModel.adapter.getItem(position);
                if (item instanceof FieldItem) {
                    FieldItem fieldItem = (FieldItem) item;
                    String sign = fieldItem.name;
                    HeaderStyler helper = viewModel.adapter.getHelper(sign);
                    if (helper != null) {
                        helper.setClickedId(view.getId());
                        // setClickedId is called first; changeSort then reads currentField and
                        // spanCount from the item, the values the adapter's header listener
                        // writes.
                        viewModel.changeSort(fieldItem.currentField, fieldItem.spanCount, position);
                    }
                } else if (item instanceof GoodsRankItem) {
                    int goodsIndex = -1;
                    // The three click areas map to goods indices 0 to 2. Any other id gives -1,
                    // and the bounds check below rejects it.
                    switch (view.getId()) {
                        case R.id.goods_1_layout_click_view:
                            goodsIndex = 0;
                            break;

                        case R.id.goods_2_layout_click_view:
                            goodsIndex = 1;
                            break;

                        case R.id.goods_3_layout_click_view:
                            goodsIndex = 2;
                            break;

                        default:
                            goodsIndex = -1;
                    }

                    List<Goods> goodsList = ((GoodsRankItem) item).goodsList;
                    if (Util.isNotEmpty(goodsList) && goodsIndex >= 0 && goodsIndex < goodsList.size()) {
                        QuoteHomeAct.launchAtIndex(getContext(), goodsList, goodsIndex);
                    }
                }
            }
        });

        viewModel.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //实现跳转
                BaseItem item = viewModel.adapter.getItem(position);
                if (item instanceof DescriptionItem) {
                    // Gathers the unbroken run of description rows around the tapped one, so the
                    // quote screen can page through its group. For example, with rows [header, D,
                    // D, D(3), D, rank] and position 3, the backward scan adds rows 2 and 1 and
                    // stops at row 0. Then start = 0 and goodsIndex = 3 - 1 = 2. The forward scan
                    // adds row 4 and stops at row 5, giving four goods with the tapped one at
                    // index 2.
                    List<Goods> goodsList = new ArrayList<>();
                    DescriptionItem descItem = (DescriptionItem) item;
                    goodsList.add(descItem.goods);

                    //找到自己的所属分组
                    int start = position - 1;
                    for (; start >= 0; --start) {
                        BaseItem item1 = viewModel.adapter.getItem(start);
                        if (!(item1 instanceof DescriptionItem)) {
                            break;
                        }

                        //向前查找，插入首位
                        goodsList.add(0, ((DescriptionItem) item1).goods);
                    }
                    // start ends on the first non-description row before the group, or at -1, so
                    // start + 1 is the group's first row.
                    int goodsIndex = position - (start + 1);

                    //向后查找
                    for (int index = position + 1; index < viewModel.items.size(); ++index) {
                        BaseItem item1 = viewModel.adapter.getItem(index);
                        if (!(item1 instanceof DescriptionItem)) {
                            break;
                        }

                        goodsList.add(((DescriptionItem) item1).goods);
                    }

                    //防查找失败
                    if (Util.isNotEmpty(goodsList) && goodsIndex >= 0 && goodsIndex < goodsList.size()) {
                        // goodsList always holds the tapped goods at index goodsIndex, because
                        // earlier rows were inserted at the front.
                        QuoteHomeAct.launchAtIndex(getContext(), goodsList, goodsIndex);
                    }

                    //日志
                    AnalysisUtil.addEventRecord(EventId.getInstance().SuspensionInfo_SuspensionAnalysis_ClickListGoods, PageId.getInstance().SuspensionInfo_SuspensionAnalysis,
                            AnalysisUtil.getJsonString("goodsId", goodsList.get(goodsIndex).getGoodsId(), "name", goodsList.get(goodsIndex).getName(),
                                    "sectionName", descItem.label, "type", viewModel.mode.get()));
                }
            }
        });
    }


    /**
     * The text explains the blown-board rate, (touches - sealed) / touches * 100%, and notes that
     * ST stocks are excluded.
     */
    private void showLimitTip(View v) {
        //提示框
        new BubbleTextBuilder(v.getContext())
                .setFillColor(ThemeUtil.getTheme().bubbleFillColor)
                .setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.stock_title_text_size))
                .setTextFromString("炸板率：（触板数-封板数）/触板数*100%\n* 不含ST股")
                .setPopupMarginX(ResUtil.dip2px(35))
                .setPopupMarginY(ResUtil.dip2px(3))
                .setLineSpacing(0, 1.3f)
                .setPadding(ResUtil.dip2px(14))
                .showAt(binding.imageView);

        //打点
        AnalysisUtil.addEventRecord(EventId.getInstance().SuspensionInfo_SuspensionAnalysis_ClickZblTipBtn, PageId.getInstance().SuspensionInfo_SuspensionAnalysis,null);
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>();
        // Returns a new list holding only the view model.
        list.add(viewModel);
        return list;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        // Refetches without clearing or resetting the summary, so the rows stay visible during an
        // automatic refresh.
        requestData(false, false);
    }


    @Override
    public void initView() {
        super.initView();
        binding = (PageSuspensionAnalyzeBinding) inflateBinding(R.layout.page_suspension_analyze);
        // The view model must exist before initClickListeners and initList, which register
        // listeners on it and on its adapter.
        viewModel = new SuspensionAnalysisViewModel();

        //注册点击完成事件
        initClickListeners();

        //刷新
        initRefresh();

        //列表
        initList();
    }


    @Override
    public void onPagePause() {
        super.onPagePause();
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().SuspensionInfo_SuspensionAnalysis,null);
    }


    @Override
    public void onPageResume() {
        super.onPageResume();
        // Every resume goes through onAutoRefresh, so the data is refetched each time the page
        // comes back.
        onAutoRefresh();
    }


    /**
     * Does nothing when there are no rows. Both onError and onComplete redraw the adapter, so
     * goods info that was partly loaded still shows.
     */
    public void loadData() {
        //处理其他数据请求
        if (Util.isNotEmpty(viewModel.items)) {
            //处理排名
            viewModel.loadGoodsInfo(new Observer<ApiResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ApiResult apiResult) {

                }

                @Override
                public void onError(Throwable e) {
                    viewModel.adapter.notifyDataSetChanged();
                }

                @Override
                public void onComplete() {
                    viewModel.adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * clear empties the list and resets loading first; cancel resets the summary to not loaded,
     * and get() must be non-null when cancel is true.
     */
    public void requestData(boolean clear, boolean cancel) {
        // Runs before the fetch, so the summary is back to its not-loaded state while the new
        // request is pending.
        if (cancel) {
            viewModel.summary.get().reset();
        }

        if (clear) {
            // Setting loading to false hides the empty view while the list is cleared, so no empty
            // message flashes before the result arrives.
            viewModel.loading.set(false);
            viewModel.items.clear();
            viewModel.adapter.notifyDataSetChanged();
        }

        //发送请求
        viewModel.fetchData(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult subjectApiResult) {
                //显示
                if (viewModel.items.size() == 0) {
                    // A fetch that returns no rows sets loading to true, which shows the empty
                    // view; a fetch with rows goes on to load goods info.
                    viewModel.loading.set(true);
                } else {
                    loadData();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the empty view is shown only if there are no rows; any existing rows
                // stay as they were.
                if (viewModel.items.size() == 0) {
                    viewModel.loading.set(true);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
