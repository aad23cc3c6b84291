/*
 * Holds one chart sample: open, high, close and low prices with amount, volume and shares, plus a
 * buy/sell flag, a time, a color tag and two attached records. Each constructor fills only the
 * fields it takes, and the rest keep their defaults of zero, false, null or BS_DEFAULT.
 */
package cn.galvizo.sky.libs.chart.layers;

public class ColumnarAtom {
    /**
     * Sentinel that mBSFlag starts with, marking that no buy or sell flag has been set.
     */
    public static final int BS_DEFAULT = -0x9999;
    public boolean isHollow = false;
    public float mOpen = 0;
    public float mHigh = 0;
    public float mClose = 0;
    public float mLow = 0;
    public long mAmount = 0;    //成交额
    public long mVolume = 0;    //成交量
    public long mShares = 0;    //筹码
    public int mBSFlag = BS_DEFAULT;    //买卖标记
    public boolean mIsShowBSFlag = false;    //是否显示买卖标记
    public Object mTag = null;
    public int mTime = 0;   //时间
    public String mColorTag; //颜色标记
    public FhspData fhspData;
    public HisSharesData hisSharesData;

    public ColumnarAtom(float open, float high, float close, float low, long amount, long volume, long shares) {
        mOpen = open;
        mHigh = high;
        mClose = close;
        mLow = low;
        mAmount = amount;
        mVolume = volume;
        mShares = shares;
    }

    public ColumnarAtom(float open, float high, float close, float low) {
        this.mOpen = open;
        this.mHigh = high;
        this.mClose = close;
        this.mLow = low;
    }

    public ColumnarAtom(float close) {
        this.mClose = close;
    }

    public ColumnarAtom(float close, String colorTag) {
        this.mClose = close;
        this.mColorTag = colorTag;
    }

    public ColumnarAtom(float close, String colorTag, int time) {
        this.mClose = close;
        this.mColorTag = colorTag;
        this.mTime = time;
    }

    public ColumnarAtom(float close, int time) {
        this.mClose = close;
        this.mTime = time;
    }

    /**
     * In this two-value form, high copies open and low copies close. For open 5 and close 8 the
     * high is 5 and the low is 8, so high need not exceed low here.
     */
    public ColumnarAtom(float open, float close) {
        this.mOpen = open;
        this.mHigh = open;
        this.mClose = close;
        this.mLow = close;
    }

    public ColumnarAtom() {
    }
}
