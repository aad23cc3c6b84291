/*
 * Shows the detail of a bank financial product identified by an id string, with pull-to-refresh.
 * launch passes the id and name under "k_id" and "k_name". receiveData also accepts "id" and
 * "name", builds the view model and seeds its detail with only the product name, so the title
 * shows before the request returns. receiveData must run before onConfigTitleBar, onInitViews and
 * getLifecycleHelpers, since all three read viewModel. onInitData loads the detail once, and each
 * pull-down reloads it.
 */
package cn.galvizo.acg.act.market.financial;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialBankDetailResponse;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialBankGoods;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityFinancialBankDetailBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FinancialBankDetailAct extends BindingActivityImpl {

	private ActivityFinancialBankDetailBinding binding;

	private FinancialBankDetailViewModel viewModel;

	private String shortenName(String name) {
		// Null or empty gives ""; longer names keep 10 characters plus "...", e.g. a 14-character
		// name becomes 10 characters and the ellipsis.
		if (TextUtils.isEmpty(name)) return "";
		if (name.length() <= 10) return name;
		return name.substring(0, 10) + "...";
	}


	public static void launch(EMActivity from,  FinancialListGoods goods) {

		Bundle bundle = new Bundle();
		bundle.putString("k_id", goods.fundId);
		bundle.putString("k_name", goods.fundAbbr);

		from.startActivityWithBundle(bundle, FinancialBankDetailAct.class);
	}

	@Override
	public void initView() {
		super.initView();
		setBgColor(-0x2);
		binding = (ActivityFinancialBankDetailBinding) bindContentView(R.layout.activity_financial_bank_detail);
		setTitleBarId(R.id.title_bar);
	}

	@Override
	public void receiveData(Intent intent) {
		super.receiveData(intent);
		viewModel = new FinancialBankDetailViewModel();
		// Prefers the "k_" keys from launch and falls back to the plain keys; if neither key is
		// present, the id is null.
		if (intent.hasExtra("k_id")) {
			viewModel.setId(intent.getStringExtra("k_id"));
		} else {
			viewModel.setId(intent.getStringExtra("id"));
		}

		String name;
		if (intent.hasExtra("k_name")) {
			name = intent.getStringExtra("k_name");
		} else {
			name = intent.getStringExtra("name");
		}

		FinancialBankGoods detail = new FinancialBankGoods();
		detail.productName = name;
		viewModel.detail.set(detail);
	}

	@Override
	public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
		// 左
		View contentViewLeft = LayoutInflater.from(this).inflate(R.layout.view_titlebar_return, null);
		BarItem item = new ViewItem(0, contentViewLeft);
		item.setTag(TitleBar.Region2.LEFT);
		menu.add(item);

		// Uses the name seeded in receiveData, since this can run before loadDetail responds.
		TextItem txt = new TextItem(1, shortenName(viewModel.detail.get().productName));
		txt.setTag(TitleBar.Region2.CENTER);
		menu.add(txt);

		return true;
	}


	@Override
	public void onMenuItemSelected(BarItem item) {
		super.onMenuItemSelected(item);
		int resId = item.getResourceId();
		if (resId == 0) {
			finish();
		}
	}


	@Override
	protected void onPageStay(long duration) {
		super.onPageStay(duration);

		//页面浏览记录
		AnalysisUtil.addPageRecord(duration, PageId.getInstance().Financial_BankDetail, AnalysisUtil.getJsonString("id", viewModel.getId()));
	}

	@Override
	protected void onInitViews() {

		binding.setViewModel(viewModel);
		// Only pull-down is enabled, which is why onLoadMore does nothing.
		binding.ptrLayout.setPullDownEnable(true);
		binding.ptrLayout.setPullUpEnable(false);
		InfoNewsPtrHeaderView mHeaderView = new InfoNewsPtrHeaderView(this);
		binding.ptrLayout.setCustomHeaderView(mHeaderView);
		binding.ptrLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				viewModel.loadDetail(new Observer<FinancialBankDetailResponse>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(FinancialBankDetailResponse value) {
						binding.notifyChange();
						// Refresh is finished in both onNext and onError, because onComplete does
						// nothing.
						binding.ptrLayout.finishRefresh(0);
					}

					@Override
					public void onError(Throwable e) {
						binding.ptrLayout.finishRefresh(0);
					}

					@Override
					public void onComplete() {

					}
				});
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

			}
		});

	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		List<BaseViewModel> models = new ArrayList<>();
		// Registers the view model so the base class can drive its lifecycle.
		models.add(viewModel);
		return models;
	}

	@Override
	protected void onInitData() {
		// Initial load without refresh UI; errors are ignored and the page keeps the seeded name.
		viewModel.loadDetail(new Observer<FinancialBankDetailResponse>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(FinancialBankDetailResponse value) {
				binding.notifyChange();
			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onComplete() {

			}
		});
	}
}
