package cn.galvizo.acg.act.quote;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import nano.BigOrderResponse;

/**
 * The big-order (主力大单) panel of the minute chart: the big sell and buy orders with their
 * adapters, the summary price and volume texts, whether the panel is open (flag) and whether the
 * sub list is shown (subZLDD).
 */
public class MinuteZLDDViewModel {
    public final ObservableArrayList<BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail> sellOrders = new ObservableArrayList<>();
    public final ObservableArrayList<BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail> buyOrders = new ObservableArrayList<>();
    /**
     * Both adapters get false, the sell one included; the lists are final, so the adapters stay on
     * them.
     */
    public final MinuteZLDDAdapter zldd2Adapter = new MinuteZLDDAdapter(sellOrders, false);
    public final MinuteZLDDAdapter zldd3Adapter = new MinuteZLDDAdapter(buyOrders, false);
    /**
     * Start empty rather than null, so bound text views never get null.
     */
    public final ObservableField<String> priceText = new ObservableField<>("");
    public final ObservableField<String> volumeText = new ObservableField<>("");
    public final ObservableBoolean flag = new ObservableBoolean(false);
    public final ObservableBoolean subZLDD = new ObservableBoolean(false);
}
