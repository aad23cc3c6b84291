/*
 * Holds the detail package for the fund-flow pages in an observable field, which the line-chart
 * page replaces with the caller's own instance through its setter.
 */
package cn.galvizo.acg.act.quote.component.klinestory.fundflow;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel;
import cn.galvizo.acg.uibase.BaseViewModel;

public class KStoryDetailViewModel extends BaseViewModel {
    /*
     * 本十字解读详情打包数据
     */
    public ObservableField<KStoryDetailPackModel> detail;

    @Override
    public void initData() {

    }
}
