/*
 * Inflates its layout and binds an LhbViewModel it owns, while callers pass in a shared
 * story-detail field and the expanded state through chained setters.
 */
package cn.galvizo.acg.act.quote.component.klinestory.lhb;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageQuoteKsLhbBinding;

import java.util.Arrays;
import java.util.List;

public class QuoteKsLhbPage extends BindingPageImpl {

	private PageQuoteKsLhbBinding binding;
	private LhbViewModel viewModel;

	public QuoteKsLhbPage() {
		viewModel = new LhbViewModel();
	}

	@Override
	public void onPageCreate() {
		super.onPageCreate();
		setBgColor(-2);
		binding = (PageQuoteKsLhbBinding) inflateBinding(R.layout.page_quote_ks_lhb);
	}

	@Override
	protected void onInitViews() {
		binding.setLhbModel(viewModel);
	}

	@Override
	protected void onInitData() {

	}

	public QuoteKsLhbPage setStoryDetail(ObservableField<KStoryDetailPackModel> storyDetail) {
		viewModel.storyDetail = storyDetail;
		return this;
	}

	public QuoteKsLhbPage setExpanded(boolean expanded) {
		// Needs initData to have run on the view model first, because only initData creates the
		// expanded field.
		viewModel.expanded.set(expanded);
		return this;
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		// Exposes the owned view model to BindingPageImpl as its single lifecycle helper.
		return Arrays.asList(viewModel);
	}

}
