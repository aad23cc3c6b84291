package cn.galvizo.acg.share.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;


/**
 * 标的：id、名称、代码、交易所、类别，以及按字段 id 存放的行情字段值
 * (0 名称, 1 代码, 6 现价, 84 涨跌, 85 涨跌幅, 94 量比, 106 昨收, 107 停牌标志: "1" 停牌, "2" 复牌)
 */
public class Goods extends BaseObservable implements Parcelable, Cloneable {

    public static final int FIELD_NAME = 0;
    public static final int FIELD_CODE = 1;
    public static final int FIELD_SUSPENSION = 107;

    /**
     * These are shared static instances, so setValue or setData on one changes it for every user.
     */
    public static final Goods GOODS_SH_INDEX = new Goods(1, "上证指数", "000001", 0, 1L);
    public static final Goods GOODS_SZ_INDEX = new Goods(1399001, "深证成指", "399001", 1, 1L);
    public static final Goods GOODS_CHUANG_YE_INDEX = new Goods(1399006, "创业板指", "399006", 1, 1L);
    public static final Goods GOODS_HS300_INDEX = new Goods(300, "沪深300", "000300", 0, 1L);
    public static final Goods GOODS_KE_CHUANG_50 = new Goods(688, "科创50", "000688", 0, 1L);
    /**
     * Holds the same values as GOODS_SH_INDEX but is a separate object. It still equals it,
     * because equality is by goodsId.
     */
    public static final Goods GOODS_QDPJ = new Goods(1, "上证指数", "000001", 0, 1L);
    public static final Goods GOODS_HSI = new Goods(5000001, "恒生指数", "HSI", 5, 1L);
    public static final Goods GOODS_DJI = new Goods(9000001, "道琼斯", "DJI", 9, 1L);
    public static final Goods GOODS_NASDAQ = new Goods(9000002, "纳斯达克", "IXIC", 9, 1L);

    public int goodsId;
    public final ObservableField<String> goodsName = new ObservableField<>();
    public final ObservableField<String> goodsCode = new ObservableField<>();
    public int exchange;
    public long category;
    /**
     * Guarded by synchronizing on this array itself, because SparseArray is not thread-safe.
     */
    private final SparseArray<String> values = new SparseArray<>();

    public Goods() {
    }

    public Goods(int goodsId) {
        this.goodsId = goodsId;
    }

    public Goods(int goodsId, String goodsName) {
        this(goodsId);
        this.goodsName.set(goodsName);
    }

    public Goods(int goodsId, String goodsName, String goodsCode) {
        this(goodsId, goodsName);
        this.goodsCode.set(goodsCode);
    }

    public Goods(int goodsId, String goodsName, String goodsCode, int exchange, long category) {
        this(goodsId, goodsName, goodsCode);
        this.exchange = exchange;
        this.category = category;
    }

    public Goods(int goodsId, int exchange, long category) {
        this(goodsId);
        this.exchange = exchange;
        this.category = category;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getName() {
        // The constructor or setter name wins, and field key 0 is only a fallback when it is null.
        return goodsName.get() != null ? goodsName.get() : getValue(FIELD_NAME);
    }

    public String getCode() {
        return goodsCode.get() != null ? goodsCode.get() : getValue(FIELD_CODE);
    }

    public int getExchange() {
        return exchange;
    }

    public void setExchange(int exchange) {
        this.exchange = exchange;
    }

    public long getCategory() {
        return category;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public String getValue(int fieldId) {
        synchronized (values) {
            String value = values.get(fieldId);
            // name and code given to the constructor read as keys 0 and 1, as setValue keeps them
            if (value == null && fieldId == FIELD_NAME) return goodsName.get();
            if (value == null && fieldId == FIELD_CODE) return goodsCode.get();
            return value;
        }
    }

    /**
     * The observable fields are updated after the lock is released, so their change listeners
     * never run while values is held.
     */
    public void setValue(int fieldId, String value) {
        synchronized (values) {
            values.put(fieldId, value);
        }
        // keys 0 and 1 hold name and code (GoodsUtil.parseGoodsJson), which rows read from goodsName/goodsCode
        if (fieldId == FIELD_NAME) goodsName.set(value);
        else if (fieldId == FIELD_CODE) goodsCode.set(value);
    }

    /** 停牌 */
    public boolean isSuspension() {
        return "1".equals(getValue(FIELD_SUSPENSION));
    }

    /** 复制 id、名称、代码、交易所与类别 */
    public Goods setBaseData(Goods g) {
        // Field values are not copied, and a null g leaves this object unchanged.
        if (g != null) {
            goodsId = g.goodsId;
            goodsName.set(g.goodsName.get());
            goodsCode.set(g.goodsCode.get());
            exchange = g.exchange;
            category = g.category;
        }
        return this;
    }

    /** 只带基本信息的副本 */
    public Goods createSimple() {
        // The copy has none of the field values, so isSuspension on it is false.
        return new Goods().setBaseData(this);
    }

    /** 复牌：停牌标志为 "2" */
    public boolean isInResume() {
        return "2".equals(getValue(FIELD_SUSPENSION));
    }

    /** 合并另一个标的的属性：非空的基本信息与全部字段值 */
    public void setData(Goods g) {
        // g == this returns early, so a goods never merges into itself.
        if (g == null || g == this) {
            return;
        }
        // goodsId is always taken. Name, code, exchange and category keep this object's value when
        // g's is null or 0.
        goodsId = g.goodsId;
        if (g.goodsName.get() != null) goodsName.set(g.goodsName.get());
        if (g.goodsCode.get() != null) goodsCode.set(g.goodsCode.get());
        if (g.exchange != 0) exchange = g.exchange;
        if (g.category != 0) category = g.category;
        // Every key in g overwrites the same key here, while keys present only here are kept.
        synchronized (g.values) {
            for (int i = 0; i < g.values.size(); i++) {
                setValue(g.values.keyAt(i), g.values.valueAt(i));
            }
        }
        // One change notice for the whole merge, on top of the per-field ObservableField notices.
        notifyChange();
    }

    @Override
    public Goods clone() {
        // Built from a fresh Goods, so the copy has its own SparseArray and fields and no
        // property-change listeners carry over.
        Goods g = new Goods().setBaseData(this);
        g.setData(this);
        return g;
    }

    @Override
    public boolean equals(Object o) {
        // Only goodsId counts, so two Goods with the same id but different names are one key in a
        // set or map.
        return o instanceof Goods && ((Goods) o).goodsId == goodsId;
    }

    @Override
    public int hashCode() {
        return goodsId;
    }

    @Override
    public String toString() {
        return "Goods{" + goodsId + "," + goodsName.get() + "," + goodsCode.get() + "," + exchange + "," + category + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor field for field.
        dest.writeInt(goodsId);
        dest.writeString(goodsName.get());
        dest.writeString(goodsCode.get());
        dest.writeInt(exchange);
        dest.writeLong(category);
        synchronized (values) {
            // The count goes first so the reader knows how many key and value pairs follow.
            dest.writeInt(values.size());
            for (int i = 0; i < values.size(); i++) {
                dest.writeInt(values.keyAt(i));
                dest.writeString(values.valueAt(i));
            }
        }
    }

    protected Goods(Parcel in) {
        goodsId = in.readInt();
        goodsName.set(in.readString());
        goodsCode.set(in.readString());
        exchange = in.readInt();
        category = in.readLong();
        // values is filled directly, not through setValue, so keys 0 and 1 don't overwrite the
        // name and code just read.
        int n = in.readInt();
        for (int i = 0; i < n; i++) {
            values.put(in.readInt(), in.readString());
        }
    }

    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };
}
