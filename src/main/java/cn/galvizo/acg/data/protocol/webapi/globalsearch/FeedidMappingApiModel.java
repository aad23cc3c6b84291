/*
 * Static lookup from a feed id to the class that FeedItem parses that feed's model JSON into. The
 * table is filled once, in the static block when the class loads, and afterwards it is only read
 * through getType.
 */
package cn.galvizo.acg.data.protocol.webapi.globalsearch;

import android.util.SparseArray;

import cn.galvizo.acg.data.protocol.webapi.fund.FundCompany;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.data.protocol.webapi.fund.FundManager;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel;
import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;

import java.lang.reflect.Type;

/**
 * feedid 对应的 ApiModel
 */
public class FeedidMappingApiModel {

    /**
     * Eight ids (1, 3, 4, 7, 8, 9, 14 and 16) map to News, and each other id maps to its own type.
     * SparseArray keeps the int keys unboxed.
     */
    private final static SparseArray<Type> FEEDID_APIMODEL_MAP = new SparseArray<>();

    static {
        FEEDID_APIMODEL_MAP.put(1, News.class);//快讯
        FEEDID_APIMODEL_MAP.put(3, News.class);//资讯
        FEEDID_APIMODEL_MAP.put(8, News.class);//资讯
        FEEDID_APIMODEL_MAP.put(14, News.class);//精华汇总
        FEEDID_APIMODEL_MAP.put(7, News.class);//资讯+
        FEEDID_APIMODEL_MAP.put(9, News.class);//资讯+
        FEEDID_APIMODEL_MAP.put(4, News.class);//早盘预测
        FEEDID_APIMODEL_MAP.put(16, News.class);//独家解读

        FEEDID_APIMODEL_MAP.put(10, DailyCourseInfo.class);//每日必读
        FEEDID_APIMODEL_MAP.put(21, LecturerModel.class);//讲师
        FEEDID_APIMODEL_MAP.put(22, AppFunction.class);//功能
        FEEDID_APIMODEL_MAP.put(23, FundItemSimple.class);//基金详情页
        FEEDID_APIMODEL_MAP.put(24, FundCompany.class);//基金公司
        FEEDID_APIMODEL_MAP.put(25, FundManager.class);//基金经理
        FEEDID_APIMODEL_MAP.put(17, ContentItemModel.class);//看课入口
    }


    /**
     * Returns null for any id not put above, such as 2 or 26, and FeedItem.setModel then leaves
     * the model unset.
     */
    public static Type getType(int feedid) {
        return FEEDID_APIMODEL_MAP.get(feedid, null);
    }

}
