/*
 * Lists ranked entries with three filter popups, a sortable header row, paged loading and a tab
 * state that follows horizontal scrolling. Each filter choice and each header sort stores its
 * selection in YybIncomeViewModel, jumps the list back to the top and reloads the list. The list
 * footer then shows whether more pages exist. initView builds the header and wires the listeners,
 * onInitViews binds the view model and adapter, and onInitData loads the first page. A row click
 * opens a browser page for that row's goods code, and the left title bar item closes the screen.
 */
package cn.galvizo.acg.act.quote.handicap.yybincomelist;

import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.DepartListResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityYybIncomeListBinding;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemT3Binding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class YybIncomeListAct extends BindingActivityImpl {
    private YybIncomeViewModel viewModel;
    private ActivityYybIncomeListBinding binding;
    private YybFilterPopup dateFilterPopup;
    private YybFilterPopup typeFilterPopup;
    private YybFilterPopup sortFilterPopup;

    /**
     * Each popup is built once, on the first click, and anchored to the view clicked then; later
     * clicks reuse it. selectedIndexes slots are 0 for the date popup with starOptions, 1 for type
     * with activenessOptions, and 2 for sort with styleOptions.
     */
    private FilterClickListener filterClickListener = new FilterClickListener() {
        @Override
        public void onTypeClick(View view) {
            if (typeFilterPopup == null) {
                typeFilterPopup = new YybFilterPopup(YybIncomeListAct.this);
                typeFilterPopup.setData(YybIncomeViewModel.activenessOptions, view);
                typeFilterPopup.setOnOptionSelectedListener(new YybFilterPopup.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(View v, YybFilterPopup.FilterOption option, int position) {
                        // Storing the position lets the show call below open the popup with the
                        // current choice marked.
                        viewModel.selectedIndexes[1] = position;
                        viewModel.selectedActiveness.set(option);
                        // Jumping to the top before reloading keeps the scroll position from
                        // pointing past the new, possibly shorter list.
                        binding.listView.setSelection(0);
                        loadDepartList();
                    }
                });
            }

            // Passes the saved index so the popup reflects the last choice; before any pick it is
            // whatever the view model starts with.
            typeFilterPopup.show(viewModel.selectedIndexes[1]);
        }

        @Override
        public void onSortClick(View view) {
            if (sortFilterPopup == null) {
                sortFilterPopup = new YybFilterPopup(YybIncomeListAct.this);
                sortFilterPopup.setData(YybIncomeViewModel.styleOptions, view);
                sortFilterPopup.setOnOptionSelectedListener(new YybFilterPopup.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(View v, YybFilterPopup.FilterOption option, int position) {
                        viewModel.selectedIndexes[2] = position;
                        viewModel.selectedStyle.set(option);
                        binding.listView.setSelection(0);
                        loadDepartList();
                    }
                });
            }

            sortFilterPopup.show(viewModel.selectedIndexes[2]);
        }

        @Override
        public void onDateClick(View view) {
            if (dateFilterPopup == null) {
                dateFilterPopup = new YybFilterPopup(YybIncomeListAct.this);
                dateFilterPopup.setData(YybIncomeViewModel.starOptions, view);
                dateFilterPopup.setOnOptionSelectedListener(new YybFilterPopup.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(View v, YybFilterPopup.FilterOption option, int position) {
                        viewModel.selectedIndexes[0] = position;
                        viewModel.selectedStar.set(option);
                        binding.listView.setSelection(0);
                        loadDepartList();
                    }
                });
            }

            dateFilterPopup.show(viewModel.selectedIndexes[0]);
        }
    };

    /**
     * Styles the header, puts the first sort field's title in emptyText, and adds one clickable,
     * sortable header cell for each remaining sort field.
     */
    private void initHeader() {
        HeaderStyler styler = new HeaderStyler();
        styler.setNormalTextColor(ThemeUtil.getTheme().headerTextColor);
        styler.setSelectedTextColor(ThemeUtil.getTheme().headerTextColor);
        styler.setAscArrowColor(ThemeUtil.getTheme().headerArrowColor);
        styler.setDescArrowColor(ThemeUtil.getTheme().headerArrowColor);
        styler.setNoneArrowColor(ThemeUtil.getTheme().headerArrowColor);
        styler.setAscSuffix("");
        styler.setDescSuffix("");

        //头部第一项特殊处理
        binding.emptyText.setText(viewModel.getSortFields()[0].title);
        // This tag comes from getFields(), not from getSortFields() like the other cells.
        binding.emptyText.setTag(R.id.tag_center, viewModel.getFields().get(0));

        LinearLayout headerLayout = binding.headerLayout;

        int n = viewModel.getSortFields().length;
        // Starts at 1 because index 0 is already shown in emptyText.
        for (int i = 1; i < n; i++) {
            IncludeListmoreHeaerOneitemT3Binding itemBinding = IncludeListmoreHeaerOneitemT3Binding.inflate(LayoutInflater.from(this));

            String title = viewModel.getSortFields()[i].title;
            // Titles are parsed as HTML, so they may carry markup.
            Spanned spanned = Html.fromHtml(title);
            itemBinding.textView.setText(spanned);
            // The check uses the rendered text length, so markup does not count. Titles over five
            // characters drop to 11dip to fit the cell.
            if (itemBinding.textView.length() > 5) {
                itemBinding.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
            }

            // The click listener reads this SortField back to get the sort name.
            itemBinding.textView.setTag(R.id.tag_center, viewModel.getSortFields()[i]);
            headerLayout.addView(itemBinding.getRoot());
            // The argument 3 and the sort state 2 set below are HeaderStyler values used as they
            // stand.
            styler.addHeaderItem(itemBinding.textView, 3, title);

            // 第一个可排序列设为默认排序
            if (i == 1) {
                styler.setSortState(itemBinding.textView, 2);
            }
        }

        styler.setOnHeaderClickListener(new HeaderStyler.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(TextView view, int direction) {
                binding.listView.setSelection(0);

                YybIncomeViewModel.SortField sort = (YybIncomeViewModel.SortField) view.getTag(R.id.tag_center);
                // Direction 2 maps to sort type 2 and any other direction to 1. For example,
                // direction 1 gives 1.
                int sortType = direction == 2 ? 2 : 1;
                // Starts a new search by this field's name, so the footer is reset from the first
                // page's end flag.
                viewModel.searchAndLoad(sort.name, sortType, new Observer<DepartListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DepartListResponse resp) {
                        // end marks the final page. Otherwise loading-more is turned back on so
                        // that scrolling can fetch the next page.
                        if (resp.detail.end) {
                            binding.listView.showNoMoreFooter(false);
                        } else {
                            binding.listView.showLoadingMore();
                            binding.listView.showLoadingFooter();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });
    }

    /**
     * Reloads from the first page with the current filters and sets the footer from the end flag.
     */
    private void loadDepartList() {
        viewModel.refresh(new Observer<DepartListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DepartListResponse resp) {
                if (resp.detail.end) {
                    binding.listView.showNoMoreFooter(false);
                } else {
                    binding.listView.showLoadingMore();
                    binding.listView.showLoadingFooter();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setBgColor(-2);
        // The binding has to exist before initHeader and the list setup that follow.
        binding = (ActivityYybIncomeListBinding) bindContentView(R.layout.activity_yyb_income_list);
        setTitleBarId(R.id.zixuandg);

        // Created here if still missing, because initHeader below already needs the view model.
        if (viewModel == null) {
            viewModel = new YybIncomeViewModel();
        }

        initHeader();

        // Attaches the view found by R.id.viewPager to the adapter with the value 2.
        viewModel.adapter.attachHeader((ViewGroup) findViewById(R.id.viewPager), 2);

        binding.listView.setEnableLoadMore(true);
        binding.listView.setOnLoadMoreListener(new FixedHeaderListview.LoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Appends the next page. The error path shows a failed footer, and the success
                // path shows the loading footer or, on the last page, the no-more footer.
                viewModel.loadNextPage(new Observer<DepartListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DepartListResponse resp) {
                        if (resp.detail.end) {
                            binding.listView.showNoMoreFooter(false);
                        } else {
                            binding.listView.showLoadingFooter();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.listView.showLoadFailedFooter();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });

        // Maps scroll edges to tabs: the end selects 1, the start selects 2, and leaving either
        // edge selects 0.
        binding.listView.setAlignSideCallback(new FixedHeaderListview.AlignSideCallback() {
            @Override
            public void onReachEnd() {
                viewModel.selectTab(1);
            }

            @Override
            public void onLeaveEdge() {
                viewModel.selectTab(0);
            }

            @Override
            public void onReachStart() {
                viewModel.selectTab(2);
            }
        });

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Uses the click position directly as an index into viewModel.items and replaces
                // {id} in the URL with that row's goods code.
                BrowserAct.startWithPageId(
                        YybIncomeListAct.this,
                        RequestUrl.YINGYETING.replace("{id}", viewModel.items.get(position).getGoods().getCode()),
                        PageId.getInstance().Goods_YybList);
            }
        });
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        // The left view is added with id 0, which onMenuItemSelected treats as close; the centre
        // title item has id 1.
        View view = LayoutInflater.from(this).inflate(R.layout.header_leftview, null);
        BarItem leftView = new ViewItem(0, view);
        leftView.setTag(TitleBar.Region2.LEFT);
        menu.add(leftView);

        BarItem barItem = new TextItem(1, "收益榜");
        barItem.setTag(TitleBar.Region2.CENTER);
        menu.add(barItem);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);
        // Only id 0, the left view added in onConfigTitleBar, finishes the activity.
        if (item.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Goods_YybList, null);
    }

    @Override
    protected void onInitData() {
        // Loads the first page using the filters as they currently stand.
        loadDepartList();
    }

    @Override
    protected void onInitViews() {
        // Repeats the null check so that whichever setup step runs first creates the one shared
        // view model.
        if (viewModel == null) {
            viewModel = new YybIncomeViewModel();
        }

        binding.setViewModel(viewModel);
        // The layout receives filterClickListener as its presenter, so its bindings can call the
        // three click methods.
        binding.setPresenter(filterClickListener);
        binding.listView.setAdapter(viewModel.adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>();
        // Hands the view model to the base activity's lifecycle handling.
        list.add(viewModel);
        return list;
    }

    /**
     * Callbacks for the three filter controls; each receives the clicked view, which anchors its
     * popup.
     */
    public interface FilterClickListener {
        void onTypeClick(View view);

        void onSortClick(View view);

        void onDateClick(View view);
    }
}
