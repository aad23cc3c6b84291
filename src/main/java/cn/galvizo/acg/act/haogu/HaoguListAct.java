/*
 * Shows one stock-picking strategy as a list page whose layout depends on a numeric page type from
 * 1 to 5, read from the launch extras. initView builds a HaoguListPage view model from the id,
 * name and type. It then shapes the views for that type, wires row taps and sets up a three-column
 * sort header; the view model owns the items, adapter and request logic. Data is requested on each
 * resume (type 4 uses the default auto-refresh instead) and again after a date is picked. The
 * title bar offers back and a link to the strategy's explanation page.
 */
package cn.galvizo.acg.act.haogu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.PickerDialogs;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.comparator.GoodsSortComparator;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityHaoguListBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.device.HeaderStyler;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HaoguListAct extends BindingActivityImpl {
    private ActivityHaoguListBinding binding;

    private HaoguListPage viewModel;
    private HeaderStyler sortHelper;
    private TimePickerView timePicker;

    /**
     * Defaults to 1 when the launch extras carry no type. Values outside 1 to 5 make onResume skip
     * loading.
     */
    private int pageType = 1;
    private String haoguId;
    private String haoguName = "";
    /**
     * Stays empty until the explanation item is tapped, at which point it is rebuilt from the
     * module id.
     */
    private String noteUrl = "";

    /**
     * Row taps open the quote screen over the goods built from the view model's items, starting at
     * the tapped position. Child taps inside a row go to the sort header by view id, and they do
     * nothing until initSortHeader has created it.
     */
    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (sortHelper != null) {
                    sortHelper.performSortClick(view.getId());
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (pageType == 4) {
                    ArrayList<Goods> goodsList = GoodsUtil.getHaoguGoodsList(viewModel.items, 0);
                    QuoteHomeAct.launchAtIndex(HaoguListAct.this, goodsList, position);
                    // The open-goods event is recorded only for positions from 1 up to the list's
                    // last index.
                    if (position > 0 && position < goodsList.size()) {
                        int id = goodsList.get(position).getGoodsId();
                        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods
                                , PageId.getInstance().Haogu_Detail, AnalysisUtil.getJsonString("goodsId", id));
                    }
                } else {
                    ArrayList<Goods> goodsList = GoodsUtil.getHaoguGoodsList(viewModel.items, 0);
                    QuoteHomeAct.launchAtIndex(HaoguListAct.this, goodsList, position);
                    if (position > 0 && position < goodsList.size()) {
                        int id = goodsList.get(position).getGoodsId();
                        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods
                                , PageId.getInstance().Haogu_Detail, AnalysisUtil.getJsonString("goodsId", id));
                    }
                }
            }
        });
    }

    private void initSortHeader() {
        // The header needs exactly four fields, with entries 1 to 3 backing the price, change and
        // volume columns. Any other count leaves the header without sorting.
        if (viewModel.fields == null || viewModel.fields.size() != 4) {
            return;
        }
        sortHelper = new HeaderStyler();

        sortHelper.setNormalTextColor(ThemeUtil.getTheme().sortTextColor);
        sortHelper.setSelectedTextColor(ThemeUtil.getTheme().sortTextColor);
        sortHelper.setAscIconColor(ThemeUtil.getTheme().sortIconColor);
        sortHelper.setDescIconColor(ThemeUtil.getTheme().sortIconColor);
        sortHelper.setDefaultIconColor(ThemeUtil.getTheme().sortIconColor);
        sortHelper.setAscText("");
        sortHelper.setDescText("");

        TextView priceView = binding.priceHeader;
        // Each header carries its FieldModel as a tag, so the sort listener can tell which column
        // changed from the view alone.
        priceView.setTag(R.id.tag_obj, viewModel.fields.get(1));
        TextView changeView = binding.changeHeader;
        changeView.setTag(R.id.tag_obj, viewModel.fields.get(2));
        TextView volView = binding.volumeHeader;
        volView.setTag(R.id.tag_obj, viewModel.fields.get(3));

        priceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortHelper.performSortClick(v.getId());
            }
        });

        changeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortHelper.performSortClick(v.getId());
            }
        });

        volView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortHelper.performSortClick(v.getId());
            }
        });

        sortHelper.addSortView(priceView, 3, viewModel.fields.get(1).getName());
        sortHelper.addSortView(changeView, 3, viewModel.fields.get(2).getName());
        sortHelper.addSortView(volView, 3, viewModel.fields.get(3).getName());

        // Only the change column starts out showing the view model's current direction.
        sortHelper.setSortState(changeView, viewModel.sortDirection);
        sortHelper.setOnSortChangeListener(new HeaderStyler.OnSortChangeListener() {
            @Override
            public void onSortChange(TextView view, int direction) {
                // Stores the chosen field and direction on the view model, then reorders
                // viewModel.items in place with a comparator built from them and redraws the whole
                // list.
                viewModel.sortField = (FieldModel) view.getTag(R.id.tag_obj);
                viewModel.sortDirection = direction;

                GoodsSortComparator c = new GoodsSortComparator(viewModel.sortField, HeaderStyler.toSortOrder(direction));
                Collections.sort(viewModel.items, c);
                viewModel.adapter.notifyDataSetChanged();
            }
        });

    }

    private void initViewsByType() {
        // Clicks on the date panel are throttled to one per 500 ms, so a quick double tap opens
        // the picker only once.
        RxView.clicks(binding.topLeftPanel).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onNext(Object value) {
                        // The earliest selectable date depends on the page type. The picker opens
                        // on the view model's timestamp when one is set and positive; otherwise
                        // curDate stays null.
                        Calendar startDate = HaoguListPage.getStartCalendar(pageType);
                        Calendar curDate = null;
                        if (viewModel.timestamp != null && viewModel.timestamp.get() > 0) {
                            curDate = HaoguListPage.getBeijingCalendar(viewModel.timestamp.get());
                        }

                        // The picker is built once and then reused, with later clicks only
                        // resetting its date and showing it, so startDate takes effect only on the
                        // first click.
                        if (timePicker == null) {
                            timePicker = PickerDialogs.showDatePicker(HaoguListAct.this, startDate, curDate, new TimePickerView.OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    // Refreshes the view model with the chosen day in epoch
                                    // milliseconds, then requests the list again.
                                    viewModel.refresh(date.getTime());
                                    onAutoRefresh();

                                    AnalysisUtil.addEventRecord(EventId.getInstance().Haogu_ChooseDisplayDate
                                            , PageId.getInstance().Haogu_Detail, AnalysisUtil.getJsonString("date", DateUtils.mFormatDayY_M_D.format(date)));
                                }
                            });
                        } else {
                            timePicker.setDate(curDate);
                            timePicker.show();
                        }

                        // This event records the panel click itself, without arguments. A
                        // completed selection records a second event that carries the date.
                        AnalysisUtil.addEventRecord(EventId.getInstance().Haogu_ChooseDisplayDate
                                , PageId.getInstance().Haogu_Detail, AnalysisUtil.getJsonString());
                    }
                });

        // Type 1 shows the goods grid and hides both panels. Tapping a card opens quotes over a
        // copy of the view model's goodsList at that position.
        if (pageType == 1) {
            binding.topLeftPanel.setVisibility(View.GONE);
            binding.actionPanel.setVisibility(View.GONE);

            viewModel.onCardSelected(new GoodsGridAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(int position) {
                    ArrayList<Goods> goods = new ArrayList<>(viewModel.goodsList.size());
                    goods.addAll(viewModel.goodsList);
                    QuoteHomeAct.launchAtIndex(HaoguListAct.this, goods, position);
                    if (position > 0 && position < goods.size()) {
                        int id = goods.get(position).getGoodsId();
                        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods
                                , PageId.getInstance().Haogu_Detail, AnalysisUtil.getJsonString("goodsId", id));
                    }
                }
            });
            return;
        }

        // Type 2 hides the grid and makes the count text open the view model's content URL, but
        // only when one is set.
        if (pageType == 2) {
            binding.gridView.setVisibility(View.GONE);
            binding.countText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(viewModel.contentUrl)) {
                        AppRouter.openRoute(HaoguListAct.this, viewModel.contentUrl, PageId.getInstance().Haogu_Detail);
                        AnalysisUtil.addEventRecord(EventId.getInstance().Haogu_OpenNews,
                                PageId.getInstance().Haogu_Detail
                                , AnalysisUtil.getJsonString("modelId", viewModel.moduleId, "url", viewModel.contentUrl));
                    }
                }
            });
            return;
        }

        // Types 3 and 5 hide all five views listed, including the empty view; type 4 below keeps
        // the empty view visible.
        if (pageType == 3
                || pageType == 5) {
            binding.actionPanel.setVisibility(View.GONE);
            binding.loadingContainer.setVisibility(View.GONE);
            binding.gridView.setVisibility(View.GONE);
            binding.emptyContainer.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            return;
        }

        if (pageType == 4) {
            binding.actionPanel.setVisibility(View.GONE);
            binding.loadingContainer.setVisibility(View.GONE);
            binding.gridView.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * The noteUrl argument is stored under "type", the key that initView converts to the page type
     * number.
     */
    public static void start(EMActivity activity, String id, String name, String noteUrl, String extra) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", name);
        bundle.putString("type", noteUrl);
        activity.startActivityWithBundle(bundle, HaoguListAct.class);
    }

    @Override
    public void onAutoRefresh() {
        // The observer only logs progress and errors; nothing here updates the views.
        viewModel.requestList(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult value) {
                Logger.log("sky, haogulist req onNext");
            }

            @Override
            public void onError(Throwable e) {
                Logger.log("sky, haogulist req err:" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void receiveData(Intent data) {

    }

    @Override
    public void initView() {
        super.initView();

        binding = (ActivityHaoguListBinding) bindContentView(R.layout.activity_haogu_list);

        // Each extra is read only if present, so a missing key keeps the field's default above.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("id")) {
            haoguId = bundle.getString("id");
        }
        if (bundle.containsKey("name")) {
            haoguName = bundle.getString("name");
        }
        if (bundle.containsKey("type")) {
            pageType = DataUtils.convertToInt(bundle.getString("type"));
        }

        Logger.log(String.format("sky haogu, rec web arg-> id:%s, name:%s, type:%d, noteUrl:%s", haoguId, haoguName, pageType, noteUrl));
        Bundle _bundle = new Bundle();
        _bundle.putInt("key_haogu_page_type", pageType);
        _bundle.putString("key_haogu_page_name", haoguName);
        _bundle.putString("key_haogu_module_id", haoguId);
        // The view model must exist before the three init calls below, since each of them reads
        // its fields or adapter.
        viewModel = new HaoguListPage(_bundle);

        initViewsByType();
        initRecyclerView();
        initSortHeader();

        binding.recyclerView.setAdapter(viewModel.adapter);

        setTitleBarId(R.id.titlebar);
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        // Item ids 0, 1 and 2 are what onMenuItemSelected matches: 0 is the back view on the left,
        // and 2 is the explanation text on the right.
        View titleLeft = LayoutInflater.from(this).inflate(R.layout.item_titlebar_left, null);
        BarItem leftItem = new ViewItem(0, titleLeft);
        leftItem.setTag(TitleBar.Region2.LEFT);
        menu.add(leftItem);

        // The title comes from the view model's page name, so initView must have created the view
        // model first.
        TextItem titleItem = new TextItem(1, viewModel.pageName);
        titleItem.setTag(TitleBar.Region2.CENTER);
        menu.add(titleItem);

        View notePanel = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_titlebar_text, null, false).getRoot();
        TextView titleText = (TextView) notePanel.findViewById(R.id.title);
        titleText.setText("策略说明");
        BarItem rightItem = new ViewItem(2, notePanel);
        rightItem.setTag(TitleBar.Region2.RIGHT);
        menu.add(rightItem);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem barItem) {
        super.onMenuItemSelected(barItem);
        int id = barItem.getResourceId();

        if (id == 0) {
            finish();
        } else if (id == 2) {
            // Builds the explanation URL by replacing "{id}" in the template with the module id.
            // It then opens the URL and records the event.
            noteUrl = RequestUrl.HAOGU_NOTE_URL.replace("{id}", viewModel.moduleId);
            if (!TextUtils.isEmpty(noteUrl)) {
                AppRouter.openRoute(this, noteUrl, PageId.getInstance().Haogu_Documentation);
                AnalysisUtil.addEventRecord(EventId.getInstance().Haogu_OpenModelDocument,
                        PageId.getInstance().Haogu_Detail,
                        AnalysisUtil.getJsonString("modelId", viewModel.moduleId, "url", noteUrl));
            }
        }
    }

    @Override
    protected void onPageStay(long stayTimeInSeconds) {
        super.onPageStay(stayTimeInSeconds);

        // The stay time is recorded against the detail page, with the launch id as modelId.
        AnalysisUtil.addPageRecord(stayTimeInSeconds, PageId.getInstance().Haogu_Detail
                , AnalysisUtil.getJsonString("modelId", haoguId));
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        // Binds the view model into the layout, so that its observable fields drive the views.
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Types outside 1 to 5 load nothing.
        if (pageType < 1 || pageType > 5) {
            return;
        }

        // Type 4 uses the default auto-refresh, starting it only if it isn't already running.
        // Every other type requests the list once on each resume.
        if (pageType != 4) {
            onAutoRefresh();
        } else if (!autoRefreshing) {
            startDefaultAutoRefresh();
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Hands over the view model as the page's only lifecycle helper.
        List<BaseViewModel> helpers = new ArrayList<>(1);
        helpers.add(viewModel);
        return helpers;
    }
}
