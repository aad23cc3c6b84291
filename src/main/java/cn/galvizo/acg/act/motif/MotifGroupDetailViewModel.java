/*
 * Holds the state of a portfolio detail screen: the portfolio being shown, the section list behind
 * its adapter, and two row lists built from server data, one for holdings and one for trade
 * records. loadComponents and loadOperations each send a protobuf request for the groupId in
 * portfolio, unwrap the Base_Response envelope, and turn the payload into rows padded to maxRows
 * with blank fills. toggleLikes posts a like and writes the returned count into the item shared
 * through GroupPool. getIndustryDistribution reads the holding rows back into a share list that
 * totals 10000. portfolio must hold an item before any load or toggle call, for example one set by
 * selectCurrent from pids and currentIndex, because every request reads its groupId.
 */
package cn.galvizo.acg.act.motif;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.helper.PairHolder;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nano.BaseResponse;
import nano.GetPortfolioComponentRequest;
import nano.GetPortfolioComponentResponse;
import nano.GetPortfolioOperationRequest;
import nano.GetPortfolioOperationResponse;
import nano.SetPortfolioLikesRequest;
import nano.SetPortfolioLikesResponse;

public class MotifGroupDetailViewModel extends BaseViewModel {


    public ObservableInt positionCount;
    /**
     * Backing list given to the adapter in initData; onInitialized seeds it with a single
     * empty-state placeholder.
     */
    public ObservableArrayList<GroupDetailListSectionImpl> sections;
    public GroupDetailAdapter adapter;

    public ObservableInt emptyState;

    /**
     * The portfolio whose data is requested and shown; the apply methods put the updated pooled
     * item back into it.
     */
    public ObservableField<GroupDetailItem> portfolio;

    /**
     * Row cap shared by both row lists: operations are truncated to it and requested in this size,
     * and both lists are padded with blank fill rows up to it, so each list holds nine rows.
     */
    public final int maxRows = 9;

    /**
     * Holding rows rebuilt by applyComponents: one SectionGroupContainStock per component, then a
     * footer, then blank fills. getIndustryDistribution relies on the stock rows coming first.
     */
    public List<GroupDetailListSectionImpl> componentSections = new ArrayList<>();

    /**
     * Trade record rows rebuilt by applyOperations, capped at maxRows and ending either in a
     * footer or in blank fills.
     */
    public List<GroupDetailListSectionImpl> operationSections = new ArrayList<>(maxRows);

    /**
     * 当前初始化时index
     */
    public int currentIndex = 0;

    /**
     * 组合id 序列
     */
    public List<Integer> pids;

    @Override
    public void initData() {
        positionCount = new ObservableInt(0);
        sections = new ObservableArrayList<>();
        emptyState = new ObservableInt(0);
        portfolio = new ObservableField<>();
        adapter = new GroupDetailAdapter(sections);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Gives the list a placeholder section before any data arrives.
        sections.add(new SectionGroupListEmpty());
    }

    /**
     * 解析成交数据
     */
    private io.reactivex.Observable applyOperations(GetPortfolioOperationResponse.GetPortfolioOperation_Response response) throws Exception {
        // The code stays -1 only for a null response; any parsed response, even one with no
        // records, ends with code 0.
        ApiResult result = new ApiResult();
        result.code = -1;
        if (response != null) {
            // Clearing first makes each call replace the rows of the previous load rather than
            // append to them.
            operationSections.clear();
            int length = response.operation.length;

            if (length > 0) {
                // Stops at maxRows even when the server returns more records.
                for (int i = 0; i < length && i < maxRows; i++) {
                    GetPortfolioOperationResponse.GetPortfolioOperation_Response.Operation
                            operation = response.operation[i];
                    SectionGroupExchangeRecord impl = new SectionGroupExchangeRecord();
                    impl.goods = new Goods(
                            operation.getStockCode(),
                            operation.getStockName(),
                            operation.getCodeName(),
                            operation.getExchange(),
                            operation.getCategory()
                    );
                    impl.status = operation.getStatuscode();
                    impl.orderTime = operation.getEntrusttime();
                    impl.dealTime = operation.getDealtime();
                    impl.tradeFlag = operation.getBizflag();
                    impl.exchangeType = operation.getBizmsg();
                    impl.currentPrice = operation.getEntrustprice();
                    impl.dealPrice = operation.getDealprice();
                    impl.fromValue = operation.getStkpospre();
                    impl.toValue = operation.getStkposdst();
                    operationSections.add(impl);
                }
                // With nine records and a server total above nine, the last record row gives way
                // to a footer, so the list still has nine rows. Example: nine records and a
                // totalnum of 25 give eight record rows plus the footer.
                if (operationSections.size() == maxRows && response.getTotalnum() > maxRows) {
                    operationSections.remove(length - 1);
                    SectionGroupFooter footer = new SectionGroupFooter();
                    footer.updateText(2, 0);
                    operationSections.add(footer);
                } else {
                    // Otherwise the rows are padded to nine; for example, five records get four
                    // blank fills. Zero records never reach this branch, so operationSections
                    // stays empty.
                    for (int i = 0; i < maxRows - length; i++) {
                        operationSections.add(new SectionGroupBlankFill());
                    }
                }

            }
            result.code = 0;
        }

        return io.reactivex.Observable.just(result);
    }

    /**
     * 持仓数据
     */
    private io.reactivex.Observable applyComponents(GetPortfolioComponentResponse.GetPortfolioComponent_Response response) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;
        if (response != null) {
            componentSections.clear();
            // Every component becomes a row; unlike operations, there is no cap at maxRows.
            int length = response.components.length;
            if (length > 0) {
                GetPortfolioComponentResponse.GetPortfolioComponent_Response.Component component = null;
                SectionGroupContainStock impl = null;
                for (int i = 0; i < length; i++) {
                    component = response.components[i];


                    impl = new SectionGroupContainStock();
                    Goods goods = new Goods(
                            component.getStockCode(),
                            component.getStockName(),
                            component.getCodeName(),
                            component.getExchange(),
                            component.getCategory()
                    );
                    // Stores the component's newprice and secupl as strings in goods value slots 6
                    // and 85.
                    goods.setValue(6, String.valueOf(component.getNewprice()));
                    goods.setValue(85, String.valueOf(component.getSecupl()));
                    impl.goods = goods;

                    // getIndustryDistribution later reads holdQuantity, taken here from
                    // getSecuscale, as each holding's weight, and statusCode, taken from
                    // getIndusname, as its industry.
                    impl.availableQuantity = component.getDilucostprice();
                    impl.holdQuantity = component.getSecuscale();
                    impl.sortIndex = component.getUnplscale();
                    impl.statusCode = component.getIndusname();
                    componentSections.add(impl);
                }
                // The footer follows the last stock row and carries the response's stkscale.
                SectionGroupFooter footer = new SectionGroupFooter();
                footer.updateText(1, response.getStkscale());
                componentSections.add(footer);
                // Pads to nine rows counting the footer: three components give three stock rows, a
                // footer and five blanks. With eight or more components the bound is zero or
                // negative, so no blanks are added.
                for (int i = 0; i < maxRows - (length + 1); i++) {
                    componentSections.add(new SectionGroupBlankFill());
                }
            }
            result.code = 0;
        }

        return io.reactivex.Observable.just(result);
    }

    private io.reactivex.Observable applyLikes(SetPortfolioLikesResponse.SetPortfolioLikes_Response response) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;
        if (response != null) {
            SetPortfolioLikesRequest.SetPortfolioLikes_Request request = response.requestParams;
            //更新detail数据
            GroupDetailItem item = GroupPool.getInstance().getGroup(request.getPid());
            // liked is set to true whatever its prior value, and the count comes from the server.
            item.liked = true;
            item.likesCount = response.getLikesCount();

            // ObservableField.set does not notify when it is given the instance it already holds,
            // and the pooled item may be that instance, so notifyChange forces bound views to
            // refresh.
            portfolio.set(item);
            portfolio.notifyChange();
        }


        return io.reactivex.Observable.just(result);
    }

    /**
     * 行业分布
     */
    public List<PairHolder<String, Integer>> getIndustryDistribution() {
        // Sums holdQuantity per industry name over the leading stock rows of componentSections. An
        // empty list yields only the cash entry, with 10000.
        Map<String, Integer> data = new HashMap<>();
        int count = 0;
        SectionGroupContainStock section = null;
        String industry = "";
        for (int i = 0; i < componentSections.size(); i++) {
            if (componentSections.get(i) instanceof SectionGroupContainStock) {
                section = (SectionGroupContainStock) componentSections.get(i);
            } else {
                // The first row that is not a stock row, the footer from applyComponents, ends the
                // scan, so blank fills are never read.
                break;
            }
            count = section.holdQuantity;
            industry = section.statusCode;
            // Holdings with a null or empty industry are grouped under 其它.
            if (industry == null || industry.equals("")) {
                industry = "其它";
            }

            if (data.containsKey(industry)) {
                data.put(industry, count + data.get(industry));
            } else {
                data.put(industry, count);
            }
        }


        List<PairHolder<String, Integer>> datas = new ArrayList<>();
        Set<Map.Entry<String, Integer>> sets = data.entrySet();

        for (Map.Entry<String, Integer> e : sets) {
            datas.add(new PairHolder(e.getKey(), e.getValue()));
        }

        // The order after this sort decides which four industries keep their own entry.
        Collections.sort(datas, new IntegerValueComparator(-1));

        List<PairHolder<String, Integer>> result = new ArrayList<>();
        // sum loses each kept industry's weight; whatever is left after the merged remainder is
        // taken out becomes cash.
        int sum = 10000;
        int newCount = 0;
        // Entries already named 其它 and every industry past the fourth kept one add to newCount.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).first.equals("其它")) {
                newCount += datas.get(i).second;
            } else {
                if (result.size() < 4) {
                    result.add(datas.get(i));
                    sum -= datas.get(i).second;
                } else {
                    newCount += datas.get(i).second;
                }
            }
        }


        // Example: weights A 4000, B 2000, C 1500, D 1000, E 500 and unnamed 300, sorted in that
        // order, keep A to D. That leaves sum at 1500, newCount at 800 and c at 700. D is then
        // renamed 其它 with 1800, and cash is 700, for a total of 10000.
        int c = sum - newCount;
        if (newCount > 0) {
            // With fewer than four kept industries, the remainder gets its own 其它 entry. With
            // four, the fourth is renamed and absorbs it, so at most four entries come before
            // cash.
            if (result.size() < 4) {
                result.add(new PairHolder("其它", newCount));
            } else
                //超过5条时
                if (result.size() == 4) {
                    PairHolder<String, Integer> holder = result.get(3);
                    holder.first = "其它";
                    holder.second += newCount;

                }
        }

        // Cash is clamped at zero when the weights add up to more than 10000.
        result.add(new PairHolder("现金", c >= 0 ? c : 0));
        return result;
    }

    /**
     * 成交数据
     */
    public void loadOperations(Observer<ApiResult> observer) {
        // Asks for the first maxRows records from position zero for the groupId in portfolio; the
        // fixed start date and the zero filters go out unchanged.
        GetPortfolioOperationRequest.GetPortfolioOperation_Request request = new GetPortfolioOperationRequest.GetPortfolioOperation_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUid(UserManager.getInstance().getUid());
        request.setPid(portfolio.get().groupId);
        request.setStartdate(20170101);
        request.setEnddate(0);
        request.setEntrustNo(0l);
        request.setFilterBS(0);
        request.setFilterDeal(0);
        request.setPos(0);
        request.setReq(maxRows);

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.applyConfig(ProtocolIDs.VPortfolio.MOTIF_GROUP_EXCHANGE_RECORD);
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setProtobufBody(request);
        // applyOperations runs on an io thread, so operationSections is rebuilt off the main
        // thread; only the resulting ApiResult reaches the observer on the main thread.
        requestWithTag(httpRequest, AppContextHolder.getInstance())
                .observeOn(Schedulers.io())
                .flatMap(httpResponse -> {
                    GetPortfolioOperationResponse.GetPortfolioOperation_Response i = null;
                    BaseResponse.Base_Response b = null;
                    try {
                        // A Base_Response with code 0 is unwrapped into the payload. An unparsable
                        // body becomes ApiException -200001, and a nonzero code or null payload
                        // becomes ApiException -1; both reach the observer's onError.
                        b = BaseResponse.Base_Response.parseFrom(httpResponse.getBody());
                        if (b.result.getCode() == 0) {
                            i = GetPortfolioOperationResponse.GetPortfolioOperation_Response.parseFrom(b.detail.getValue());
                            if (i != null) {
                                return io.reactivex.Observable.just(i);
                            }
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        return io.reactivex.Observable.error(new ApiException(-200001, "groupdetail exchange base response error"));
                    }
                    return io.reactivex.Observable.error(new ApiException(-1, "groupdetail exchange base response code error"));
                })
                .observeOn(Schedulers.io())
                .flatMap(response -> applyOperations(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);


    }

    /**
     * 持仓数据
     */
    public void loadComponents(Observer<ApiResult> observer) {
        // Asks for up to 100 components from position zero, and every one returned becomes a row.
        GetPortfolioComponentRequest.GetPortfolioComponent_Request request = new GetPortfolioComponentRequest.GetPortfolioComponent_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUid(UserManager.getInstance().getUid());
        request.setPid(portfolio.get().groupId);
        request.setPos(0);
        request.setReq(100);

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.applyConfig(ProtocolIDs.VPortfolio.MOTIF_GROUP_CONSTITUENT_STOCK);
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setProtobufBody(request);
        // Same envelope handling as loadOperations, but applyComponents runs on the main thread,
        // so componentSections is rebuilt there.
        requestWithTag(httpRequest, AppContextHolder.getInstance())
                .observeOn(Schedulers.io())
                .flatMap(httpResponse -> {
                    GetPortfolioComponentResponse.GetPortfolioComponent_Response i = null;
                    BaseResponse.Base_Response b = null;
                    try {
                        b = BaseResponse.Base_Response.parseFrom(httpResponse.getBody());
                        if (b.result.getCode() == 0) {
                            i = GetPortfolioComponentResponse.GetPortfolioComponent_Response.parseFrom(b.detail.getValue());
                            if (i != null) {
                                return io.reactivex.Observable.just(i);
                            }
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        return io.reactivex.Observable.error(new ApiException(-200001, "groupdetail contain stock base response error"));
                    }
                    return io.reactivex.Observable.error(new ApiException(-1, "groupdetail contain stock base response code error"));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> applyComponents(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends only uid, token and pid, with no flag for undoing a like; on success applyLikes marks
     * the pooled item as liked.
     */
    public void toggleLikes(Observer<ApiResult> observer) {
        HttpRequest httpRequest = new HttpRequest();
        SetPortfolioLikesRequest.SetPortfolioLikes_Request request = new SetPortfolioLikesRequest.SetPortfolioLikes_Request();
        request.setUid(UserManager.getInstance().getUid());
        request.setToken(UserManager.getInstance().getToken());
        request.setPid(portfolio.get().groupId);
        httpRequest.applyConfig(ProtocolIDs.VPortfolio.MOTIF_GROUP_PRAISE);
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setProtobufBody(request);

        requestWithTag(httpRequest, AppContextHolder.getInstance())
                .observeOn(Schedulers.io())
                .flatMap(httpResponse -> {
                    // A nonzero priority on the HTTP response counts as a failure before the body
                    // is parsed.
                    if (httpResponse.getPriority() != 0) {
                        return io.reactivex.Observable.error(new ApiException(-1, "group follow business code error"));
                    }
                    SetPortfolioLikesResponse.SetPortfolioLikes_Response i = null;
                    BaseResponse.Base_Response b = null;
                    try {
                        b = BaseResponse.Base_Response.parseFrom(httpResponse.getBody());
                        if (b.result.getCode() == 0) {
                            i = SetPortfolioLikesResponse.SetPortfolioLikes_Response.parseFrom(b.detail.getValue());
                            if (i != null) {
                                return io.reactivex.Observable.just(i);
                            }
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        return io.reactivex.Observable.error(new ApiException(-200001, "group follow base response error"));
                    }
                    return io.reactivex.Observable.error(new ApiException(-1, "group follow base response code error"));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> applyLikes(response))
                .subscribe(observer);
    }

    /**
     * 获取当前
     */
    public void selectCurrent() {
        // Leaves portfolio unchanged when pids is null or currentIndex is past its end; otherwise
        // it loads the item from GroupPool.
        if (pids != null && pids.size() > currentIndex) {
            portfolio.set(GroupPool.getInstance().getGroup(pids.get(currentIndex)));
        }
    }
}
