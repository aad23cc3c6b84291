/*
 * Shows six grids bound to a BanKuaiViewModel and opens SectorMoreHomeAct or QuoteHomeAct when a
 * grid item is tapped. initView inflates the binding, wires each grid's click to a list the view
 * model keeps, and then creates the view model from the page arguments; onInitViews passes that
 * view model into the layout. On every resume the page asks the view model to reload, and on
 * leaving it records how long it stayed, tagged with the goods id.
 */
package cn.galvizo.acg.act.quote.handicap.bankuai;

import android.view.View;
import android.widget.AdapterView;

import cn.galvizo.acg.act.market.business.sector.more.SectorMoreHomeAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageBankuaiBinding;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BanKuaiPage extends BindingPageImpl {

    /**
     * Created at the end of initView; the click listeners, onPageStay, onPageResume and
     * onInitViews all use it, so none of them may run before initView.
     */
    private BanKuaiViewModel viewModel;
    private PageBankuaiBinding binding;

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // The stay record carries the goodsId that the view model read from its arguments.
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Goods_BanKuai,
                AnalysisUtil.getJsonString("goodsId", viewModel.goodsId));
    }

    @Override
    protected void onInitViews() {
        // Gives the layout the view model whose adapters and name fields the grids and titles
        // display.
        binding.setData(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> vms = new ArrayList<>();
        vms.add(viewModel);
        return vms;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void initView() {
        super.initView();
        setBgColor(-2);
        binding = (PageBankuaiBinding) inflateBinding(R.layout.page_bankuai);

        // Each listener reads viewModel only when a click happens, so the listeners can be
        // attached before the view model is created below.
        binding.gridFour.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each grid passes the tap position together with its list: stocks, groupItems and
                // groupItemsExtra go to SectorMoreHomeAct, and the three rise lists go to
                // QuoteHomeAct.
                SectorMoreHomeAct.startWithList(getContext(), viewModel.stocks, position);
            }
        });
        binding.gridFive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QuoteHomeAct.launchAtIndex(getContext(), viewModel.stockRises, position);
            }
        });
        binding.gridTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SectorMoreHomeAct.startWithList(getContext(), viewModel.groupItems, position);
            }
        });
        binding.gridOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SectorMoreHomeAct.startWithList(getContext(), viewModel.groupItemsExtra, position);
            }
        });
        binding.gridTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QuoteHomeAct.launchAtIndex(getContext(), viewModel.firstGroupRises, position);
            }
        });
        binding.gridThree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QuoteHomeAct.launchAtIndex(getContext(), viewModel.secondGroupRises, position);
            }
        });
        // Built from the page arguments, which carry the "goodsID" key that the view model reads
        // in initData.
        viewModel = new BanKuaiViewModel(getArguments());
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Every callback is empty; the results reach the screen through the observable lists that
        // buildResult refills, not through this observer.
        viewModel.loadData(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object apiResult) {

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
