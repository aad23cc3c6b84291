/*
 * View model for renaming and reordering watchlist groups other than group 0. initData copies the
 * manager's groups into an editable list and records a text key of their ids and names. submit
 * compares a fresh key against that key and, when they differ, sends every group to the server as
 * protobuf, with group 0 first. Only after a successful parse does saveGroups write the list back
 * to OptionGoodsManager and persist it.
 */
package cn.galvizo.acg.act.market.option;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import nano.SetGoodsGroupRequest;
import nano.SetGoodsGroupResponse;

/**
 * 分组编辑视图模型
 */
public class OptionGroupEditModel extends BaseViewModel {
    public List<OptionGroup> groups;
    public OptionGroupEditAdapter adapter;

    private String originalKey = "";

    @Override
    public void initData() {
        // The editable list is filled only when Util.lengthEx reports more than one group;
        // otherwise groups and originalKey stay empty, and submit sees no change.
        List<OptionGroup> temp = OptionGoodsManager.getInstance().getGroups();
        groups = new ArrayList<>();
        if (Util.lengthEx(temp) > 1) {
            for (OptionGroup item : temp) {
                // Group 0 is left out here and re-added first when saving; the other groups are
                // copied, so edits do not reach the manager's instances before a successful save.
                if (item.groupId != 0L) {
                    groups.add(item.copy());
                }
            }

            originalKey = buildKey();
        }

        adapter = new OptionGroupEditAdapter(groups);
    }

    /**
     * Builds id|name, for each group in list order. For example, groups 5 A and 7 B give 5|A,7|B,
     * so both renames and reorders change the key.
     */
    private String buildKey() {
        StringBuffer sb = new StringBuffer();
        for (OptionGroup item : groups) {
            sb.append(item.groupId);
            sb.append("|");
            sb.append(item.groupName);
            sb.append(",");
        }
        return sb.toString();
    }

    /**
     * Rebuilds the manager's list as group 0 followed by the edited groups in their current order,
     * then persists it.
     */
    private void saveGroups(ApiResult apiResult) throws Exception {
        List<OptionGroup> items = new ArrayList<>();
        items.add(OptionGoodsManager.getInstance().findGroup(0L));
        for (OptionGroup item : groups) {
            items.add(item);
        }

        OptionGoodsManager.getInstance().setGroups(items);
        OptionGoodsManager.getInstance().saveGroups();
    }

    /**
     * 保存最新自选组到服务器
     */
    public void submit(Observer<ApiResult> observer) {
        String key = buildKey();
        // With an unchanged key the observer gets only onComplete, with no onNext.
        if (key.equals(originalKey)) {
            observer.onComplete();
            return;
        }

        // 构建请求
        // 1. 组装request
        SetGoodsGroupRequest.SetGoodsGroup_Request params = new SetGoodsGroupRequest.SetGoodsGroup_Request();
        UserManager userManager = UserManager.getInstance();
        params.setUid(userManager.getUid());
        params.setToken(userManager.getToken());
        params.setPid(userManager.getPcAccountModel().pid);

        // One slot more than the edited groups, because slot 0 carries group 0 with its current
        // name from the manager.
        SetGoodsGroupRequest.SetGoodsGroup_Request.GroupDetail[] body = new SetGoodsGroupRequest.SetGoodsGroup_Request.GroupDetail[groups.size() + 1];
        SetGoodsGroupRequest.SetGoodsGroup_Request.GroupDetail groupDetail = new SetGoodsGroupRequest.SetGoodsGroup_Request.GroupDetail();
        groupDetail.setId(0L);
        groupDetail.setName(OptionGoodsManager.getInstance().findGroup(0L).groupName);
        body[0] = groupDetail;
        for (int i = 0; i < groups.size(); i++) {
            groupDetail = new SetGoodsGroupRequest.SetGoodsGroup_Request.GroupDetail();
            groupDetail.setId(groups.get(i).groupId);
            groupDetail.setName(groups.get(i).groupName);

            body[i + 1] = groupDetail;
        }
        params.group = body;

        // 2. 组装httpRequest
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.applyConfig(ProtocolIDs.Optional.OPTIONAL_GROUP_SET);
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setProtobufBody(params);

        String requestTag = AppContextHolder.generateTag();
        // Any successful parse becomes ApiResult(0) and runs saveGroups before the switch to the
        // main thread; a request or parse error goes straight to the observer and leaves the
        // manager untouched.
        requestWithTag(httpRequest, requestTag)
                .flatMap(response -> Util.parsePbResponse(response, SetGoodsGroupResponse.SetGoodsGroup_Response.class))
                .map(data -> new ApiResult(0))
                .doOnNext(data -> saveGroups(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
