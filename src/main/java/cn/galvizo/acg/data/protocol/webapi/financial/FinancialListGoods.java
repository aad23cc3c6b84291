/*
 * Represents one financial product in lists and converts it between forms: FundItemSimple through
 * toFundItemSimple and the FundItemSimple constructor, a short JSON object through toJSON and the
 * String constructor, and an Android Parcel through writeToParcel and the Parcel constructor. The
 * JSON and FundItemSimple paths carry only the id, abbreviation, code, fund type and video action,
 * so period, yield, dates, net value and profit come back as defaults. The Parcel path carries all
 * twelve fields, and it works only while the write order and the read order match.
 */
package cn.galvizo.acg.data.protocol.webapi.financial;

import android.os.Parcel;
import android.os.Parcelable;

import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.util.Util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class FinancialListGoods implements Parcelable {

    public String fundId;// id
    public String fundAbbr;
    public String fundCode;
    public int period;// 理财期限(天)
    public double yield;// 七日年化(%)
    public String yieldDes;// 预期收益率(%)
    public int fundType;// 基金类型编码
    public int type;// 理财类型：1-银行理财 2-基金理财
    public long fundCalDate;// 基金净值日期(毫秒数)
    public double unitNV;// 单位净值
    public double dailyProfit;// 每日收益(元)
    public String videoAction;// 跳转操作，json格式

    public FinancialListGoods() {
    }

    /**
     * Mirrors FinancialFundGoods.toFundItemSimple but also passes videoAction along.
     */
    public FundItemSimple toFundItemSimple() {
        FundItemSimple fundItemSimple = new FundItemSimple();
        fundItemSimple.videoAction = videoAction;
        fundItemSimple.fundType = fundType;
        fundItemSimple.fundAbbr = fundItemSimple.fundName = fundAbbr;
        fundItemSimple.fundCode = fundCode;
        fundItemSimple.fundId = Util.parseInt(fundId, 0);
        return fundItemSimple;
    }

    /**
     * The keys id, abbr, code, type and video are the same ones the String constructor reads back.
     */
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", fundId);
        jsonObject.put("abbr", fundAbbr);
        jsonObject.put("code", fundCode);
        jsonObject.put("type", fundType);
        jsonObject.put("video", videoAction);
        return jsonObject;
    }
    /**
     * Parcelable 实现
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor must read in exactly;
        // adding a field means changing both.
        dest.writeString(this.fundId);
        dest.writeString(this.fundAbbr);
        dest.writeString(this.fundCode);
        dest.writeInt(this.period);
        dest.writeDouble(this.yield);
        dest.writeString(this.yieldDes);
        dest.writeInt(this.fundType);
        dest.writeInt(this.type);
        dest.writeLong(this.fundCalDate);
        dest.writeDouble(this.unitNV);
        dest.writeDouble(this.dailyProfit);
        dest.writeString(this.videoAction);
    }

    public FinancialListGoods(FundItemSimple item) {
        // String concatenation renders the numeric id as text, so an id of 123 becomes "123".
        this.fundId = "" + item.fundId;
        this.fundAbbr = item.fundAbbr;
        this.fundCode = item.fundCode;
        this.fundType = item.fundType;
        this.videoAction = item.videoAction;
    }

    protected FinancialListGoods(Parcel in) {
        this.fundId = in.readString();
        this.fundAbbr = in.readString();
        this.fundCode = in.readString();
        this.period = in.readInt();
        this.yield = in.readDouble();
        this.yieldDes = in.readString();
        this.fundType = in.readInt();
        this.type = in.readInt();
        this.fundCalDate = in.readLong();
        this.unitNV = in.readDouble();
        this.dailyProfit = in.readDouble();
        this.videoAction = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<FinancialListGoods> CREATOR = new Creator<FinancialListGoods>() {
        @Override
        public FinancialListGoods createFromParcel(Parcel source) {
            return new FinancialListGoods(source);
        }

        @Override
        public FinancialListGoods[] newArray(int size) {
            return new FinancialListGoods[size];
        }
    };

    public FinancialListGoods(String json) {
        try {
            // Any failure is caught and printed, which leaves a partly filled object. If "type" is
            // missing, getInteger yields null and unboxing throws, so id, abbr and code are set
            // while fundType stays 0 and videoAction stays null.
            JSONObject jsonObject = JSON.parseObject(json);
            this.fundId = jsonObject.getString("id");
            this.fundAbbr = jsonObject.getString("abbr");
            this.fundCode = jsonObject.getString("code");
            this.fundType = jsonObject.getInteger("type");
            this.videoAction = jsonObject.getString("video");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
