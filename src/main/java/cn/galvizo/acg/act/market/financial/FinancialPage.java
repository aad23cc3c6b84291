/*
 * Financial home page: initView inflates the binding, then onInitViews creates the view model,
 * hands the layout a click listener, fills the banner and sets up pull-to-refresh. onPageResume
 * loads home data only when none is loaded yet and resumes banner autoplay, which onPagePause
 * stops. After each load, loadBanners rebuilds the banner from the view model's detail.
 */
package cn.galvizo.acg.act.market.financial;

import cn.galvizo.emstock.R;
import android.text.TextUtils;
import android.view.View;

import cn.galvizo.acg.act.info.general.GeneralNewsAct;
import cn.galvizo.acg.act.market.financial.dingqi.FinancialDingQiAty;
import cn.galvizo.acg.act.market.financial.hg.FinancialHgTabAct;
import cn.galvizo.acg.act.market.financial.huoqi.FinancialHuoQiAty;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialHomeResponse;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.databinding.PageFinancialBinding;
import cn.galvizo.sky.libs.widget.banner.listener.OnBannerClickListener;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 理财首页
 */
public class FinancialPage extends BindingPageImpl {
	private PageFinancialBinding binding;//页面

	private FinancialHomeViewModel viewModel;

	/**
	 * Callbacks handed to the layout binding through setClickListener; bindCardListener implements
	 * them.
	 */
	public interface FinancialClickListener
	{
		void onHuoQiClick(View v);

		void onSkillsClick(View v);

		void onHgClick(View v);

		void onDingQiClick(View v);

		void onFinancialItemClick(View v, FinancialListGoods goods);

		void onSkillItemClick(View v, FinancialHomeResponse.SkillItem goods);
	}

	/**
	 * Cards open activities or routes; the two item callbacks return early on a null item.
	 */
	private void bindCardListener() {
		FinancialClickListener listener = new FinancialClickListener()
		{
			@Override
			public void onHuoQiClick(View v) {
				launchActivity(FinancialHuoQiAty.class);
			}

			@Override
			public void onSkillsClick(View v) {
				GeneralNewsAct
						.launchWithSearchMenu(getPageContext(), "理财技巧",
								"news/financing/skills", PageId
										.getInstance().Financial_SkillList, false);
			}

			@Override
			public void onHgClick(View v) {
				FinancialHgTabAct.launch(getPageContext());
			}

			@Override
			public void onDingQiClick(View v) {
				launchActivity(FinancialDingQiAty.class);
			}

			@Override
			public void onFinancialItemClick(View v, FinancialListGoods item) {
				System.out.println("onFinancialItemClick");
				if (item == null)
				{
					return;
				}

				FinancialUtils.openDetail(getPageContext(),
						item);
			}

			@Override
			public void onSkillItemClick(View v, FinancialHomeResponse.SkillItem item) {
				if (item == null) {
					return;
				}

				AppRouter.openRoute(getPageContext(), item.link, PageId.getInstance()
						.Financial_SkillList);
            }
		};

		binding.setClickListener(listener);
	}
    
	/**
	 * Does nothing unless hasBanners is true. The image URLs are collected in banner order, so a
	 * click position indexes the same list.
	 */
	private void loadBanners()
	{
		if (viewModel.hasBanners.get())
		{
			List urls = new ArrayList<>();
			for (FinancialHomeResponse.BannerItem item : viewModel.detail.get().banners)
			{
				urls.add(item.imgUrl);
			}
			binding.banner.setBannerStyle(1);
			binding.banner.setImages(urls);
			binding.banner.setOnBannerClickListener(new OnBannerClickListener()
			{
				@Override
				public void onBannerClick(int pos)
				{

					// Reads detail at click time, so after a reload the position refers to the
					// current banners; an empty link does nothing.
					if (!TextUtils.isEmpty(viewModel.detail.get().banners.get(pos).link))
					{
						AppRouter.openRoute(getPageContext(), viewModel.detail.get().banners.get(pos).link, PageId.getInstance()
								.Financial_Home);
					}
				}
			});

			binding.banner.start();
		}
	};
    
    @Override
    protected void onPageStay(long stayTime) {
    	super.onPageStay(stayTime);
		AnalysisUtil.addPageRecord(stayTime, PageId.getInstance().Financial_Home,null);
    };

	/**
	 * Needs the binding that initView inflated. This first loadBanners runs before any load call
	 * and shows banners only if hasBanners is already true.
	 */
	@Override
	protected void onInitViews() {
		viewModel = new FinancialHomeViewModel();

		binding.setViewModel(viewModel);

		bindCardListener();
		loadBanners();

		binding.refreshLayout.setPullDownEnable(true);
		binding.refreshLayout.setPullUpEnable(false);
		binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageContext()));

		binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
			@Override
			public void onRefresh(PullToRefreshLayout refreshView) {
				// A pull ends the refresh indicator on data or error; only fresh data rebuilds the
				// banner.
				viewModel.loadHome(new Observer<FinancialHomeResponse>()
				{
					@Override
					public void onSubscribe(Disposable d)
					{

					}

					@Override
					public void onNext(FinancialHomeResponse value)
					{
						binding.refreshLayout.finishRefresh(0);

						loadBanners();
					}

					@Override
					public void onError(Throwable e)
					{
						binding.refreshLayout.finishRefresh(0);
					}

					@Override
					public void onComplete()
					{

					}
				});
			}

			// Pull-up is disabled above, so nothing loads more.
			@Override
			public void onLoadMore(PullToRefreshLayout refreshView) {
			}
		});
	}

    /**
     * Registers the view model created in onInitViews.
     */
    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    public void initView() {
        setBgColor(-2);
        binding = (PageFinancialBinding) inflateBinding(R.layout.page_financial);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onPageResume() {
        super.onPageResume();

        // Fetches only when no home data exists, so returning to the page keeps the loaded data; a
        // failed load is ignored and retried on the next resume.
        if (viewModel.detail.get() == null) {
			viewModel.loadHome(new Observer<FinancialHomeResponse>()
			{
				@Override
				public void onSubscribe(Disposable d)
				{

				}

				@Override
				public void onNext(FinancialHomeResponse value)
				{
					loadBanners();
				}

				@Override
				public void onError(Throwable e)
				{

				}

				@Override
				public void onComplete()
				{

				}
			});
        }
        
        // Autoplay restarts on every resume, paired with the stop in onPagePause.
        binding.banner.startAutoPlay();
    }

    @Override
    public void onPagePause() {
        super.onPagePause();

        binding.banner.stopAutoPlay();
    }
}
