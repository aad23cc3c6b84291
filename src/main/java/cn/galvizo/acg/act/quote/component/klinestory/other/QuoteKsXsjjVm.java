/*
 * Only carries the detail holder that the page sets via setDetailPack; initData has nothing to
 * create.
 */
package cn.galvizo.acg.act.quote.component.klinestory.other;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel;
import cn.galvizo.acg.uibase.BaseViewModel;

public class QuoteKsXsjjVm extends BaseViewModel {

    public ObservableField<KStoryDetailPackModel> detailPack;

    @Override
    public void initData() {

    }
}
