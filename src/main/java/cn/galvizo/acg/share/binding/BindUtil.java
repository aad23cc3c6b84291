package cn.galvizo.acg.share.binding;

import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.databinding.ObservableList;

/**
 * 网格的适配器与数据源的绑定：数据源变化时刷新已设的适配器。
 */
public class BindUtil {

    public static void setAdapterGrid(GridView grid, BaseAdapter adapter) {
        // Same target as VisibilityUtils.bindGridAdapter, so both paths behave alike.
        BindingAdapters.bindGridAdapter(grid, adapter);
    }

    public static void setSourceGrid(GridView grid, ObservableList<?> data) {
        BindingAdapters.bindGridData(grid, data);
    }
}
