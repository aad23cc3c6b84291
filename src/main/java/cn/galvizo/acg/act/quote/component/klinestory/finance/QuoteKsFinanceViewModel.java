/*
 * Holds the finance page's report type, its shared detail field and the per-period validity flags,
 * and picks the matching report list out of a detail pack.
 */
package cn.galvizo.acg.act.quote.component.klinestory.finance;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.kstory.FinancingReportNodeModel;
import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel;
import cn.galvizo.acg.uibase.BaseViewModel;

import java.util.List;

public class QuoteKsFinanceViewModel extends BaseViewModel {
    public ObservableField<KStoryDetailPackModel> detail;
    public ObservableArrayList<Boolean> validFlags;
    public int reportType;

    @Override
    public void initData() {
        validFlags = new ObservableArrayList<>();
    }

    /**
     * Returns null for a null pack or for any type outside 0 to 2; callers treat null as no
     * reports.
     */
    public List<FinancingReportNodeModel> selectReports(KStoryDetailPackModel model) {
        if (model == null) {
            return null;
        }
        if (reportType == 0) {
            return model.financing.profits;
        } else if (reportType == 1) {
            return model.financing.debts;
        } else if (reportType == 2) {
            return model.financing.cashStream;
        }
        return null;
    }

    public String getYearLabel(KStoryDetailPackModel model, int index) {
        List<FinancingReportNodeModel> reports = selectReports(model);
        // An index at or past the end, or no reports at all, gives an empty label instead of
        // throwing.
        return reports != null && index < reports.size() ? reports.get(index).year + "" : "";
    }
}
