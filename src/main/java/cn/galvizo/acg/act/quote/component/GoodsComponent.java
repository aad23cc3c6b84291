/*
 * A data-binding view model for one quote item. It keeps the item in the observable `goods` field.
 * `buildFieldIds` chooses which value ids the inherited `requestValues` fetches for the item's
 * quote type. `requestData` runs that fetch, then `applyGoods` on the main thread, which publishes
 * the result to `goods` and `currentGoods3` and parses a board entry into `banKuaiGoods`.
 * `initData` must run before anything else, because it creates `goods` and `enabled`. The lazily
 * built listener opens `QuoteHomeAct` for the detail, related or board item, reading `goods` at
 * click time.
 */
package cn.galvizo.acg.act.quote.component;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.quote.ValueViewModel;
import cn.galvizo.acg.data.protocol.quote.BanKuaiGoods;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.Arrays;

/**
 * @Description 获取单个商品的静态信息和实时信息
 */
public class GoodsComponent extends ValueViewModel {

    /**
     * 商品的值
     */
    public ObservableField<Goods> goods;
    /**
     * Created as false in initData; like goods, it is null until initData runs.
     */
    public ObservableBoolean enabled;
    /**
     * 内部变量，用来保存用户选择的商品。注意，可能不是 {#goods} 的 值
     */
    private Goods currentGoods3 = null;

    // 自定义事件监听器
    private ActionListener listener = null;
    public ObservableInt selectedPosition = new ObservableInt(-1);
    /**
     * Filled by applyGoods from the JSON in value -32 of each fetched item and read by
     * onBanKuaiClick. If a later item has no JSON, the previous board entry is kept.
     */
    public ObservableField<BanKuaiGoods> banKuaiGoods = new ObservableField<>();

    /**
     * 根据 {@link Goods} 构建行情服务器请求需要的 fields 数组。不同商品类型，返回的 fields 数组是不同的。
     *
     * @param goods 商品
     * @return fields
     */
    @Override
    protected int[] buildFieldIds(Goods goods) {

        int[] fields;

        // Each quote type from 1 to 15 has its own fixed id list. Any other type leaves fields
        // null, so no defaults are appended and null is returned.
        int type = DataUtils.getQuoteType(goods.getExchange(), goods.getCategory());
        if (type == 1)
        {
            // Type 1 is split again. The KCB list is the A list with 160 and 161 inserted before
            // the trailing 54, 53, 15.
            if (DataUtils.isA(goods.getExchange(), goods.getCategory())) // A股
            {
                // 科创板
                if (DataUtils.isKCB(goods.getExchange(), goods.getCategory())) {
                    fields = new int[]{107, 114, -43, -42, 1065, 6, 84, 85, 106, 3, 90, 4, 5, 8, 7, 1032, -24, -32, 160,
                            161, 54, 53, 15};
                } else {
                    fields = new int[]{107, 114, -43, -42, 1065, 6, 84, 85, 106, 3, 90, 4, 5, 8, 7, 1032, -24, -32, 54, 53,
                            15};
                }
            } else if (DataUtils.isXSB(goods.getExchange(), goods.getCategory())) // 新三板
            {
                // Unlike the other type-1 lists, this one has no 1032 or -24 and ends with -41.
                fields = new int[]{107, 114, -43, -42, 1065, 6, 84, 85, 106, 3, 90, 4, 5, 8, 7, -41};
            } else {
                fields = new int[]{107, 114, -43, -42, 1065, 6, 84, 85, 106, 3, 90, 4, 5, 8, 7, 1032, -24};
            }
        } else if (type == 2)
        {
            fields = new int[]{107, 114, -43, -42, 1065, 6, 84, 85, 106, 4, 5, 3, 8, 75, 76};
        } else if (type == 3)
        {
            fields = new int[]{107, 114, -43, -42, 1065, 6, 84, 85, 8, 90, 86, 75, 76, 106};
        } else if (type == 4)
        {
            fields = new int[]{107, 114, -43, -42, 1065, 6, 84, 85, 124, 8, 4, 5, 1009, -12, -13, -14, -15, 106};
        } else if (type == 5)
        {
            fields = new int[]{107, 114, -43, -42, 1065, 6, 84, 85, 124, 8, 4, 5, 106};
        } else if (type == 6)
        {
            fields = new int[]{107, 114, -43, -42, 1065, 6, 84, 85, 106, 3, 8, 4, 5, 1033, 109};
        } else if (type == 7)
        {
            fields = new int[]{107, 114, -43, -42, 1065, 106, 6, 84, 85, 8, 4, 3, 94, 5};
        } else if (type == 8)
        {
            fields = new int[]{107, 114, -43, -42, 1065, 106, 6, 84, 85, 8, 4, 3, 94, 5, 121, -5, -11, -7};
        } else if (type == 9)
        {
            fields = new int[]{107, 114, -43, -42, 1065, 6, 84, 85, 106, 8, 1026, 4, 5, 3, 61, 63, 1025};
        } else if (type == 10)
        {
            fields = new int[]{107, 114, -43, -42, 1065, 6, 84, 85, 106, 3, 7, 8, 4, 5};
        } else if (type == 11)
        {
            fields = new int[]{107, 114, -43, -42, 1065, 6, 84, 85, 106, 3, 90, 4, 5, 8, 54};
        } else if (type == 12)
        {
            fields = new int[]{107, 114, -43, -42, 1065, 6, 84, 85, 106, 3, 8, 4, 5, 1003, 81};
        }
        else if (type == 13)
        {
            fields = new int[]{107, 114, -43, -42, 1065, 6, 84, 85, 106, 3, 4, 5, 98};
        } else if (type == 14)
        {
            fields = new int[]{107, 114, -43, -42, 1065, 6, 84, 85, 106, 3, 119, 4, 5};
        } else if (type == 15)
        {
            fields = new int[]{107, 114, -43, -42, 1065, 6, 84, 85, 106, 3, 90, 4, 5, 8, 7, 1032, -24, -32};
        } else {
            fields = null;
        }

        // 同时拉取面板数据
        if (fields != null && DataUtils.isShowTradDetail(goods.exchange, goods.category)) {
            final int[] defaultFields = getDefaultFieldIds();
            final int[] copyFields = Arrays.copyOf(fields, fields.length + defaultFields.length);

            for (int i = copyFields.length - defaultFields.length, j = 0; i < copyFields.length; i++, j++) {
                copyFields[i] = defaultFields[j];
            }

            return copyFields;
        }

        return fields;
    }

    @Override
    public void initData() {
        // goods and enabled are only created here, so requestData, setGoods, updateGoods and the
        // listener all need initData to have run first.
        super.initData();
        goods = new ObservableField<>();
        enabled = new ObservableBoolean(false);
    }

    public Goods getGoods() {
        // Returns the last fetched item, not goods.get(). The two differ after setGoods or
        // updateGoods replace the observable value.
        return currentGoods3;
    }

    /**
     * 回调接口，让使用者可以去响应用户点击事件
     *
     * @return the listener
     */
    public ActionListener getListener() {
        // Built once and reused. The handlers read goods.get() when clicked, so they always act on
        // the current value.
        if (listener == null) {
            listener = new ActionListener() {

                @Override
                public void onDetailClick(View v) {
                    // Builds the target from values 121, -11 and -5. A missing or non-numeric 121
                    // makes parseInt throw; the exception is caught and printed, and nothing is
                    // opened.
                    if (goods.get() == null) {
                        return;
                    }
                    try {
                        int id = Integer.parseInt(goods.get().getValue(121));
                        String name = goods.get().getValue(-11);
                        String code = goods.get().getValue(-5);
                        Goods goods = new Goods(id, name, code);
                        QuoteHomeAct.launchWithGoods(v.getContext(), goods);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRelatedClick(View v) {
                    // Looks up the item whose id is stored in value 1009. openQuote ignores a null
                    // lookup result. The local goods shadows the field from here on.
                    int id = DataUtils.convertToInt(goods.get().getValue(1009));
                    Goods goods = DbHelperHolder.getInstance().getHelper().getGoodsById(id);
                    openQuote(v, goods);
                }

                @Override
                public void onBanKuaiClick(View v) {
                    // XSB items never open a board page.
                    if (DataUtils.isXSB(goods.get().exchange, goods.get().category)) {
                        return;
                    }
                    if (banKuaiGoods != null && banKuaiGoods.get() != null) {
                        // Builds the board item from the parsed entry and pre-fills values 106 and
                        // 6 from its close and price.
                        Goods goods1 = new Goods(banKuaiGoods.get().stock_code, banKuaiGoods.get().stock_name, banKuaiGoods.get().code_name);
                        goods1.setExchange(banKuaiGoods.get().exchange);
                        goods1.setCategory(banKuaiGoods.get().category);
                        goods1.setValue(106, String.valueOf(banKuaiGoods.get().close));
                        goods1.setValue(6, String.valueOf(banKuaiGoods.get().price));
                        QuoteHomeAct.launchWithGoods(v.getContext(), goods1);
                    }
                }
            };
        }

        return listener;
    }

    /**
     * 请求服务器，获取最新的数据
     *
     * @param observer 回调[after request data {@link #applyGoods(Goods)}]
     */
    public void requestData(Observer<ApiResult> observer) {

        // With no item set, nothing is requested and the observer is never subscribed or called.
        if (goods.get() == null) {
            return;
        }

        // Switches to the main thread before applyGoods, so the observable fields change on the UI
        // thread. The observer receives the ApiResult that applyGoods emits.
        requestValues(AppContextHolder.getContext()).observeOn(AndroidSchedulers.mainThread())
                .flatMap((Function<Goods, ObservableSource<ApiResult>>) goods -> applyGoods(goods))
                .subscribe(observer);
    }

    private Observable applyGoods(Goods goods) throws Exception {

        // ObservableField.set only notifies when the reference changes, so notifyChange forces
        // bound views to refresh even if the same instance comes back.
        this.currentGoods3 = goods;
        this.goods.set(goods);
        this.goods.notifyChange();
        try {
            // Bad JSON is caught and printed, and banKuaiGoods keeps its old value.
            String banKuaiJson = this.goods.get().getValue(-32);
            if (!TextUtils.isEmpty(banKuaiJson)) {
                banKuaiGoods.set(JSON.parseObject(banKuaiJson, BanKuaiGoods.class));
                banKuaiGoods.notifyChange();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Always a success result (code 0) carrying the fetched item as data.
        ApiResult subjectApiKResult = new ApiResult();
        subjectApiKResult.code = 0;
        subjectApiKResult.data = goods;
        return Observable.just(subjectApiKResult);
    }

    public void restoreGoods() {
        // Does nothing until at least one fetch has completed.
        if (this.currentGoods3 != null) {
            goods.set(this.currentGoods3);
        }
    }

    public void setGoods(Goods goods) {

        // A null item is ignored. Otherwise the value is shown and then passed to the inherited
        // initGoods.
        if (goods == null) {
            return;
        }

        this.goods.set(goods);
        initGoods(goods);
    }

    public void updateGoods(Goods simpleGoods) {
        if (this.goods.get() == null) {
            return;
        }
        Goods newGoods = null;
        try {
            // Copies the current item with createSimple and merges the incoming data into the
            // copy. currentGoods3 is left unchanged. If either step throws, goods keeps its old
            // value.
            newGoods = this.goods.get().createSimple();
            newGoods.setData(simpleGoods);
            this.goods.set(newGoods);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 暴露外成，通过监听去改变事件
    public interface ActionListener {

        void onDetailClick(View v);

        void onRelatedClick(View v);

        void onBanKuaiClick(View v);
    }

    /**
     * Returns "" for null, otherwise value -11, the same key onDetailClick uses as the name.
     */
    public static String getNameOf(Goods goods) {
        if (goods == null) {
            return "";
        }
        return goods.getValue(-11);
    }

    private void openQuote(View v, Goods goods) {
        if (goods == null) {
            return;
        }
        QuoteHomeAct.launchWithGoods(v.getContext(), goods);
    }
}
