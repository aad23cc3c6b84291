/*
 * Backs a teacher's home screen: it keeps the teacher's profile in an observable field and the ids
 * of that teacher's portfolios in an observable list bound to an editable adapter. Portfolio
 * details are held in the process-wide GroupPool keyed by id. requestGroupList fills or refreshes
 * those pooled GroupDetailItem objects and publishes only their ids, and requestFollow later
 * updates the same pooled objects. Each request builds a protobuf request with the user's token
 * and uid, unwraps the BaseResponse envelope, and maps failures to ApiException codes -1 or
 * -200001. initData must run first, because every request but requestFollow reads the author's id.
 */
package cn.galvizo.acg.act.motif;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.device.AppContextHolder;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import nano.BaseResponse;
import nano.GetAuthorDetailRequest;
import nano.GetAuthorDetailResponse;
import nano.GetPortfolioRankRequest;
import nano.GetPortfolioRankResponse;
import nano.SetPortfolioFollowsRequest;
import nano.SetPortfolioFollowsResponse;

public class GroupListViewModel extends BaseViewModel {

    public ObservableInt loadState;
    public GroupListAdapter adapter;
    /**
     * Starts as a TeacherInfo built from the bundle and is replaced wholesale by
     * buildAuthorDetail; the requests read authorId from whatever it holds at call time.
     */
    public ObservableField<TeacherInfo> author;

    /**
     * Holds only portfolio ids; the matching details live in GroupPool under the same ids, filled
     * by buildGroupList.
     */
    public ObservableArrayList<Integer> groupIds;

    public GroupListViewModel(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void initData() {
        loadState = new ObservableInt(0);
        groupIds = new ObservableArrayList<>();
        adapter = new GroupListAdapter(groupIds);
        adapter.setEditable(true);
        adapter.setSelectable(false);

        author = new ObservableField<>();
        TeacherInfo teacherInfo = new TeacherInfo();
        // With no bundle the TeacherInfo keeps its field defaults; with a bundle but no id key,
        // authorId becomes -1.
        Bundle bd = getBundle();
        if (bd != null) {
            teacherInfo.authorId = bd.getInt(TeacherHomeAct.KEY_TEACHER_ID, -1);
            teacherInfo.name = bd.getString(TeacherHomeAct.KEY_TEACHER_NAME);
            teacherInfo.avatar = bd.getString(TeacherHomeAct.KEY_TEACHER_PIC);
        }
        // Set even when the bundle is absent, so author.get() is non-null when the request methods
        // read it.
        author.set(teacherInfo);
    }

    /**
     * Merges one ranking page into GroupPool and replaces groupIds with the page's ids in server
     * order. An existing pooled item for a pid is updated in place, so other holders of that
     * object see the new values; otherwise a new item is created and registered. The result code
     * is 0 whenever this runs, and an empty ranking list leaves the previous groupIds untouched.
     * The response must be non-null, which the upstream flatMap ensures by turning null into an
     * error.
     */
    private Observable buildGroupList(final GetPortfolioRankResponse.GetPortfolioRank_Response response) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;

        int count = response.rankList.length;
        if (count > 0) {
            List<Integer> ids = new ArrayList<>(count);
            for (GetPortfolioRankResponse.GetPortfolioRank_Response.RankInfo rankInfo : response.rankList) {
                GroupDetailItem group =  GroupPool.getInstance().getGroup(rankInfo.getPid());
                if (group == null) {
                    group = new GroupDetailItem();
                    group.groupId = rankInfo.getPid();

                    GroupPool.getInstance().addGroup(group);
                }

                group.index = rankInfo.getIdx();
                group.image = rankInfo.getPimg();
                group.title = rankInfo.getPtitle();
                group.tag = rankInfo.getPtag();
                group.createTime = rankInfo.getCreatetime();
                group.totalYield = rankInfo.getGlyield();
                group.dayYield = rankInfo.getDyield();
                group.monthYield = rankInfo.getMyield();
                group.weekYield = rankInfo.getWyield();
                group.marketLevel = rankInfo.getMktlevel();
                group.authorId = rankInfo.getAuthorid();
                group.authorName = rankInfo.getAuthorname();
                group.followed = rankInfo.getFollows();
                // The followed and liked flags are overwritten from each response, replacing any
                // value set by requestFollow or cleared by GroupPool.resetFlags.
                group.followsCount = rankInfo.getFollowscount();

                group.liked = rankInfo.getLikes();
                group.likesCount = rankInfo.getLikescount();

                ids.add(group.groupId);
            }
            // The ids were collected first, so the visible list goes straight from cleared to
            // complete through one range insert.
            groupIds.clear();
            groupIds.addAll(ids);
        }
        result.code = 0;
        return Observable.just(result);
    }

    /**
     * Replaces author with a new TeacherInfo copied from the detail response, taking the author id
     * from the echoed request parameters. The code is 0 on success and -1 for a null response,
     * though the upstream step already turns a null response into an error.
     */
    private Observable buildAuthorDetail(final GetAuthorDetailResponse.GetAuthorDetail_Response response) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;
        if (response != null) {

            TeacherInfo info = new TeacherInfo();
            info.authorId = response.requestParams.getAid();
            info.avatar = response.getApic3();
            info.name = response.getAname();
            info.type = response.getAtype();
            info.certType = response.getAcerttype();
            info.certId = response.getAcertid();
            info.corp = response.getAcorp();
            info.dept = response.getAdept();
            info.title = response.getAtitle();
            info.tagExpert = response.getAtagexpert();
            info.remark = response.getAremark();
            info.status = response.getAstatus();
            info.time = response.getAtime();
            info.reason = response.getAreason();

            author.set(info);
            // Raises an explicit change notification in addition to the one set() already fires
            // for a new reference.
            author.notifyChange();

            result.code = 0;
        }
        return Observable.just(result);
    }

    /**
     * Requests the teacher's portfolios as a single page of up to 100 from position 0, so each
     * call reloads the whole list with no paging. The envelope is parsed on whatever thread
     * requestWithTag emits on.
     */
    public void requestGroupList(Observer<ApiResult> observer) {
        GetPortfolioRankRequest.GetPortfolioRank_Request request = new GetPortfolioRankRequest.GetPortfolioRank_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUid(UserManager.getInstance().getUid());
        request.setType(1);
        request.setSort(0);
        request.setAid(author.get().authorId);
        request.setAsc(false);
        request.setPos(0);
        request.setReq(100);

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.applyConfig(ProtocolIDs.VPortfolio.MOTIF_GROUP_LIST);
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setProtobufBody(request);

        requestWithTag(httpRequest, AppContextHolder.getRequestTag())
            .flatMap(new Function<HttpRequest, ObservableSource<GetPortfolioRankResponse.GetPortfolioRank_Response>>() {
                @Override public ObservableSource<GetPortfolioRankResponse.GetPortfolioRank_Response> apply(HttpRequest httpResponse) throws Exception {
                    try {
                        BaseResponse.Base_Response rsp = BaseResponse.Base_Response.parseFrom(httpResponse.getBody());
                        if (rsp.result.getCode() == 0) {
                            GetPortfolioRankResponse.GetPortfolioRank_Response response = GetPortfolioRankResponse.GetPortfolioRank_Response.parseFrom(rsp.detail.getValue());
                            if (response != null) {
                                return Observable.just(response);
                            }
                        }
                        return Observable.error(new ApiException(-1, "teacherhome group list base response code error"));
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        return Observable.error(new ApiException(-200001, "teacherhome group list base response error"));
                    }
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(new Function<GetPortfolioRankResponse.GetPortfolioRank_Response, Observable<ApiResult>>() {
                @Override
                public Observable<ApiResult> apply(GetPortfolioRankResponse.GetPortfolioRank_Response response) throws Exception {
                    return buildGroupList(response);
                }
            })
            .subscribe(observer);
    }

    /**
     * Fetches full profile details for the author's current id. Parsing happens on the io
     * scheduler and buildAuthorDetail runs on the main thread, so the author field is updated
     * there.
     */
    public void requestAuthorDetail(Observer<ApiResult> observer) {
        GetAuthorDetailRequest.GetAuthorDetail_Request request = new GetAuthorDetailRequest.GetAuthorDetail_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUid(UserManager.getInstance().getUid());
        request.setAid(author.get().authorId);

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.applyConfig(ProtocolIDs.VPortfolio.MOTIF_GROUP_CREATOR_DETAIL);
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setProtobufBody(request);

        requestWithTag(httpRequest, AppContextHolder.getRequestTag())
                .observeOn(Schedulers.io())
                .flatMap(new Function<HttpRequest, ObservableSource<GetAuthorDetailResponse.GetAuthorDetail_Response>>() {
                    @Override
                    public ObservableSource<GetAuthorDetailResponse.GetAuthorDetail_Response>
                    apply(HttpRequest httpResponse) throws Exception {
                        try {
                            BaseResponse.Base_Response baseRsp = BaseResponse.Base_Response.parseFrom(httpResponse.getBody());
                            if (baseRsp.result.getCode() == 0) {
                                GetAuthorDetailResponse.GetAuthorDetail_Response response = GetAuthorDetailResponse.GetAuthorDetail_Response.parseFrom(baseRsp.detail.getValue());
                                if (response != null) {
                                    return Observable.just(response);
                                }
                            }
                            return Observable.error(new ApiException(-1, "group teacherdetail base response code error"));
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                            return Observable.error(new ApiException(-200001, "group teacherdetail base response error"));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<GetAuthorDetailResponse.GetAuthorDetail_Response, Observable<ApiResult>>() {
                    @Override
                    public Observable<ApiResult> apply(GetAuthorDetailResponse.GetAuthorDetail_Response response) throws Exception {
                        return buildAuthorDetail(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Follows portfolio pid; cancel is false, so this only follows and never unfollows. On success
     * it marks the pooled item as followed and stores the server's new follow count. The pid is
     * read back from the response's request parameters, and the pooled item must already exist, as
     * it does for any id buildGroupList has listed.
     */
    public void requestFollow(int pid, Observer<ApiResult> observer) {
        HttpRequest httpRequest = new HttpRequest();
        SetPortfolioFollowsRequest.SetPortfolioFollows_Request request = new SetPortfolioFollowsRequest.SetPortfolioFollows_Request();
        request.setUid(UserManager.getInstance().getUid());
        request.setToken(UserManager.getInstance().getToken());
        request.setPid(pid);
        request.setCancel(false);
        httpRequest.applyConfig(ProtocolIDs.VPortfolio.MOTIF_GROUP_FOLLOW);
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setProtobufBody(request);

        requestWithTag(httpRequest, AppContextHolder.getRequestTag())
                .observeOn(Schedulers.io())
                .flatMap(new Function<HttpRequest, ObservableSource<SetPortfolioFollowsResponse.SetPortfolioFollows_Response>>() {
                    @Override
                    public ObservableSource<SetPortfolioFollowsResponse.SetPortfolioFollows_Response>
                    apply(HttpRequest httpResponse) throws Exception {

                        // A nonzero priority on the returned HttpRequest is treated as a business
                        // failure before the body is parsed, giving ApiException -1.
                        if (httpResponse.getPriority() != 0) {
                            return Observable.error(new ApiException(-1, "group follow business code error"));
                        }

                        try {
                            BaseResponse.Base_Response rsp = BaseResponse.Base_Response.parseFrom(httpResponse.getBody());
                            if ((rsp.result.getCode() == 0)) {
                                SetPortfolioFollowsResponse.SetPortfolioFollows_Response response = SetPortfolioFollowsResponse.SetPortfolioFollows_Response.parseFrom(rsp.detail.getValue());
                                if (response != null) {
                                    return Observable.just(response);
                                }
                            }
                            return Observable.error(new ApiException(-1, "group follow base response code error"));
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                            return Observable.error(new ApiException(-200001, "group follow base response error"));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<SetPortfolioFollowsResponse.SetPortfolioFollows_Response, Observable<ApiResult>>() {
                    @Override
                    public Observable<ApiResult> apply(SetPortfolioFollowsResponse.SetPortfolioFollows_Response response) throws Exception {
                        ApiResult result = new ApiResult();
                        result.code = -1;
                        if (response != null) {
                            SetPortfolioFollowsRequest.SetPortfolioFollows_Request params = response.requestParams;
                            GroupDetailItem group = GroupPool.getInstance().getGroup(params.getPid());
                            group.followed = true;
                            group.followsCount = response.getFollowsCount();
                            result.code = 0;
                        }
                        return Observable.just(result);
                    }
                })
                .subscribe(observer);
    }

}
