/*
 * Builds the video category tree used to filter courses, from tag data kept under a per-user key
 * in the local store or handed over as JSON. fetchVideoTags is static and fills no fields. It
 * downloads the tags, stores the reply detail under that key when its tag list is non-empty, and
 * reports only success or failure to the observer. initData reads the stored copy, falling back to
 * a built-in JSON tree, and parseData takes a string directly. Both go through parseTagCategory,
 * which sets the default codes and tagGroups, so a new download shows up only after one of them
 * runs again.
 */
package cn.galvizo.acg.act.learn.video;

import cn.galvizo.acg.data.protocol.webapi.learn.VideoTagCategoryResponse;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VideoCategoryViewModel extends BaseViewModel {

    /**
     * One group per top-level tag that has sub-tags, rebuilt from scratch on each successful
     * parse.
     */
    public List<VideoCategoryGroup> tagGroups;
    /**
     * Codes of the parent tag and sub-tag to select first, taken from the data, or else from the
     * first usable group.
     */
    public String defaultTagCode, defaultSubTagCode;
    public VideoTagCategoryResponse.TagCategoryData tagCategoryData;

    /**
     * Holds tag JSON text: first the built-in fallback, then the stored copy or that fallback.
     */
    public String cacheKey;

    public static void fetchVideoTags(Observer<ApiResult> observer) {
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("SmartInvestment/Learning/VideoTags");
        request.setJsonBody("");
        request.setContentType("application/json");

        // Parsing runs on an io thread and no scheduler switch follows, so the observer is called
        // off the main thread.
        RequestBuilder.requestWeb(request, AppContextHolder.getServerUrl())
                .observeOn(Schedulers.io())
                .flatMap(text -> Util.parseWebResponse(text, VideoTagCategoryResponse.class))
                .doOnNext(new Consumer<VideoTagCategoryResponse>() {
                    @Override
                    public void accept(VideoTagCategoryResponse response) throws Exception {
                        // Only a reply with at least one tag overwrites the stored copy, so an
                        // empty reply keeps the previous tree available to initData.
                        if (Util.lengthEx(response.detail.tagList) > 0) {
                            String tagData = JSON.toJSONString(response.detail);
                            // The key embeds the user id and must match the format read in
                            // initData, or the stored tags are never found.
                            Util.getDBHelper().putString(String.format("key_video_category_tags_data:%s",
                                    UserManager.getInstance().getUid()), tagData);
                        }
                    }
                })
                .map(new Function<VideoTagCategoryResponse, ApiResult>() {
                    @Override
                    public ApiResult apply(VideoTagCategoryResponse response) throws Exception {
                        ApiResult ret = new ApiResult();
                        // The code is -1 unless both the reply and its detail are present, then 0;
                        // the tags themselves are not passed on.
                        ret.code = -1;
                        if (response != null && response.detail != null) {
                            ret.code = 0;
                        }
                        return ret;
                    }
                })
                .subscribe(observer);
    }

    private void parseTagCategory(VideoTagCategoryResponse.TagCategoryData tagCategoryData) {
        // Null data or an empty tag list returns early and keeps the current defaults and groups.
        if (tagCategoryData == null || !Util.isNotEmpty(tagCategoryData.tagList)) {
            return;
        }

        defaultTagCode = tagCategoryData.defaultTagCode;
        defaultSubTagCode = tagCategoryData.defaultSubTagCode;

        // A fresh list each time means groups from an earlier parse are dropped, not merged.
        tagGroups = new ArrayList<>();
        for (int i = 0; i < tagCategoryData.tagList.size(); i++) {
            VideoTagCategoryResponse.TagCategoryData.TagList t = tagCategoryData.tagList.get(i);
            // Tags without sub-tags produce no group and cannot supply the defaults.
            if (Util.lengthEx(t.subTags) == 0) {
                continue;
            }

            // If either default is missing, both come from the first usable tag: tags A with no
            // sub-tags and B with b1, b2 give B and b1. An empty string counts as present and is
            // kept.
            if (defaultTagCode == null || defaultSubTagCode == null) {
                defaultTagCode = t.tagCode;
                defaultSubTagCode = t.subTags.get(0).tagCode;
            }

            VideoCategoryGroup categoryGroup = new VideoCategoryGroup();
            categoryGroup.selected = new VideoCategory(t.tagCode, t.tagName);
            for (int j = 0; j < t.subTags.size(); j++) {
                // Each sub-tag carries its parent's code and name, so isSameTag can compare the
                // parent and sub-tag codes together.
                categoryGroup.subTags.add(new VideoCategory(t.subTags.get(j).tagCode, t.subTags.get(j).tagName, t.tagCode, t.tagName));
            }
            tagGroups.add(categoryGroup);
        }
    }

    /**
     * Reads tag data handed over as JSON, as initData reads the cached copy.
     */
    public void parseData(String data) {
        // Unlike in initData, a parse error here propagates to the caller.
        tagCategoryData = JSON.parseObject(data, VideoTagCategoryResponse.TagCategoryData.class);
        parseTagCategory(tagCategoryData);
    }

    @Override
    public void initData() {
        cacheKey = "{\"defaultSubTagCode\":\"\",\"defaultTagCode\":\"cl\",\"hasFavoriteList\":false,\"tagList\":[{\"androidVersion\":\"3.5.4\",\"iosVersion\":\"3.5.4\",\"subTags\":[{\"tagCode\":\"993\",\"tagName\":\"盈利体系\"},{\"tagCode\":\"998\",\"tagName\":\"长线价值\"},{\"tagCode\":\"999\",\"tagName\":\"稳健波段\"},{\"tagCode\":\"1000\",\"tagName\":\"基金理财\"}],\"tagCode\":\"system\",\"tagName\":\"体系课程\"},{\"subTags\":[{\"tagCode\":\"\",\"tagName\":\"全部\"},{\"tagCode\":\"4\",\"tagName\":\"顺势波段\"},{\"tagCode\":\"5\",\"tagName\":\"基本面\"},{\"tagCode\":\"6\",\"tagName\":\"强势股\"},{\"tagCode\":\"7\",\"tagName\":\"新手指引\"},{\"tagCode\":\"168\",\"tagName\":\"基金理财\"},{\"tagCode\":\"117\",\"tagName\":\"其他\"}],\"tagCode\":\"cl\",\"tagName\":\"课程类型\"},{\"subTags\":[{\"tagCode\":\"\",\"tagName\":\"全部\"},{\"tagCode\":\"27\",\"tagName\":\"讲师01\"},{\"tagCode\":\"31\",\"tagName\":\"讲师02\"},{\"tagCode\":\"18\",\"tagName\":\"讲师03\"},{\"tagCode\":\"29\",\"tagName\":\"讲师04\"},{\"tagCode\":\"8\",\"tagName\":\"讲师05\"},{\"tagCode\":\"51\",\"tagName\":\"讲师06\"},{\"tagCode\":\"32\",\"tagName\":\"讲师07\"},{\"tagCode\":\"28\",\"tagName\":\"讲师08\"},{\"tagCode\":\"13\",\"tagName\":\"讲师09\"},{\"tagCode\":\"36\",\"tagName\":\"讲师10\"},{\"tagCode\":\"64\",\"tagName\":\"讲师11\"},{\"tagCode\":\"53\",\"tagName\":\"讲师12\"},{\"tagCode\":\"6\",\"tagName\":\"讲师13\"},{\"tagCode\":\"66\",\"tagName\":\"讲师14\"},{\"tagCode\":\"68\",\"tagName\":\"讲师15\"},{\"tagCode\":\"61\",\"tagName\":\"讲师16\"},{\"tagCode\":\"57\",\"tagName\":\"讲师17\"},{\"tagCode\":\"59\",\"tagName\":\"讲师18\"},{\"tagCode\":\"30\",\"tagName\":\"讲师19\"},{\"tagCode\":\"1\",\"tagName\":\"讲师20\"},{\"tagCode\":\"2\",\"tagName\":\"讲师21\"},{\"tagCode\":\"4\",\"tagName\":\"讲师22\"},{\"tagCode\":\"9\",\"tagName\":\"讲师23\"},{\"tagCode\":\"10\",\"tagName\":\"讲师24\"},{\"tagCode\":\"12\",\"tagName\":\"讲师25\"},{\"tagCode\":\"14\",\"tagName\":\"讲师26\"},{\"tagCode\":\"16\",\"tagName\":\"讲师27\"},{\"tagCode\":\"70\",\"tagName\":\"智盈APP\"},{\"tagCode\":\"22\",\"tagName\":\"讲师28\"},{\"tagCode\":\"24\",\"tagName\":\"讲师29\"},{\"tagCode\":\"25\",\"tagName\":\"讲师30\"},{\"tagCode\":\"26\",\"tagName\":\"讲师31\"},{\"tagCode\":\"38\",\"tagName\":\"讲师32\"},{\"tagCode\":\"46\",\"tagName\":\"讲师33\"},{\"tagCode\":\"15\",\"tagName\":\"讲师34\"},{\"tagCode\":\"37\",\"tagName\":\"讲师35\"},{\"tagCode\":\"40\",\"tagName\":\"讲师36\"},{\"tagCode\":\"41\",\"tagName\":\"讲师37\"},{\"tagCode\":\"33\",\"tagName\":\"讲师38\"},{\"tagCode\":\"48\",\"tagName\":\"讲师39\"},{\"tagCode\":\"3\",\"tagName\":\"讲师40\"},{\"tagCode\":\"72\",\"tagName\":\"讲师41\"},{\"tagCode\":\"17\",\"tagName\":\"讲师42\"},{\"tagCode\":\"49\",\"tagName\":\"讲师43\"},{\"tagCode\":\"45\",\"tagName\":\"传培讲师\"},{\"tagCode\":\"35\",\"tagName\":\"教你益招\"},{\"tagCode\":\"52\",\"tagName\":\"讲师44\"},{\"tagCode\":\"65\",\"tagName\":\"讲师45\"}],\"tagCode\":\"teacher\",\"tagName\":\"主讲老师\"},{\"subTags\":[{\"tagCode\":\"\",\"tagName\":\"全部\"},{\"tagCode\":\"165\",\"tagName\":\"年度投资\"},{\"tagCode\":\"142\",\"tagName\":\"市场监测\"},{\"tagCode\":\"139\",\"tagName\":\"星海经典战法\"},{\"tagCode\":\"160\",\"tagName\":\"策略选股\"},{\"tagCode\":\"162\",\"tagName\":\"风口机会\"},{\"tagCode\":\"133\",\"tagName\":\"资金选股\"},{\"tagCode\":\"136\",\"tagName\":\"拐点抄底战法\"},{\"tagCode\":\"156\",\"tagName\":\"行情解盘\"},{\"tagCode\":\"164\",\"tagName\":\"龙头掘金\"},{\"tagCode\":\"137\",\"tagName\":\"顺势龙腾战法\"},{\"tagCode\":\"138\",\"tagName\":\"强势突破战法\"},{\"tagCode\":\"169\",\"tagName\":\"智盈APP\"},{\"tagCode\":\"131\",\"tagName\":\"基本面选股\"},{\"tagCode\":\"132\",\"tagName\":\"技术选股\"},{\"tagCode\":\"140\",\"tagName\":\"天眼盯盘\"},{\"tagCode\":\"141\",\"tagName\":\"大势判断\"},{\"tagCode\":\"144\",\"tagName\":\"北上资金\"},{\"tagCode\":\"146\",\"tagName\":\"资金指标\"},{\"tagCode\":\"147\",\"tagName\":\"财务指标\"},{\"tagCode\":\"148\",\"tagName\":\"经典指标\"},{\"tagCode\":\"149\",\"tagName\":\"拐点抄底\"},{\"tagCode\":\"150\",\"tagName\":\"顺势中继\"},{\"tagCode\":\"159\",\"tagName\":\"操盘线\"},{\"tagCode\":\"151\",\"tagName\":\"强势突破\"},{\"tagCode\":\"152\",\"tagName\":\"黄金特色\"},{\"tagCode\":\"153\",\"tagName\":\"五星研报\"},{\"tagCode\":\"154\",\"tagName\":\"顶级机构持股\"},{\"tagCode\":\"155\",\"tagName\":\"行业明星\"},{\"tagCode\":\"161\",\"tagName\":\"经典战法\"},{\"tagCode\":\"157\",\"tagName\":\"周评\"},{\"tagCode\":\"158\",\"tagName\":\"其他\"}],\"tagCode\":\"zbxx\",\"tagName\":\"课程内容\"}]}";
        // The built-in JSON is passed as the default for the per-user lookup, so a copy stored by
        // fetchVideoTags takes precedence when present.
        cacheKey = Util.getDBHelper().getString(String.format("key_video_category_tags_data:%s",
                UserManager.getInstance().getUid()), cacheKey);

        // Parse errors are printed and leave the fields as they were, which is null on the first
        // run.
        try {
            tagCategoryData = JSON.parseObject(cacheKey, VideoTagCategoryResponse.TagCategoryData.class);
            parseTagCategory(tagCategoryData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
