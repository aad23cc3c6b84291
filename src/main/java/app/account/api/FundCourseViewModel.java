/*
 * Exposes, for data binding, the fund course from the shared FundDataManager list whose list type
 * matches the one a subclass supplies. initData creates both observable fields, so
 * refreshSelection must run after it: it stores the match in selectedCourse and derives
 * courseSelected from that.
 */
package app.account.api;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.fund.FundCourse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;

import java.util.List;

public abstract class FundCourseViewModel extends BaseViewModel {

    public FundCourseViewModel() {
    }

    public FundCourseViewModel(Bundle bundle) {
        super(bundle);
    }

    protected abstract int getListType();

    /**
     * Returns the first course whose listType equals getListType(), or null when the list is empty
     * or nothing matches; if two courses share a type, the earlier one wins.
     */
    private FundCourse findCourse() {
        List<FundCourse> list = FundDataManager.getInstance().getCourseList();
        if (Util.isEmpty(list))
            return null;
        for (FundCourse courese : list) {
            if (courese.listType == getListType())
                return courese;
        }
        return null;
    }

    public void refreshSelection() {
        selectedCourse.set(findCourse());
        courseSelected.set(selectedCourse.get() != null);
    }

    /**
     * -------------------数据定义----------------------
     */
    public ObservableBoolean courseSelected;
    public ObservableField<FundCourse> selectedCourse;

    @Override
    public void initData() {
        courseSelected = new ObservableBoolean(false);
        selectedCourse = new ObservableField<>();
    }
}
