/*
 * Loads a templated quote list over HTTP, splits it into a header strip of goods and a set of
 * collapsible titled sections, and pushes both into the list adapter. initData must run first: it
 * creates headerGoods, items and adapter, and seeds one expanded, empty section per market name.
 * requestData then sends the cached request and decodes the protobuf reply through parseResponse
 * and parseResponses into a fresh ResponseData. After a fixed delay, refreshItems runs on the main
 * thread, swaps in the new header goods and sections, and keeps each section's expanded state by
 * title.
 */
package cn.galvizo.acg.act.market.business.global;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.market.ResponseData;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse;
import nano.SortedListResponse;
import nano.TemplateListRequest;
import nano.TemplateListResponse;

/**
 * @Desc: GlobalViewModel
 */

public class GlobalPage2 extends BaseViewModel {
    /**
     * Section titles used to seed the list before data arrives; the sixth entry is also compared
     * with response template names, and a match gives that section's rows item type 2 instead of
     * 1.
     */
    public final static String[] marketNames = {"美洲市场", "欧洲市场", "亚太市场", "国际商品", "国际汇率", "人民币牌价"
    };

    public GlobalAdapter adapter;
    public ObservableArrayList<Goods> headerGoods;
    public List<ExpandableGoodsItem> items;

    private HttpRequest request;

    /**
     * Builds the request once and caches it in the field, so every refresh reuses the same
     * protobuf body naming a fixed template and the same protocol config.
     */
    private HttpRequest getRequest() {
        if (request == null) {
            TemplateListRequest.TemplateList_Request request = new TemplateListRequest.TemplateList_Request();
            request.setTemplateName("全球V0");

            this.request = new HttpRequest();
            this.request.applyConfig(ProtocolIDs.Normal.GLOBAL_LIST);
            this.request.setProtobufBody(request);
            this.request.setContentType("application/x-protobuf-v3");
        }
        return this.request;
    }

    /**
     * Turns each template ranking into Goods: response 0 feeds data.headerList, and every later
     * one becomes a type-0 section row titled with its template name, holding one sub item per
     * goods. Field values are paired by index, so fieldsId[j] receives fieldValue[j]; with three
     * field ids and only two values, the third read throws, which parseResponse reports as a data
     * format error.
     */
    private void parseResponses(boolean isRefresh, TemplateListResponse.TemplateList_Response.Response[] responses, ResponseData data) {
        for (int i = 0; i < responses.length; i++) {
            List<Goods> goodsList = new ArrayList<>();
            SortedListResponse.SortedList_Response response = responses[i].templateRankResponse;
            for (SortedListResponse.SortedList_Response.ValueData valueData : response.valueList) {
                int goodsId = valueData.getGoodsId();

                boolean isFind = false;
                // On a non-refresh load, Hong Kong goods already shown in the header are reused as
                // the same objects instead of being rebuilt from the reply.
                if (DataUtils.isHK(valueData.getExchange(), valueData.getCategory()) && !isRefresh) {
                    for (Goods goods : headerGoods) {
                        if (goods.getGoodsId() == goodsId) {
                            isFind = true;
                            goodsList.add(goods);
                            break;
                        }
                    }
                }

                if (!isFind) {
                    Goods goods = new Goods(valueData.getGoodsId());
                    goods.setExchange(valueData.getExchange());
                    goods.setCategory(valueData.getCategory());
                    for (int j = 0; j < response.requestParams.fieldsId.length; j++) {
                        goods.setValue(response.requestParams.fieldsId[j], valueData.fieldValue[j]);
                    }
                    goodsList.add(goods);
                }
            }

            String name = responses[i].getTemplateName();
            // An empty template name ends parsing: the goods just built and every later response
            // are dropped, while sections already added stay in data.
            if (TextUtils.isEmpty(name)) {
                return;
            }

            if (i == 0) {
                data.headerList.addAll(goodsList);
            } else {
                List<ExpandableGoodsItem> item3List = new ArrayList<>();
                for (int j = 0; j < goodsList.size(); j++) {
                    ExpandableGoodsItem item3 = new ExpandableGoodsItem();
                    if (name.equals(marketNames[5])) {
                        item3.setItemType(2);
                    } else {
                        item3.setItemType(1);
                    }
                    item3.setGoods(goodsList.get(j));
                    item3List.add(item3);
                }

                ExpandableGoodsItem item1 = new ExpandableGoodsItem();
                item1.setItemType(0);
                item1.setTitle(name);
                item1.setSubItems(item3List);
                data.list.add(item1);
            }
        }
    }

    /**
     * 解析响应结果
     */
    private Observable<ResponseData> parseResponse(boolean isRefresh, HttpRequest request) throws Exception {
        // Unwraps the base envelope first; a nonzero result code becomes an ApiException with code
        // -1, and any parse or mapping failure, including ones thrown inside parseResponses,
        // becomes code -200001 carrying the exception message.
        ResponseData data = new ResponseData();
        byte[] values = request.getBody();
        try {
            BaseResponse.Base_Response response = BaseResponse.Base_Response.parseFrom(values);
            int code = response.result.getCode();
            if (0 != code) {
                return Observable.error(new ApiException(-1, "ResponseError:" + code));
            }
            TemplateListResponse.TemplateList_Response parseResponse = TemplateListResponse.TemplateList_Response.parseFrom(response.detail.getValue());
            parseResponses(isRefresh, parseResponse.rankListResponse, data);
        } catch (Exception ex) {
            ex.printStackTrace();
            return Observable.error(new ApiException(-200001, "DataFormatError:" + ex.getMessage()));
        }
        return Observable.just(data);
    }

    /**
     * Runs after observeOn(main thread), so refreshItems touches the adapter on the UI thread; the
     * emitted result always has code 0.
     */
    private Observable<ApiResult> updateData(ResponseData data) throws Exception {
        refreshItems(data);
        ApiResult apiResult = new ApiResult();
        apiResult.code = 0;
        return Observable.just(apiResult);
    }

    private void refreshItems(ResponseData data) {
        headerGoods.clear();
        headerGoods.addAll(data.headerList);

        // Remembers which section titles were expanded before the list is replaced, because the
        // new items come from the reply. Sections are matched by title, so a renamed section loses
        // its state and two sections with one title share it.
        Map<String, Boolean> expandMap = new HashMap<>();
        for (int i = 0; i < items.size(); i++) {
            ExpandableGoodsItem item = items.get(i);
            if (item.getItemType() == 0 && item.isExpanded()) {
                expandMap.put(item.getTitle(), true);
            }
        }

        items.clear();
        items.addAll(data.list);
        for (int i = 0; i < items.size(); i++) {
            ExpandableGoodsItem item = items.get(i);
            if (item.getItemType() == 0) {
                Boolean isExpand = expandMap.get(item.getTitle());
                if (isExpand != null && isExpand) {
                    // Adapter positions count header views, so list index i maps to i plus the
                    // header count; with one header view, the section at index 2 is expanded at
                    // adapter position 3.
                    adapter.expand(i + adapter.getHeaderLayoutCount(), false);
                } else {
                    adapter.collapse(i + adapter.getHeaderLayoutCount(), false);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新数据
     */
    public void requestData(boolean isRefresh, Observer<ApiResult> observer) {
        // The reply is parsed, then held for DataModule.G_DELAY_REQ_TIME milliseconds before the
        // UI update; an error from parseResponse skips updateData and reaches the observer's
        // onError.
        String tag = AppContextHolder.getRequestTag();
        requestWithTag(getRequest(), tag)
                .<ResponseData>flatMap(httpRequest -> parseResponse(isRefresh, httpRequest))
                .delay(DataModule.G_DELAY_REQ_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .<ApiResult>flatMap(data -> updateData(data))
                .subscribe(observer);
    }

    /* 创建分页Items数据 */
    @Override
    public void initData() {
        // Seeds one expanded, empty section per market name so the list shows its titles before
        // the first reply; headerGoods and items must exist before requestData, because
        // refreshItems clears them.
        headerGoods = new ObservableArrayList<>();
        items = new ArrayList<>();
        for (String title : marketNames) {
            ExpandableGoodsItem item = new ExpandableGoodsItem();
            item.setItemType(0);
            item.setTitle(title);
            item.setExpanded(true);
            item.setSubItems(new ArrayList<>());
            items.add(item);
        }

        adapter = new GlobalAdapter(items);
        adapter.notifyDataSetChanged();
    }


}
