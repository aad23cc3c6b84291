/*
 * Shows a market list page with a fixed title bar, a row of category tabs, sortable column headers
 * and a horizontally scrollable list, all backed by one GoodsListMoreViewModel. onPageCreate
 * inflates the binding and creates the view model before the init methods run, because each of
 * them reads both. Tab changes, header clicks and auto-refresh each start a request on the view
 * model. Every observer here calls resetRequestFlag on both error and completion, so the flag is
 * cleared whichever way a request ends. Scroll, edge and horizontal-scroll callbacks from the list
 * only forward their values into the view model.
 */
package cn.galvizo.acg.act.market.listmore;

import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBinding;
import cn.galvizo.emstock.databinding.PageListmoreGzqhBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GzqhListMorePage extends BindingPageImpl {

	private PageListmoreGzqhBinding binding;
	private GoodsListMoreViewModel viewModel;
	/**
	 * Created in initSortHeader and null until then, which is why applyTheme checks it before
	 * recoloring.
	 */
	private HeaderStyler sortPopup;
	
	
	@Override
	public boolean canConfigureBar(Bar bar, BarMenu menu) {
		View root = LayoutInflater.from(getContext()).inflate(R.layout.bar_menu_back_text, null);
		// The ids given to these items are what onBarMenuSelected compares later: 0 for the back
		// view, 1 for the title text and 2 for the search view.
		BarItem barItem = new ViewItem(0, root);
		barItem.setTag(TitleBar.Region2.LEFT);
		menu.add(barItem);

		barItem = new TextItem(1, "股指期货");
		barItem.setTag(TitleBar.Region2.CENTER);
		menu.add(barItem);

		root = LayoutInflater.from(getContext()).inflate(R.layout.bar_menu_search, null);
		barItem = new ViewItem(2, root);
		barItem.setTag(TitleBar.Region2.RIGHT);
		menu.add(barItem);

		return true;
	}

	@Override
	public void onBarMenuSelected(BarItem item) {
		super.onBarMenuSelected(item);
		int id = item.getResourceId();
		// Only ids 0 and 2 act; a tap on the title item (id 1) does nothing beyond the base class
		// handling.
		if (id == 0) {
			closePage();
		} else if (id == 2) {
			SearchAct.startSearch(PageId.getInstance().Market_ListMore, getHostActivity());
		}
	}

	private void loadListByType(long flag) {
		// Items are cleared and the adapter notified before the request starts, so rows of the
		// previous category are not shown while the new one loads.
		viewModel.items.clear();
		//清空界面上数据
		viewModel.adapter.notifyDataSetChanged();
		// onNext ignores the emitted values; the page only reacts to the request ending.
		viewModel.reloadByCategory(flag, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(Throwable e) {
                viewModel.resetRequestFlag();
            }

            @Override
            public void onComplete() {
                viewModel.resetRequestFlag();
            }
        });
	}
	
	private void loadSortedPage(int field, int flag) {
		// field comes from the clicked header's FieldModel and flag is the direction value
		// HeaderStyler passes to the click listener.
		viewModel.sortBy(field, flag, new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {

            }

            @Override
            public void onError(Throwable e) {
                viewModel.resetRequestFlag();
            }

            @Override
            public void onComplete() {
                viewModel.resetRequestFlag();
            }
        });
	}
	
	private void initSortHeader() {
	    sortPopup = new HeaderStyler();
        // Normal and selected text share one theme color and all three arrow states share another;
        // applyTheme sets the same values again after a theme change.
        sortPopup.setNormalTextColor(ThemeUtil.getTheme().headerTextColor);
        sortPopup.setSelectedTextColor(ThemeUtil.getTheme().headerTextColor);

        sortPopup.setNormalArrowColor(ThemeUtil.getTheme().headerArrowColor);
        sortPopup.setAscArrowColor(ThemeUtil.getTheme().headerArrowColor);
        sortPopup.setDescArrowColor(ThemeUtil.getTheme().headerArrowColor);

        sortPopup.setAscText("");
        sortPopup.setDescText("");

		// Column 0 is a plain title that is never added to sortPopup, so it cannot be clicked to
		// sort; column 1 uses emptyText and columns from index 2 on are inflated into
		// headerLayout. Each header is tagged with the FieldModel at the same index, so
		// columnNames and fieldModels must line up and hold at least two entries.
		binding.titleText.setText(viewModel.columnNames.get(0));
		binding.titleText.setTag(R.id.id_header_field, viewModel.fieldModels.get(0));

		// 默认排序按钮
		SortDisplayOption sortDisplayOption = new SortDisplayOption(7);
		RequestOption.RequestSort requestSort = new RequestOption.RequestSort();
		requestSort.ascending = false;
		requestSort.sortField = sortDisplayOption.field;
		
		String item = viewModel.columnNames.get(1);
		binding.emptyText.setVisibility(View.VISIBLE);
		binding.emptyText.setText(item);
		binding.emptyText.setTag(R.id.id_header_field, viewModel.fieldModels.get(1));
		sortPopup.addHeaderView(binding.emptyText, sortDisplayOption.style, item);
		
		LinearLayout container = binding.headerLayout;
		int count = viewModel.columnNames.size();
        // Example: with five column names this loop inflates three header views, for indices 2, 3
        // and 4.
        for (int i = 2; i < count; ++i) {
            IncludeListmoreHeaerOneitemBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getHostActivity()), R.layout.include_listmore_heaer_oneitem, null, false);
            TextView textView = headerBinding.autoShrinkTextView;
            String columnName = viewModel.columnNames.get(i);
            // Only names from index 2 on are parsed as HTML, so markup in them is rendered; the
            // first two names are set as plain text.
            textView.setText(Html.fromHtml(columnName));
            textView.setTag(R.id.id_header_field, viewModel.fieldModels.get(i));
            container.addView(headerBinding.getRoot());
            sortPopup.addHeaderView(textView, sortDisplayOption.style, columnName);
        }
        sortPopup.setOnHeaderClickListener(new HeaderStyler.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(TextView textView, int ascending) {
                // The list jumps back to its first row before the sorted reload, and the tag read
                // here is the FieldModel stored on this header in the code above.
                binding.listView.setSelection(0);
                FieldModel fieldModel = (FieldModel) textView.getTag(R.id.id_header_field);
                loadSortedPage(fieldModel.getParam(), ascending);
            }
        });
	}
	
	private void initTypeListener() {
		binding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Example: checking radio_3 gives type 2; if loadState already holds 2 nothing
                // happens, otherwise loadState becomes 2 and the list reloads with flag 32.
                int id = viewIdToType(i);
                if (id == viewModel.loadState.get()) {
                    return;
                }
                viewModel.loadState.set(id);
                loadListByType(typeToFlag(id));
            }
        });

	}
	
	private void initListListeners() {
		viewModel.adapter.attachHeader((ViewGroup) findView(R.id.container_root), 2);

		binding.listView.setOnFixedScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Stores the latest AbsListView scroll state (idle, touch scroll or fling) in the
                // view model.
                viewModel.mode = i;
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

		binding.listView.setEnableLoadMore(false);
		binding.listView.setAlignSideCallback(new FixedHeaderListview.AlignSideCallback() {
            @Override
            public void onReachEnd() {
                viewModel.setViewState(1);
            }

            @Override
            public void onLeaveEdge() {
                viewModel.setViewState(0);
            }

            @Override
            public void onReachStart() {
                viewModel.setViewState(2);
            }
        });
		binding.listView.setHorizontalScrollListener(new FixedHeaderListview.HorizontalScrollListener() {
            @Override
            public void onHorizontalScroll(int i) {
                viewModel.setFilterFlag(i);
            }
        });
		binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions outside items are ignored, and rows whose goods report exchange 12
                // open nothing; otherwise the quote screen gets the whole list of goods and the
                // tapped index i.
                if (i >= 0 && i < viewModel.items.size()
                        && viewModel.items.get(i).getGoods().getExchange() != 12) {
                    QuoteHomeAct.launchAtIndex(getContext(),
                            GoodsUtil.getGoodsList(viewModel.items), i);
                }
            }
        });
	}

	
	private void loadHeaderData() {
		// Run from onAutoRefresh; like the other requests, it clears the request flag however it
		// ends.
		viewModel.loadIfIdle(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(Throwable e) {
            	viewModel.resetRequestFlag();
            }

            @Override
            public void onComplete() {
            	viewModel.resetRequestFlag();
            }
        });
	}

	@Override
	public void onAutoRefresh() {
		loadHeaderData();
	}

	@Override
	protected void onPageStay(long l) {
		super.onPageStay(l);
		// Records l under the list-more page id, with the same fixed title text as the name value.
		AnalysisUtil.addPageRecord(l, PageId.getInstance().Market_ListMore, AnalysisUtil.getJsonString("name", "股指期货"));
	}

	@Override
	protected void onInitViews() {
		binding.setViewModel(viewModel);
		binding.listView.setAdapter(viewModel.adapter);
	}
	
	@Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }
	
	@Override
	public void applyTheme() {
		super.applyTheme();
		// sortPopup stays null until initSortHeader has run, so this check lets applyTheme be
		// called before that.
		if (sortPopup != null) {
			sortPopup.setNormalTextColor(ThemeUtil.getTheme().headerTextColor);
			sortPopup.setSelectedTextColor(ThemeUtil.getTheme().headerTextColor);
			sortPopup.setNormalArrowColor(ThemeUtil.getTheme().headerArrowColor);
			sortPopup.setAscArrowColor(ThemeUtil.getTheme().headerArrowColor);
			sortPopup.setDescArrowColor(ThemeUtil.getTheme().headerArrowColor);
		}
		binding.listView.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelector));
		binding.listView.setDivider(new ColorDrawable(ThemeUtil.getTheme().dividerColor));
		binding.listView.setDividerHeight(1);
		// Rebinds the rows already on screen so they pick up the new theme.
		viewModel.adapter.notifyDataSetChanged();
	}

	@Override
	public void onPageCreate() {
		setObserveTheme(true);
		// Order matters: binding and viewModel must exist before the three init calls, and
		// initSortHeader reads columnNames and fieldModels right after the view model is
		// constructed, so they must already be filled by then.
		binding = (PageListmoreGzqhBinding) inflateBinding(R.layout.page_listmore_gzqh);
		viewModel = new GoodsListMoreViewModel();
		setTitleBarId(R.id.titlebar);
		initTypeListener();
		initSortHeader();
		initListListeners();
	}

	@Override
	protected void onInitData() {
	}
	
	@Override
	public void onPageResume() {
		super.onPageResume();
		// start auto refresh when the page is visible and not refreshing yet
		if (!autoRefreshing && getUserVisibleHint()){
			startDefaultAutoRefresh();
		}
	}
	
	private long typeToFlag(int type) {
		// Any type other than 1 or 2 falls back to flag 8, the same as type 0.
		switch (type) {
		case 1:
			return 16;
		case 2:
			return 32;
		case 0:
		default:
			return 8;
		}
		
	}
	
	private int viewIdToType(int viewId) {
		// Any other id, including -1, which RadioGroup reports when the selection is cleared, maps
		// to type 0.
		switch (viewId) {
		case R.id.radio_2:
			return 1;
		case R.id.radio_3:
			return 2;
		default:
			return 0;
		}
	}

	protected void onReleaseData() {
	}
}
