/*
 * Carries a strategy group's id, name, auth flag, landing-page texts, images and links, its stock
 * pools and extra widget data. It implements Parcelable to move between Android components. Twelve
 * fields cross the parcel, written in a fixed order that the Parcel constructor reads back in the
 * same order.
 */
package cn.galvizo.acg.data.protocol.webapi.strategy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 策略组信息，供授权请求直达落地页使用
 */
public class StrategyGroupInfo implements Parcelable {

    public int strategyId;
    public String strategyName;
    public boolean authed;

    //券商直达授权信息
    public String title;
    public String summary;
    public String topBgPic;//顶部图片
    public String iconUrl;
    public String studyUrl;
    public String noAuthDirectUrl;//未授权时的跳转链接
    public String strategyJpUrl;//进攻版授权详情页
    public String strategyStockPoolFenBuUrl;//池子组成
    public String strategyInactUrl;//未生效价值派
    public String bottomNoAuthPic;//未开通折叠图片
    public String bottomNoAuthPicB;//未开通折叠图片B
    public String type;//策略类型
    public List<StockPoolInfo> stockPoolList;//为了计算股票池天数等信息
    public NorthBoundPickExtendInfo northBoundPickExtendInfo;//北上买股组件需要额外信息
    public String filterRouterUrl;//南向赚差价路由

    /**
     * True only when type equals the literal 价值. Calling equals on the literal means a null type
     * gives false instead of throwing.
     */
    public boolean isValue(){
        return "价值".equals(type);
    }

    /**
     * Empty so instances can be filled field by field, as StrategyData.toStrategyGroupInfo does.
     */
    public StrategyGroupInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor. A field added here must be read
        // there at the same position, or every later value shifts.
        dest.writeInt(this.strategyId);
        dest.writeString(this.strategyName);
        // Written as 1 or 0, and read back as true for any value above 0.
        dest.writeInt(this.authed ? 1 : 0);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.topBgPic);
        dest.writeString(this.studyUrl);
        dest.writeString(this.noAuthDirectUrl);
        dest.writeString(this.bottomNoAuthPic);
        dest.writeString(this.bottomNoAuthPicB);
        dest.writeString(this.type);
        dest.writeString(this.filterRouterUrl);
    }

    /**
     * Reads the twelve values in write order; iconUrl, strategyJpUrl, the pool list and the other
     * unwritten fields stay null.
     */
    protected StrategyGroupInfo(Parcel in) {
        this.strategyId = in.readInt();
        this.strategyName = in.readString();
        this.authed = in.readInt() > 0;
        this.title = in.readString();
        this.summary = in.readString();
        this.topBgPic = in.readString();
        this.studyUrl = in.readString();
        this.noAuthDirectUrl = in.readString();
        this.bottomNoAuthPic = in.readString();
        this.bottomNoAuthPicB = in.readString();
        this.type= in.readString();
        this.filterRouterUrl= in.readString();
    }

    /**
     * Android reads this static CREATOR to rebuild single instances and arrays from a parcel.
     */
    public static final Creator<StrategyGroupInfo> CREATOR = new Creator<StrategyGroupInfo>() {
        @Override
        public StrategyGroupInfo createFromParcel(Parcel source) {
            return new StrategyGroupInfo(source);
        }

        @Override
        public StrategyGroupInfo[] newArray(int size) {
            return new StrategyGroupInfo[size];
        }
    };
}
