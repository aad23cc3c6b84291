/*
 * Adapter that binds each alert row to an AlertItem wrapping one goods condition from the alarm
 * response, and tracks per-row selection for batch actions. getSelectedGoods collects the goods of
 * checked rows, and setAllSelected sets every row's flag at once.
 */
package cn.galvizo.acg.act.alert;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemAlertListBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import nano.GetAlarmResponse;

public class AlertListAdapter extends BaseDatabindingQuickAdapter<AlertListAdapter.AlertItem, BaseViewHolder> {
    public AlertListAdapter(@Nullable List<AlertItem> data) {
        super(R.layout.item_alert_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlertItem item) {
        ItemAlertListBinding binding = DataBindingUtil.getBinding(helper.itemView);
        // Taps on the setting and select buttons go to the item child click listener rather than
        // the row click.
        helper.addOnClickListener(R.id.btn_setting);
        helper.addOnClickListener(R.id.btn_select);
        binding.setAlertItem(item);
        // Applies the binding now, so a recycled row does not briefly show the previous item.
        binding.executePendingBindings();
    }


    public static class AlertItem{
        public AlertItem(GetAlarmResponse.GetAlarm_Response.Goods_Condition condition) {
            this.goods = new Goods(condition.getId(), condition.getName(), condition.getCode(),
                    condition.getExchange(), condition.getCategory());
            this.condition = condition;
            // Every item starts unselected; the observable flag lets bound views follow later
            // toggles.
            this.selected = new ObservableBoolean(false);
        }

        public Goods goods;
        public GetAlarmResponse.GetAlarm_Response.Goods_Condition condition;
        public ObservableBoolean selected;
    }

    public  List<Goods> getSelectedGoods(){
        List<Goods> lst = new ArrayList<>();
        for (AlertItem item : getData() ) {
            if(item.selected.get()){
                lst.add(item.goods);
            }
        }
        return lst;
    }

    public void setAllSelected(boolean isSelected){
        // Only the flags change; no notify call is made, so rows update through whatever observes
        // selected.
        for (AlertItem item : getData() ) {
            item.selected.set(isSelected);
        }
    }

}
