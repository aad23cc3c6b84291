/*
 * Hosts the list screen. On create it inflates page_jiepan and builds a JiePanViewModel from the
 * page arguments. On view init it binds that model and puts its adapter on the list. On every
 * resume it asks the model to reload. Loaded rows reach the screen only through the adapter the
 * model notifies, because the observer passed in ignores every event.
 */
package cn.galvizo.acg.act.quote.handicap.jiepan;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageJiepanBinding;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class JiePanPage extends BindingPageImpl {
	private PageJiepanBinding binding;
	private JiePanViewModel viewModel;

	@Override
	protected void onPageStay(long time) {
		super.onPageStay(time);
		// Records how long the page stayed visible, tagged with the view model's goodsId.
		AnalysisUtil.addPageRecord(time, PageId.getInstance().Goods_JiePan,
				AnalysisUtil.getJsonString("goodsId", viewModel.goodsId));
	}

	@Override
	protected void onInitViews() {
		binding.setJiepan(viewModel);
		// Reads viewModel.adapter, which JiePanViewModel.initData creates, so this step relies on
		// initData having run.
		binding.listView.setAdapter(viewModel.adapter.get());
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
		binding = (PageJiepanBinding) inflateBinding(R.layout.page_jiepan);
		viewModel = new JiePanViewModel(getArguments());
	}

	@Override
	public void onPageResume() {
		super.onPageResume();

		viewModel.loadJiePan(new Observer() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(Object object) {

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
