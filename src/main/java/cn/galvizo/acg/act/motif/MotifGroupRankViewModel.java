/*
 * Pages through a ranked list of portfolios and keeps their ids in pids, which feeds the
 * GroupListAdapter. Each loadRankList call asks for the next 20 entries, starting at the current
 * size of pids, and unwraps the Base_Response envelope. It then merges each returned entry into
 * GroupPool before appending its id, and the ApiResult code tells the observer whether the page
 * came back full. refresh clears the list, so the next load starts again from position zero.
 */
package cn.galvizo.acg.act.motif;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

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

import java.util.ArrayList;
import java.util.List;

import nano.BaseResponse;
import nano.GetPortfolioRankRequest;
import nano.GetPortfolioRankResponse;

public class MotifGroupRankViewModel extends BaseViewModel {

    public ObservableInt loadState;
    public ObservableInt offset;

    public ObservableInt sortKey;
    public ObservableInt scrollState;

    /**
     * Ordered ids of the loaded portfolios; its size is also the paging position of the next
     * request.
     */
    public ObservableArrayList<Integer> pids;

    /**
     * rankType and sortType go into every request; changing either without refresh would append
     * pages of a different ranking after the existing ids.
     */
    public int rankType = 3;

    public int sortType = 0;


    public GroupListAdapter adapter;

    @Override
    public void initData() {
        loadState = new ObservableInt(0);
        offset = new ObservableInt(0);
        sortKey = new ObservableInt(0);
        scrollState = new ObservableInt(0);

        pids = new ObservableArrayList<>();
        adapter = new GroupListAdapter(pids);
        adapter.setEditable(false);
        adapter.setSelectable(true);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void refresh() {
        // cancelAll runs before the clear; with pids empty, the next loadRankList asks from
        // position zero.
        cancelAll();
        pids.clear();
        offset.set(0);

    }

    private io.reactivex.Observable applyRankList(GetPortfolioRankResponse.GetPortfolioRank_Response response) throws Exception {

        ApiResult result = new ApiResult();
        result.code = -1;
        GroupDetailItem item = null;
        int length = response.rankList.length;
        if (length > 0) {
            List<Integer> ids = new ArrayList<>(length);
            for (GetPortfolioRankResponse.GetPortfolioRank_Response.RankInfo info : response.rankList) {
                // Reuses the pooled item for a pid when one exists, so the detail view models,
                // which read items from GroupPool, see the refreshed fields; otherwise it creates
                // and registers a new item.
                item = GroupPool.getInstance().getGroup(info.getPid());
                if (item == null) {
                    item = new GroupDetailItem();
                    item.groupId = info.getPid();
                    GroupPool.getInstance().addGroup(item);
                }

                item.index = info.getIdx();
                item.image = info.getPimg();
                item.title = info.getPtitle();
                item.tag = info.getPtag();
                item.createTime = info.getCreatetime();
                item.totalYield = info.getGlyield();
                item.dayYield = info.getDyield();
                item.monthYield = info.getMyield();
                item.weekYield = info.getWyield();
                item.marketLevel = info.getMktlevel();
                item.authorId = info.getAuthorid();
                item.authorName = info.getAuthorname();
                item.followed = info.getFollows();
                item.followsCount = info.getFollowscount();
                item.liked = info.getLikes();
                item.likesCount = info.getLikescount();
                ids.add(item.groupId);

            }
            // Ids are appended in one addAll after the loop, keeping the server's order after any
            // earlier pages.
            pids.addAll(ids);
        }

        // Code 1 marks a short page and 0 a full one. For example, 20 requested and 13 returned
        // give 1, and an empty page also gives 1.
        if (length < response.requestParams.getReq()) { // 不足分页条数
            result.code = 1;
        } else {
            result.code = 0;
        }

        return io.reactivex.Observable.just(result);
    }

    public void loadRankList(Observer<ApiResult> observer) {
        GetPortfolioRankRequest.GetPortfolioRank_Request request = new GetPortfolioRankRequest.GetPortfolioRank_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUid(UserManager.getInstance().getUid());
        request.setType(rankType);
        request.setSort(sortType);
        request.setAsc(false);
        // The position is the count already loaded: after two full pages pids holds 40, so the
        // next request starts at 40.
        request.setPos(pids.size());
        request.setReq(20);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.applyConfig(ProtocolIDs.VPortfolio.MOTIF_GROUP_LIST);
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setProtobufBody(request);
        // An unparsable body maps to ApiException -200001, and a nonzero code or null payload maps
        // to -1. applyRankList runs on the main thread, so pids changes there.
        requestWithTag(httpRequest, AppContextHolder.getInstance())
                .flatMap(httpResponse -> {
                    GetPortfolioRankResponse.GetPortfolioRank_Response i = null;
                    BaseResponse.Base_Response b = null;
                    try {
                        b = BaseResponse.Base_Response.parseFrom(httpResponse.getBody());
                        if (b.result.getCode() == 0) {
                            i = GetPortfolioRankResponse.GetPortfolioRank_Response.parseFrom(b.detail.getValue());
                            if (i != null) {
                                return io.reactivex.Observable.just(i);
                            }
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        return io.reactivex.Observable.error(new ApiException(-200001, "group list base response error"));
                    }
                    return io.reactivex.Observable.error(new ApiException(-1, "group list base response code error"));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> applyRankList(response))
                .subscribe(observer);
    }
}
