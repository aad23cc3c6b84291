package app.market.sort;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.market.listmore.FieldModel;

/**
 * One column's sort choice in a multi-sort list: the field sorted by and whether it runs
 * ascending.
 */
public class SortState {
    public final ObservableField<FieldModel> fieldModel = new ObservableField<>();
    /**
     * Starts descending, with no field chosen.
     */
    public final ObservableBoolean asc = new ObservableBoolean(false);
}
