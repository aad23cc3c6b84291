/*
 * Backs a portfolio overview screen with three server calls for the item in portfolio: loading its
 * detail, toggling whether it is followed, and loading its yield trend. Each call builds a
 * protobuf request from the current user's token and uid plus the item's groupId, unwraps the
 * Base_Response envelope, and hands the payload to a private apply method on a later scheduler.
 * Detail and follow results are written into the item shared through GroupPool and republished
 * through portfolio. Trend results are kept in maxYield and hisYields.
 */
package cn.galvizo.acg.act.motif;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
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
import java.util.List;

import nano.BaseResponse;
import nano.GetPortfolioDetailRequest;
import nano.GetPortfolioDetailResponse;
import nano.GetPortfolioTrendRequest;
import nano.GetPortfolioTrendResponse;
import nano.SetPortfolioFollowsRequest;
import nano.SetPortfolioFollowsResponse;

public class MotifGroupOverviewViewModel extends BaseViewModel {

    public List<PositionPieView.PositionItem> items;

    /**
     * initData does not create this field, so it must hold an item before loadDetail, toggleFollow
     * or loadTrend runs, since each reads its groupId.
     */
    public ObservableField<GroupDetailItem> portfolio;

    public int maxYield;

    public GetPortfolioTrendResponse.GetPortfolioTrend_Response.HisYield[] hisYields;

    @Override
    public void initData() {
        items = new ArrayList<>(5);
        // Starting with an empty array and zero means readers see no points, rather than null,
        // before loadTrend completes.
        hisYields = new GetPortfolioTrendResponse.GetPortfolioTrend_Response.HisYield[0];
        maxYield = 0;
    }

    private io.reactivex.Observable applyDetail(GetPortfolioDetailResponse.GetPortfolioDetail_Response response) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;
        if (response != null) {
            //更新detail数据
            GroupDetailItem item = GroupPool.getInstance().getGroup(response.requestParams.getPid());
            item.title = response.getPtitle();
            item.note = response.getPnote();
            item.marketLevel = response.getMktlevel();
            item.createTime = response.getCreatetime();
            item.totalYield = response.getGlyield();
            item.dayYield = response.getDyield();
            item.monthYield = response.getMyield();
            item.weekYield = response.getWyield();
            item.authorId = response.getAuthorid();
            item.authorName = response.getAuthorname();
            item.authorTitle = response.getAuthortitle();
            item.authorHeadPic = response.getAuthorheadpic();

            item.followed = response.getFollows();
            item.followsCount = response.getFollowscount();
            item.liked = response.getLikes();
            item.likesCount = response.getLikescount();
            // notifyChange is needed because set does not notify when given the instance it
            // already holds.
            portfolio.set(item);
            portfolio.notifyChange();
            result.code = 0;
        }


        return io.reactivex.Observable.just(result);
    }

    private io.reactivex.Observable applyFollow(SetPortfolioFollowsResponse.SetPortfolioFollows_Response response) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;
        if (response != null) {
            SetPortfolioFollowsRequest.SetPortfolioFollows_Request request = response.requestParams;
            //更新detail数据
            GroupDetailItem item = GroupPool.getInstance().getGroup(request.getPid());
            // followed is taken from the request rather than the response: a request sent with
            // cancel true leaves the item unfollowed, and any other request leaves it followed.
            // The count comes from the server.
            item.followed = !request.getCancel();
            item.followsCount = response.getFollowsCount();

            portfolio.set(item);
            portfolio.notifyChange();
        }


        return io.reactivex.Observable.just(result);
    }

    private io.reactivex.Observable applyTrend(GetPortfolioTrendResponse.GetPortfolioTrend_Response response) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;
        if (response != null) {
            // Replaces the earlier trend whole; hisYields now refers to the response's own array.
            maxYield = response.getMaxyield();
            hisYields = response.hisyield;
            result.code = 0;
        }

        return io.reactivex.Observable.just(result);
    }

    public void loadDetail(Observer<ApiResult> observer) {
        GetPortfolioDetailRequest.GetPortfolioDetail_Request request = new GetPortfolioDetailRequest.GetPortfolioDetail_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUid(UserManager.getInstance().getUid());
        request.setPid(portfolio.get().groupId);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.applyConfig(ProtocolIDs.VPortfolio.MOTIF_GROUP_DETAIL);
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setProtobufBody(request);

        // No scheduler switch comes before the first flatMap, so envelope parsing runs on
        // whichever thread requestWithTag emits on, and applyDetail then runs on the main thread.
        // An unparsable body maps to ApiException -200001, and a nonzero code or null payload maps
        // to -1.
        requestWithTag(httpRequest, AppContextHolder.getInstance())
                .flatMap(httpResponse -> {
                    GetPortfolioDetailResponse.GetPortfolioDetail_Response i = null;
                    BaseResponse.Base_Response b = null;
                    try {
                        b = BaseResponse.Base_Response.parseFrom(httpResponse.getBody());
                        if (b.result.getCode() == 0) {
                            i = GetPortfolioDetailResponse.GetPortfolioDetail_Response.parseFrom(b.detail.getValue());
                            if (i != null) {
                                return io.reactivex.Observable.just(i);
                            }
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        return io.reactivex.Observable.error(new ApiException(-200001, "group detail base response error"));
                    }
                    return io.reactivex.Observable.error(new ApiException(-1, "group detail base response code error"));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> applyDetail(response))
                .subscribe(observer);

    }

    public void toggleFollow(Observer<ApiResult> observer) {
        HttpRequest httpRequest = new HttpRequest();
        SetPortfolioFollowsRequest.SetPortfolioFollows_Request request = new SetPortfolioFollowsRequest.SetPortfolioFollows_Request();
        request.setUid(UserManager.getInstance().getUid());
        request.setToken(UserManager.getInstance().getToken());
        request.setPid(portfolio.get().groupId);
        // cancel mirrors the current state: an item already followed sends true to unfollow, and
        // one not followed sends false to follow. applyFollow then sets followed from the same
        // flag.
        request.setCancel(portfolio.get().followed);
        httpRequest.applyConfig(ProtocolIDs.VPortfolio.MOTIF_GROUP_FOLLOW);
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
                    SetPortfolioFollowsResponse.SetPortfolioFollows_Response i = null;
                    BaseResponse.Base_Response b = null;
                    try {
                        b = BaseResponse.Base_Response.parseFrom(httpResponse.getBody());
                        if (b.result.getCode() == 0) {
                            i = SetPortfolioFollowsResponse.SetPortfolioFollows_Response.parseFrom(b.detail.getValue());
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
                .flatMap(response -> applyFollow(response))
                .subscribe(observer);


    }


    public void loadTrend(Observer<ApiResult> observer) {
        GetPortfolioTrendRequest.GetPortfolioTrend_Request request = new GetPortfolioTrendRequest.GetPortfolioTrend_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUid(UserManager.getInstance().getUid());
        request.setPid(portfolio.get().groupId);
        request.setPos(0);
        // Requests from position zero with a req of 600 and the startdate value passed as it
        // stands.
        request.setReq(600);
        request.setStartdate(500);

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.applyConfig(ProtocolIDs.VPortfolio.MOTIF_GROUP_INCOME_TREND);
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setProtobufBody(request);


        // Parsing runs on io and applyTrend on the computation scheduler, so maxYield and
        // hisYields are already set when the observer receives its result on the main thread.
        requestWithTag(httpRequest, AppContextHolder.getInstance())
                .observeOn(Schedulers.io())
                .flatMap(httpResponse -> {
                    GetPortfolioTrendResponse.GetPortfolioTrend_Response i = null;
                    BaseResponse.Base_Response b = null;
                    try {
                        b = BaseResponse.Base_Response.parseFrom(httpResponse.getBody());
                        if (b.result.getCode() == 0) {
                            i = GetPortfolioTrendResponse.GetPortfolioTrend_Response.parseFrom(b.detail.getValue());
                            if (i != null) {
                                return io.reactivex.Observable.just(i);
                            }
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        return io.reactivex.Observable.error(new ApiException(-200001, "group yield trend base response error"));
                    }
                    return io.reactivex.Observable.error(new ApiException(-1, "group yield trend base response code error"));
                })
                .observeOn(Schedulers.computation())
                .flatMap(response -> applyTrend(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
