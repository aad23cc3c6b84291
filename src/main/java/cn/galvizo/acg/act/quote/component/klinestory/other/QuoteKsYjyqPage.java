/*
 * Lists the yeJiExpert nodes of a shared detail model in a RecyclerView. The detail holder comes
 * in through setDetailPack and must be set before onResume or onPause, which both use it. onResume
 * rebuilds the list and subscribes to changes, and onPause unsubscribes, so changes made while
 * paused appear on the next resume.
 */
package cn.galvizo.acg.act.quote.component.klinestory.other;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageQuoteKsYjyqBinding;

import java.util.Arrays;
import java.util.List;

public class QuoteKsYjyqPage extends BindingPageImpl {

    private PageQuoteKsYjyqBinding binding;
    private QuoteKsYjyqVm vm = new QuoteKsYjyqVm();
    private Observable.OnPropertyChangedCallback propertyCallback;

    @Override
    protected void onInitViews() {
    }

    private void bindRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        vm.adapter.bindToRecyclerView(binding.recyclerView);
    }

    /**
     * Clears the adapter's data and refills it with the model's yeJiExpert nodes in order; with no
     * model the list is left empty but is still redrawn.
     */
    private void refreshList() {
        vm.adapter.getData().clear();
        if (vm.detailPack.get() != null) {
            vm.adapter.getData().addAll(vm.detailPack.get().yeJiExpert);
        }
        vm.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onInitData() {
        // Every property change on detailPack triggers a full rebuild.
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
        // The binding is created here, before the recycler is bound to the vm's adapter.
        binding = (PageQuoteKsYjyqBinding) inflateBinding(R.layout.page_quote_ks_yjyq);
        bindRecycler();
        initEmpty();
    }

    public QuoteKsYjyqPage setDetailPack(ObservableField<KStoryDetailPackModel> detailPack) {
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
        // Removing first keeps exactly one callback registered across repeated resumes.
        vm.detailPack.removeOnPropertyChangedCallback(propertyCallback);
        vm.detailPack.addOnPropertyChangedCallback(propertyCallback);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return Arrays.asList(vm);
    }
}
