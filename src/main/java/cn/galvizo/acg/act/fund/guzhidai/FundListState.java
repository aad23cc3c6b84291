package cn.galvizo.acg.act.fund.guzhidai;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.uibase.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The funds the valuation band screen steps through, and the one it shows.
 */
public class FundListState extends BaseViewModel {

    /**
     * The list is one fixed instance, filled and cleared in place. The code does not require
     * selected to be one of its entries.
     */
    public final List<FundItemSimple> list = new ArrayList<>();
    public final ObservableField<FundItemSimple> selected = new ObservableField<>();

    /**
     * Left empty because both fields are made by their own initialisers.
     */
    @Override
    public void initData() {
    }
}
