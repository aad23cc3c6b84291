/*
 * Holds the detail holder the page passes in and an adapter created in initData over an empty
 * list, which the page fills later.
 */
package cn.galvizo.acg.act.quote.component.klinestory.other;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel;
import cn.galvizo.acg.uibase.BaseViewModel;

import java.util.ArrayList;

public class QuoteKsYjyqVm extends BaseViewModel {

    public ObservableField<KStoryDetailPackModel> detailPack;
    public QuoteKsYjyqAdapter adapter;

    @Override
    public void initData() {
        adapter = new QuoteKsYjyqAdapter(new ArrayList<>());
    }
}
