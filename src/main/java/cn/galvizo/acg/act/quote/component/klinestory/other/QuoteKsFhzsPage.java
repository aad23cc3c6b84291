/*
 * Shows the bonus-stock key/value list of a shared detail model in a RecyclerView. The owner
 * passes the observable detail holder through setDetailPack. onResume rebuilds the list from it
 * and listens for changes, and onPause stops listening, so an update made while paused is picked
 * up by the next onResume. setDetailPack must be called before the page resumes or pauses, since
 * both dereference vm.detailPack.
 */
package cn.galvizo.acg.act.quote.component.klinestory.other;

import android.util.Pair;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.data.protocol.webapi.kstory.BonusStockModel;
import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageQuoteKsFhzsBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuoteKsFhzsPage extends BindingPageImpl {

    private PageQuoteKsFhzsBinding binding;
    private QuoteKsFhzsVm vm = new QuoteKsFhzsVm();

    private Observable.OnPropertyChangedCallback propertyCallback;

    private void bindRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        // The adapter comes from the vm, which creates it in initData.
        vm.adapter.bindToRecyclerView(binding.recyclerView);
    }

    /**
     * Rebuilds the adapter's own data list in place: it is cleared, then refilled with one pair
     * per bonus-stock pack in order, and with no model it stays empty.
     */
    private void refreshList() {
        vm.adapter.getData().clear();
        if (vm.detailPack.get() != null) {
            BonusStockModel bonusStock = vm.detailPack.get().bonusStock;
            List<Pair<String, String>> result = new ArrayList<>();
            for (BonusStockModel.BonusStockModelItem packModel : bonusStock.packs) {
                result.add(new Pair<>(packModel.key, packModel.value));
            }
            vm.adapter.getData().addAll(result);
        }
        // Notified in both cases so that an emptied list is redrawn too.
        vm.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onInitViews() {
        binding.setItem(vm);
    }

    @Override
    protected void onInitData() {
        // Any property change on detailPack rebuilds the whole list.
        propertyCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                refreshList();
            }
        };
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        binding = (PageQuoteKsFhzsBinding) inflateBinding(R.layout.page_quote_ks_fhzs);
        bindRecycler();
        initEmpty();
    }

    public QuoteKsFhzsPage setDetailPack(ObservableField<KStoryDetailPackModel> detailPack) {
        vm.detailPack = detailPack;
        return this;
    }

    private void initEmpty() {

    }

    @Override
    public void onPause() {
        super.onPause();
        vm.detailPack.removeOnPropertyChangedCallback(propertyCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshList();
        // Removing before adding keeps a single registration even if onResume runs twice without
        // an onPause in between.
        vm.detailPack.removeOnPropertyChangedCallback(propertyCallback);
        vm.detailPack.addOnPropertyChangedCallback(propertyCallback);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return Arrays.asList(vm);
    }
}
