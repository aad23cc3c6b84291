/*
 * Holds the detail holder supplied by the page and an adapter that starts with an empty list; the
 * adapter exists only after initData runs.
 */
package cn.galvizo.acg.act.quote.component.klinestory.other;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel;
import cn.galvizo.acg.uibase.BaseViewModel;

import java.util.ArrayList;

public class QuoteKsFhzsVm extends BaseViewModel {

    public ObservableField<KStoryDetailPackModel> detailPack;
    public QuoteKsFhzsAdapter adapter;

    @Override
    public void initData() {
        adapter = new QuoteKsFhzsAdapter(new ArrayList<>());
    }
}
