/*
 * Group list home page with four tabs, each mapped to a list type in the view model's loadState
 * and to rankType and sortType request values. Tab switches, resumes, RxBus refresh events and
 * load-more all lead to loadData, which runs one request at a time using the view model's offset
 * as the in-flight mode and turns the result code into adapter load-more states.
 * refreshOnLoginChange compares the current uid with the last one seen and either clears the id
 * list and reloads or just rebinds rows. Pausing disposes the event subscription and clears the
 * in-flight mode.
 */
package cn.galvizo.acg.act.motif;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.rxbus.RefreshEvent2;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewMotifListBinding;
import cn.galvizo.emstock.databinding.PageGrouplistHomeBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.log.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GroupListHomePage extends BindingPageImpl {
	/**
	 * Uid seen at the last login check; it stays 0 until a logged-in check stores one, so the
	 * first login after creation counts as a change.
	 */
	public int lastLoginState = 0; // uid
	/**
	 * Refresh-event subscription, replaced on each resume and disposed on pause.
	 */
	private Disposable disposable;
	private PageGrouplistHomeBinding binding;
	private MotifGroupRankViewModel state;
	private EmptyViewMotifListBinding emptyBinding;

	@Override
	public void initView() {
		super.initView();
		state = new MotifGroupRankViewModel();
		binding = (PageGrouplistHomeBinding) inflateBinding(R.layout.page_grouplist_home);
		// Order matters: the tab listener and the empty view must exist before a tab is checked
		// from the arguments, because checking fires switchListType, which writes to emptyBinding.
		setupRadioGroup();
		setupViews();
		setTitleBarId(R.id.menu_account);

		if (getArguments() != null) {
			if (getArguments().containsKey("tab")) {
				String extra = getArguments().getString("tab", "");
				selectTabFromArgs(extra);
			}
		}
	}

	@Override
	public void onPagePause() {
		// offset doubles as the in-flight mode (0 idle, 1 refresh, 2 load more); resetting it here
		// keeps a request left pending at pause from blocking loadData after resume.
		state.offset.set(0);
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
		disposable = null;
		super.onPagePause();
	}

	@Override
	protected void onInitViews() {
		binding.setViewModel(state);
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		List<BaseViewModel> models = new ArrayList<>(1);
		models.add(state);
		return models;
	}

	@Override
	public void applyTheme() {
		super.applyTheme();
		binding.listView.addItemDecoration(new RecyclerViewDivider(getContext(), 0, 1, ThemeUtil.getTheme().dividerColor));
	}

	@Override
	protected void onPageStay(long millis) {
		super.onPageStay(millis);
		AnalysisUtil.addPageRecord(millis, PageId.getInstance().Group_Home, null);
	}

	@Override
	public void onPageResume() {
		super.onPageResume();
		state.adapter.disableLoadMoreIfNotFullPage();
		refreshOnLoginChange();
		// The subscription ends at PAUSE, so each resume opens a fresh one; every RefreshEvent2
		// reruns the login check.
		RxBus.getDefault().toObservable(RefreshEvent2.class).compose(this.bindUntilEvent(FragmentEvent.PAUSE)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionObserver<RefreshEvent2>() {
			@Override
			public void onSubscribe(Disposable d) {
				disposable = d;
			}

			@Override
			public void handleValue(RefreshEvent2 value) {
				refreshOnLoginChange();
				Logger.log("sky loginSS ");
			}
		});
	}

	@Override
	protected void onInitData() {

	}

	public void loadData(int loadState) {
		// Tab type 3 has nothing to show without a login, so no request is made.
		if (state.loadState.get() == 3 && !UserManager.getInstance().isLoggedIn()) {
			return;
		}

		// Only one request at a time: the mode is stored in offset and every callback sets it back
		// to 0.
		if (state.offset.get() != 0) return;
		state.offset.set(loadState);
		// 刷新和加载更多做分别处理
		state.loadRankList(new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(ApiResult apiResult) {
				// For load more, code 0 means a page arrived, 1 means no more pages, and anything
				// else is a failure. For a refresh, code 1 turns load more off when the first page
				// does not fill the screen.
				if (state.offset.get() == 2) {
					if (apiResult.code == 0) {
						state.adapter.loadMoreComplete();
					} else if (apiResult.code == 1) {
						state.adapter.loadMoreEnd(false);
					} else {
						state.adapter.loadMoreFail();
					}
				} else if (state.offset.get() == 1) {
					if (apiResult.code == 1) {
						state.adapter.disableLoadMoreIfNotFullPage();
					}
				}
				state.offset.set(0);
			}

			@Override
			public void onError(Throwable e) {
				// A failed refresh needs no adapter call; only a pending load more is marked
				// failed.
				if (state.offset.get() == 2) {
					state.adapter.loadMoreFail();
				}
				state.offset.set(0);
			}

			@Override
			public void onComplete() {
				state.offset.set(0);
			}
		});
	}

	private void refreshOnLoginChange() {
		// Logged out: GroupPool flags are reset, and on tab type 3 the list is emptied and left
		// empty, since loadData would refuse anyway.
		if (!UserManager.getInstance().isLoggedIn()) {
			GroupPool.getInstance().resetFlags();
			if (state.loadState.get() == 3) {
				// Stops any fling before the ids behind the rows are cleared.
				binding.listView.stopScroll();
				state.pids.clear();
				return;
			}

		} else {
			int nUid = UserManager.getInstance().getUid();
			// Example: after viewing as uid 5, logging in as uid 7 resets flags and, on tab type
			// 3, clears the old list; lastLoginState becomes 7, so a later check with uid 7
			// changes nothing.
			if (nUid != lastLoginState) {
				GroupPool.getInstance().resetFlags();
				if (state.loadState.get() == 3) {
					binding.listView.stopScroll();
					state.pids.clear();
				}
			}
			lastLoginState = nUid;
		}

		// An empty list or tab type 3 reloads from page one; otherwise rows are only rebound so
		// the reset GroupPool flags show.
		if (state.pids.size() == 0 || state.loadState.get() == 3) {
			state.pids.clear();
			loadData(1);
		} else {
			state.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public boolean canConfigureBar(Bar bar, BarMenu menu) {
		View root = LayoutInflater.from(getContext()).inflate(2131494173, null);

		// The left item uses id 0, the value onBarMenuSelected checks to go back.
		BarItem searchItem = new ViewItem(0, root);
		searchItem.setTag(TitleBar.Region2.LEFT);
		menu.add(searchItem);

		BarItem textItem = new TextItem(1, ResUtil.getRString(R.string.motif));
		textItem.setTag(TitleBar.Region2.CENTER);
		menu.add(textItem);

		return true;
	}

	@Override
	public void onBarMenuSelected(BarItem item) {
		super.onBarMenuSelected(item);

		final int barItemId = item.getResourceId();
		if (barItemId == 0) {
			goBack();
		}
	}


	private void selectTabFromArgs(String extra) {
		// Values 1 to 4 pick the deal, all, attention and self tabs; any other value leaves the
		// tab unchanged.
		if ("1".equals(extra)) {
			binding.tabGroup.check(R.id.tabForDeal);
		} else if ("2".equals(extra)) {
			binding.tabGroup.check(R.id.tabForAll);
		} else if ("3".equals(extra)) {
			binding.tabGroup.check(R.id.tabForAttention);
		} else if ("4".equals(extra)) {
			binding.tabGroup.check(R.id.tabForSelf);
		}
	}

	private void setupRadioGroup() {
		binding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
				switchListType(checkedId);
			}
		});
	}

	// 对应列表状态
	private int tabIdToType(int tabId) {
		switch (tabId) {
			case R.id.tabForDeal:
				return 0;
			case R.id.tabForAll:
				return 1;
			case R.id.tabForAttention:
				return 2;
			case R.id.tabForSelf:
				return 3;
			default:
				// Any other id maps to -1.
				return -1;
		}
	}

	private void switchListType(int checkedTabId) {
		int type = tabIdToType(checkedTabId);
		// Checking the tab that is already active does not reload.
		if (type == state.loadState.get()) {
			return;
		}
		state.loadState.set(type);
		if (type == 3) {
			String emptyText = "还没有关注组合,立即去关注";
			SpannableString ss = new SpannableString(emptyText);
			// Colors from index 10 to the end, which is the last three characters of the
			// 13-character prompt.
			ss.setSpan(new ForegroundColorSpan(ResUtil.getRColor(2131100096)), 10, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			emptyBinding.emptyText.setText(ss);
		} else {
			emptyBinding.emptyText.setText("暂无数据");
		}
		// Ends any refresh animation and resets load more, so the new list starts with load more
		// enabled.
		binding.refreshLayout.finishRefresh(0);
		state.adapter.loadMoreComplete();
		state.adapter.setEnableLoadMore(true);
		// rankType/sortType per tab: deal 3/0, all 1/0, attention 1/1, self 0/0.
		switch (checkedTabId) {
			case R.id.tabForDeal:
				state.rankType = 3;
				state.sortType = 0;
				break;
			case R.id.tabForAll:
				state.rankType = 1;
				state.sortType = 0;
				break;
			case R.id.tabForAttention:
				state.rankType = 1;
				state.sortType = 1;
				break;
			case R.id.tabForSelf:
				state.rankType = 0;
				state.sortType = 0;
				break;
		}
		// The model is reset before loading page one; loadData makes no request while another is
		// still marked in offset.
		state.refresh();
		loadData(1);

		RadioButton tab = binding.getRoot().findViewById(checkedTabId);
		AnalysisUtil.addEventRecord(EventId.getInstance().Group_SwitchListType, PageId.getInstance().Group_Home, AnalysisUtil.getJsonString("type", tab.getText()));
	}

	private void setupViews() {
		binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.listView.addItemDecoration(
				new RecyclerViewDivider(getContext(), 0, 1,
						ThemeUtil.getTheme().dividerColor));
		binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Mirrors the list's scroll state into the view model.
				state.scrollState.set(newState);
			}
		});

		binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getContext()));
		// Both pull gestures are off and the pull listener does nothing; paging goes through the
		// adapter's load-more instead.
		binding.refreshLayout.setPullUpEnable(false);
		binding.refreshLayout.setPullDownEnable(false);

		binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

			}
		});

		emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.empty_view_motif_list, null, false);
		emptyBinding.setVariable(210, state.offset);
		emptyBinding.getRoot().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 关注列表无数据时
				if (state.loadState.get() == 3) {
					if (UserManager.getInstance().isLoggedIn()) {
						binding.firstTab.setChecked(true);
						AnalysisUtil.addEventRecord(EventId.getInstance().Group_ClickFocusNotice, PageId.getInstance().Group_Home, AnalysisUtil.getJsonString("loginState", "Registered"));
					} else {
						LoginAct.launch(getHostActivity(), "7");
						AnalysisUtil.addEventRecord(EventId.getInstance().Group_ClickFocusNotice, PageId.getInstance().Group_Home, AnalysisUtil.getJsonString("loginState", "Anonymous"));
					}
				}
			}
		});
		state.adapter.setEmptyView(emptyBinding.getRoot());
		state.adapter.setLoadMoreView(new PinnedLoadMoreView());
		state.adapter.setEnableLoadMore(true);
		state.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// Mode 2 makes onNext report the result to the adapter's load-more state.
				loadData(2);
			}
		}, binding.listView);

		state.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Ignores positions outside pids; the whole id list goes to the detail screen
				// together with the tapped position.
				if (position < 0 || position >= state.pids.size()) {
					return;
				}
				GroupDetailAct.start(getHostActivity(), state.pids, position);
				AnalysisUtil.addEventRecord(EventId.getInstance().Group_EnterDetail, PageId.getInstance().Group_Home, AnalysisUtil.getJsonString("groupId", state.pids.get(position)));
			}
		});
	}
}
