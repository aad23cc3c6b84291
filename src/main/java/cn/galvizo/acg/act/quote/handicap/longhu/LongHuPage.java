/*
 * Shows a stock's top buy and sell summary. It inflates page_longhu, binds a LongHuViewModel built
 * from the page arguments, and reloads that model on every resume. The result code the model
 * delivers decides whether the scroll view with the data is shown or the title text is. Two
 * clickable sections open browser pages built from URL templates, filled with goodsId or with the
 * top buying department id.
 */
package cn.galvizo.acg.act.quote.handicap.longhu;

import android.view.View;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageLonghuBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LongHuPage extends BindingPageImpl {
	private PageLonghuBinding binding;
	private LongHuViewModel viewModel;

	@Override
	protected void onPageStay(long time) {
		super.onPageStay(time);
		AnalysisUtil.addPageRecord(time, PageId.getInstance().Goods_LongHu,
				AnalysisUtil.getJsonString("goodsId", viewModel.goodsId));
	}

	@Override
	protected void onInitViews() {
		binding.setLonghuData(viewModel);
	}

	@Override
	protected void onInitData() {

	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		List<BaseViewModel> list = new ArrayList<>();
		list.add(viewModel);
		return list;
	}

	@Override
	public void onPageCreate() {
		super.onPageCreate();
		setBgColor(-2);
		binding = (PageLonghuBinding) inflateBinding(R.layout.page_longhu);

		// These listeners are attached before viewModel is assigned at the end of this method, so
		// each one checks it for null.
		binding.secondLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (viewModel != null) {
					BrowserAct.startWithPageId(getPageContext(), RequestUrl.LONGHU.replace("{stockid}", "" + viewModel.goodsId), PageId.getInstance().Goods_LongHu);
				}
			}
		});

		binding.firstLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (viewModel != null) {
					// topBuyDepartId starts as an empty string, so before a successful load the
					// {id} placeholder is replaced with nothing.
					BrowserAct.startWithPageId(getPageContext(), RequestUrl.YINGYETING.replace("{id}", viewModel.topBuyDepartId), PageId.getInstance().Goods_LongHu);
				}
			}
		});

		viewModel = new LongHuViewModel(getArguments());
	}

	@Override
	public void onPageResume() {
		super.onPageResume();
		viewModel.loadLongHu(new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onNext(ApiResult apiResult) {
				// Code 0 means details arrived. Code -1 (non-zero server code) and code -2 (no
				// detail) both show the title text instead.
				if (apiResult.code == 0) {
					binding.scrollView.setVisibility(View.VISIBLE);
					binding.titleTextView.setVisibility(View.GONE);
				} else {
					binding.scrollView.setVisibility(View.GONE);
					binding.titleTextView.setVisibility(View.VISIBLE);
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
}
