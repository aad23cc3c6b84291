/*
 * Shows one tab per ListMoreHelper.exchangeNames entry and selects the tab whose name matches the
 * bundle's type. After a preview request, it writes each net value into its tab as formatted text
 * and a theme color chosen by ColorUtils from that value. initData must create selectedIndex
 * before buildTabItems reads it, and updateTabValues writes into the rows that buildTabItems
 * created.
 */
package cn.galvizo.acg.act.market.business.ashare;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import nano.NetFlowPreviewRequest;
import nano.NetFlowPreviewResponse;

/**
 * 资金流向全部类型预览对应的ViewModel
 */
public class NetFlowPreviewViewModel extends BaseViewModel {
    public HuShenTopListMoreTabAdapter tabAdapter;
    public String currentType;
    public ObservableBoolean loadingVisible;
    public ObservableBoolean contentVisible;
    public boolean multiSelect;
    public ObservableInt selectedIndex;

    public NetFlowPreviewViewModel(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void initData() {
        loadingVisible = new ObservableBoolean(false);
        contentVisible = new ObservableBoolean(true);
        selectedIndex = new ObservableInt(findTypeIndex());
        tabAdapter = new HuShenTopListMoreTabAdapter(buildTabItems());
    }

    /**
     * Falls back to the first tab when the bundle's type matches no name, including when it is
     * absent.
     */
    private int findTypeIndex() {
        String type = getBundle().getString("type");
        for (int i = 0; i < ListMoreHelper.exchangeNames.length; i++) {
            if (ListMoreHelper.exchangeNames[i].equals(type)) {
                return i;
            }
        }
        return 0;
    }

    private List<HuShenTopListMoreTabAdapter.RowItem> buildTabItems() {
        List<HuShenTopListMoreTabAdapter.RowItem> rowItems = new ArrayList<>();
        for (int i = 0; i < ListMoreHelper.exchangeNames.length; i++) {
            HuShenTopListMoreTabAdapter.RowItem rowItem = new HuShenTopListMoreTabAdapter.RowItem(ListMoreHelper.exchangeNames[i]);
            // Reads selectedIndex, which is why initData creates it before building the tabs.
            rowItem.selected.set(i == selectedIndex.get());
            rowItems.add(rowItem);
        }
        return rowItems;
    }

    private void updateTabValues(NetFlowPreviewResponse.NetFlowPreview_Response response) throws Exception {
        // Rows map to net by position except two. Row 5 reads net[9] when net has more than 9
        // values, and row 6 reads net[10] when it has more than 10. The loop stops at the last tab
        // row, so extra values are ignored.
        for (int i = 0; i < response.net.length; ++i) {
            int j = i;
            if (j == 5 && response.net.length > j + 4) {
                j += 4;
            }
            if (j == 6 && response.net.length > j + 4) {
                j += 4;
            }
            if (i >= tabAdapter.getData().size()) {
                break;
            }
            long jl = response.net[j];
            HuShenTopListMoreTabAdapter.RowItem rowItem = tabAdapter.getItem(i);
            // The second formatJL argument is true only for the row titled ETF基金.
            rowItem.subtitle.set(DataUtils.formatJL(jl, "ETF基金".equals(rowItem.title)));
            rowItem.themeColor.set(ColorUtils.getColorByPoM(ThemeUtil.getTheme(), jl));
        }
        tabAdapter.notifyDataSetChanged();
    }

    public String getTypeName(int index) {
        return ListMoreHelper.exchangeNames[index];
    }

    public void requestNetFlowPreview(Observer observer) {
        // 构建 Http 请求
        HttpRequest<NetFlowPreviewRequest.NetFlowPreview_Request> request = new HttpRequest<>();
        request.applyConfig(ProtocolIDs.Home.NET_FLOW_PREVIEW);
        request.setProtobufBody(new NetFlowPreviewRequest.NetFlowPreview_Request());
        // Parsing runs on an io thread. updateTabValues then runs on the main thread before the
        // observer's onNext sees the response, and an exception it throws goes to onError.
        requestWithTag(request, AppContextHolder.generateRequestTag()).observeOn(Schedulers.io()).flatMap(
                response -> Util.parsePbResponse(response, NetFlowPreviewResponse.NetFlowPreview_Response.class)
        ).observeOn(AndroidSchedulers.mainThread()).doOnNext(response -> {
            updateTabValues(response);
        }).subscribe(observer);
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        for (HuShenTopListMoreTabAdapter.RowItem rowItem : tabAdapter.getData()) {
            // Every row gets itemType 1 in multi-select mode and 0 otherwise.
            rowItem.itemType = multiSelect ? 1 : 0;
        }
        tabAdapter.notifyDataSetChanged();
    }


}
