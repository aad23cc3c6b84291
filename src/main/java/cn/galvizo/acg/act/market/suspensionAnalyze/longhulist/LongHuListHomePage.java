/*
 * Hosts three sub-pages in a switchable pager with a tab indicator, and gives all of them the same
 * hint field from a LonghuHintViewModel, so whichever page writes it sets the shared date text.
 * initView inflates the binding, creates the view model and builds the pager before onInitViews
 * binds the view model to the layout. releasePage lets a caller select a tab by index, deferring
 * the selection once when the pager is not ready.
 */
package cn.galvizo.acg.act.market.suspensionAnalyze.longhulist;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageLongHuListHomeBinding;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LongHuListHomePage extends BindingPageImpl implements PageProvider {
    private PageLongHuListHomeBinding pageBinding;
    private LonghuHintViewModel viewModel;

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Records how long this page stayed, under this page's analytics id.
        AnalysisUtil.addPageRecord(duration, getPageId(), null);
    }

    @Override
    protected void onInitViews() {
        pageBinding.setViewModel(viewModel);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        ArrayList<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    public void initView() {
        super.initView();
        pageBinding = (PageLongHuListHomeBinding) inflateBinding(R.layout.page_long_hu_list_home);
        viewModel = new LonghuHintViewModel();
        setupViewPager();
    }


    private void selectTab(int tabIndex) {
        // Guards against calls that arrive before initView has inflated the binding.
        if (pageBinding != null) {
            pageBinding.tabIndicator.setCurrentTab(tabIndex);
        }
    }

    @Override
    public Page getPage(int tabIndex) {
        return pageBinding.pager.getPage(tabIndex);
    }

    @Override
    public void releasePage(int tabIndex) {
        // If the binding or the requested page is not there yet, selection is retried once after
        // 100 ms on the main thread. selectTab's own null check makes that retry do nothing if the
        // binding is still missing.
        if (pageBinding == null || getPage(tabIndex) == null) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> selectTab(tabIndex), 100, TimeUnit.MILLISECONDS);
        } else {
            selectTab(tabIndex);
        }
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
    }

    private String getPageId() {
        return PageId.getInstance().SuspensionInfo_Longhubang;
    }

    private void setupViewPager() {
        pageBinding.pager.setSwitchable(true);

        // Pages are added in this order, so tab indexes 0, 1 and 2 in getPage and releasePage
        // refer to them as added. Each page gets the same hint field.
        KanDianPage kanDianPage = new KanDianPage().setDateField(viewModel.hint);
        pageBinding.pager.addPage(kanDianPage.setAnimationEnabled(false), "看点");

        GeGuPage geGuPage = new GeGuPage().setDateField(viewModel.hint);
        pageBinding.pager.addPage(geGuPage.setAnimationEnabled(false), "个股");

        YingYeBuPage yingyebuPage = new YingYeBuPage().setDateField(viewModel.hint);
        pageBinding.pager.addPage(yingyebuPage.setAnimationEnabled(false), "营业部");

        // The indicator is attached only after all pages are added and the initializer is applied.
        applyInitializer(pageBinding.pager);

        pageBinding.tabIndicator.setViewPager(pageBinding.pager);

        setupIndicator();
    }

    private void setupIndicator() {
        pageBinding.tabIndicator.setIndicatorTransitionAnimation(true);
        pageBinding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        // Sizes come from dimension resources in pixels, and selected and unselected tab text use
        // the same size.
        pageBinding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.dp02));
        pageBinding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.sp13));
        pageBinding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.sp13));

        pageBinding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.dp0_5));
        applyTabColors();
    }

    private void applyTabColors() {
        // The indicator line and the selected text share the theme accent colour, while the
        // divider colour comes from a fixed colour resource rather than the theme.
        pageBinding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().colorAccent);
        pageBinding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().colorAccent);
        pageBinding.tabIndicator.setTextColor(ThemeUtil.getTheme().colorTextNormal);
        pageBinding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().colorDivider);
        pageBinding.tabIndicator.setDividerColor(ResUtil.getRColor(R.color.e_l5));
    }

}
