/*
 * Keeps the quote header state for one security and exposes it as observable fields for data
 * binding. buildFieldIds picks the numbered quote fields to request for a goods, chosen by its
 * quote type. requestHeader runs requestValues and passes each resulting Goods to loadGoodsHeader
 * on the main thread. loadGoodsHeader refreshes currentGoods2, banKuaiGoods and tipsItems, and
 * posts RxBus events when the type or suspension fields change. setGoods must run before
 * requestHeader, because requestHeader does nothing without a current goods; requestGuessing and
 * updateGuessingVisible manage the advert that is shown only for goods id 1.
 */
package cn.galvizo.acg.act.quote.component;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.quote.ValueViewModel;
import cn.galvizo.acg.act.quote.handicap.HandicapAty;
import cn.galvizo.acg.data.protocol.ConvertibleBond;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.quote.BanKuaiGoods;
import cn.galvizo.acg.data.protocol.webapi.guessconfig.GuessingConfigAdvertModel;
import cn.galvizo.acg.data.protocol.webapi.guessconfig.GuessingConfigResponse;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.helper.rxbus.GoodsFlagEvent;
import cn.galvizo.acg.helper.rxbus.GoodsRequestEvent;
import cn.galvizo.acg.helper.rxbus.GoodsSelectEvent;
import cn.galvizo.acg.helper.rxbus.GoodsSuspendEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

public class QuoteHeaderViewModel extends ValueViewModel {
    /**
     * The most recent non-null goods passed to loadGoodsHeader. openHandicap prefers it over
     * currentGoods2, and restoreGoods writes it back into currentGoods2.
     */
    private Goods lastGoods = null;

    /**
     * Makes sure the GoodsRequestEvent is posted once per view model, on the first non-null header
     * load.
     */
    private boolean hasRequestedInit = false;

    /**
     * The id list depends on DataUtils.getQuoteType. Types 1 to 15 have their own arrays, and type
     * 1 is split further into AH, A (KCB or not), XSB, TSZL and the rest. Any other type returns
     * null, and the trade-detail append below is then skipped. Every array starts with 107, 114,
     * -43, -42 and 1065, which loadGoodsHeader reads to detect type and suspension changes.
     */
    @Override
    protected int[] buildFieldIds(Goods goods) {
        // 按行情类型选择需要请求的字段
        int type = DataUtils.getQuoteType(goods.getExchange(), goods.getCategory());
        int fields[] = null;
        if (type == 1) {
            // AH is tested first, so an AH goods always takes this branch. Only this branch of
            // type 1 requests 121, -5, -11, -6, -7, -8 and 124, the fields loadGoodsHeader uses to
            // build the related-stock tip.
            if (DataUtils.isAH(goods.getExchange(), goods.getCategory())) {
                fields = new int[]{
                        //顶部状态
                        107, 114, -43, -42, 1065,

                        //行情参数
                        6, 84, 85, 106,

                        3, 90, 4, 5, 8, 7, 1032, -24,

                        -32,
                        //关联
                        121, -5, -11, -6, -7, -8, 124,

                        54, 53,

                        15,
                        //相关的可转债
                        -55

                };
            } else {
                if (DataUtils.isA(goods.getExchange(), goods.getCategory())) {
                    // Same as the non-KCB A-share list below, plus fields 160 and 161.
                    if (DataUtils.isKCB(goods.getExchange(), goods.getCategory())) {
                        fields = new int[]{
                                //顶部状态
                                107, 114, -43, -42, 1065,

                                //行情参数
                                6, 84, 85, 106,

                                3, 90, 4, 5, 8, 7, 1032, -24,

                                -32,

                                160, 161,

                                54, 53,

                                15,
                                //相关的可转债
                                -55
                        };
                    } else {
                        fields = new int[]{
                                //顶部状态
                                107, 114, -43, -42, 1065,

                                //行情参数
                                6, 84, 85, 106,

                                3, 90, 4, 5, 8, 7, 1032, -24,

                                -32,

                                54, 53,

                                15,
                                //相关的可转债
                                -55
                        };
                    }

                } else if(DataUtils.isXSB(goods.getExchange(), goods.getCategory())){
                    // The XSB list ends with -41, which getStockName returns for XSB goods. It has
                    // no -32 or -55, so no board data or bond tips are built for these goods.
                    fields = new int[]{
                            //顶部状态
                            107, 114, -43, -42, 1065,

                            //行情参数
                            6, 84, 85, 106,

                            3, 90, 4, 5, 8, 7, -41
                    };
                } else if (DataUtils.isTSZL(goods.getExchange(), goods.getCategory())) {
                    fields = new int[]{
                            //顶部状态
                            107, 114, -43, -42, 1065,

                            //行情参数
                            6, 84, 85, 106,

                            3, 90, 4, 5, 8, 7, 1032, -24,

                            -32
                    };
                } else {
                    fields = new int[]{
                            //顶部状态
                            107, 114, -43, -42, 1065,

                            6, 84, 85, 106,

                            3, 90, 4, 5, 8, 7, 1032, -24
                    };
                }
            }
        } else if (type == 2) {
            fields = new int[]{
                    //顶部状态
                    107, 114,-43, -42, 1065,
                    //行情参数
                    6,84, 85, 106,
                    4, 5,3,8,
                    75, 76,
            };
        } else if (type == 3) {
            fields = new int[]{
                    //顶部状态
                    107, 114, -43, -42, 1065,
                    84, 85, 8, 90, 86,
                    75, 76, 106,
            };
        } else if (type == 4) {
            fields = new int[]{
                    //顶部状态
                    107, 114, -43, -42, 1065,
                    //行情参数
                    6, 84, 85, 124,
                    8, 4,5,
                    1009, -12,-13, -14, -15,
                    106
            };
        } else if (type == 5) {

            fields = new int[]{
                    //顶部状态
                    107, 114, -43, -42, 1065,
                    //行情参数
                    6, 84, 85, 124,
                    8, 4,5,
                    106
            };

        } else if (type == 6) {
            fields = new int[]{
                    //状态
                    107, 114, -43, -42, 1065,
                    //行情参数
                    6, 84, 85, 106,
                    3, 8, 4, 5,
                    1033, 109,
            };
        } else if (type == 7) {
            fields = new int[]{
                    //状态
                    107, 114, -43, -42, 1065, 106,
                    //行情参数
                    6, 84, 85, 8, 4, 3,
                    94, 5
            };
        } else if (type == 8) {
            // Type 8 adds the related-stock fields. loadGoodsHeader gives that tip kind 1 when the
            // quote type is 8.
            fields = new int[]{
                    //状态
                    107, 114, -43, -42, 1065, 106,
                    //行情参数
                    6, 84, 85, 8, 4, 3,
                    94, 5,
                    //关联
                    121, -5, -11, -7, -8, -6
            };
        } else if (type == 9) {
            fields = new int[]{
                    //顶部状态
                    107, 114, -43, -42, 1065,
                    //行情参数
                    6, 84, 85, 106,
                    8, 1026, 4,5,3,
                    61, 63, 1025
            };
        } else if (type == 10) {
            fields = new int[]{
                    //顶部状态
                    107, 114, -43, -42, 1065,
                    //行情参数
                    6, 84, 85, 106, 3,
                    7,  8, 4, 5
            };
        } else if (type == 11) {
            fields = new int[]{
                    //顶部状态
                    107, 114, -43, -42, 1065,
                    //行情参数
                    6, 84, 85, 106, 3,
                    90, 4, 5, 8, 54
            };
        } else if (type == 12) {
            fields = new int[]{
                    //顶部状态
                    107, 114, -43, -42, 1065,
                    //行情参数
                    6, 84, 85, 106, 3,
                    8, 4, 5, 1003, 81
            };
        } else if (type == 13) {
            fields = new int[]{
                    //顶部状态
                    107, 114, -43, -42, 1065,
                    //行情参数
                    6, 84, 85, 106, 3,
                    4, 5, 98
            };
        } else if (type == 14) {
            fields = new int[]{
                    //顶部状态
                    107, 114, -43, -42, 1065,
                    //行情参数
                    6, 84, 85, 106, 3,
                    119, 4, 5
            };
        } else if (type == 15) {
            fields = new int[]{
                    //顶部状态
                    107, 114,-43, -42, 1065,
                    //行情参数
                    6,84, 85, 106,
                    3,
                    90, 4, 5, 8, 7, 1032, -24, -32, -55
            };
        }

        // 需要显示成交明细时，追加默认字段
        if (fields != null && DataUtils.isShowTradDetail(goods.exchange, goods.category)) {
            // The default ids are appended after the type list, with no duplicates removed. For
            // example, with 18 type fields and 3 defaults, copyOf grows the array to 21 slots and
            // the loop copies newField[0..2] into slots 18 to 20.
            int[] newField = getDefaultFieldIds();
            fields = Arrays.copyOf(fields, fields.length + newField.length);
            for (int j = fields.length - newField.length, k = 0; j < fields.length; j++, k++) {
                fields[j] = newField[k];
            }
        }

        return fields;
    }

    public Goods getLastGoods() {
        return lastGoods;
    }

    public ObservableInt selectedIndex = new ObservableInt(-1);

    /**
     * True only when the current goods id is exactly 1. This check gates both requestGuessing and
     * guessingVisible.
     */
    private boolean isIndexGoods() {
        return currentGoods2.get() != null && currentGoods2.get().getGoodsId() == 1;
    }

    /**
     * The goods bound to the header. setGoods, restoreGoods and each non-null loadGoodsHeader call
     * replace it.
     */
    public ObservableField<Goods> currentGoods2 = new ObservableField<>();

    /**
     * Parsed from the JSON in field -32. It is overwritten only when that field is non-empty, so
     * otherwise it keeps the previous goods' board data.
     */
    public ObservableField<BanKuaiGoods> banKuaiGoods = new ObservableField<>();

    public ObservableBoolean guessingVisible = new ObservableBoolean(false);

    public ObservableField<GuessingConfigAdvertModel> guessingAdvert = new ObservableField<>();

    /**
     * Formats the value with the shared DataUtils.mDecimalFormat and appends "%" without scaling
     * by 100.
     */
    public static String formatPercent(double v) {
        return DataUtils.mDecimalFormat.format(v) + "%";
    }

    private HeaderClickListener clickListener = null;

    /**
     * Creates the listener on first use and returns the same instance afterwards. Each handler
     * reads currentGoods2 when the click happens, not when the listener is created.
     */
    public HeaderClickListener getClickListener() {
        if (clickListener == null) {
            clickListener = new HeaderClickListener() {
                @Override
                public void onQuoteClick(View view) {
                    // Builds a Goods with field 121 as the id, -11 as the name and -5 as the code.
                    // If 121 is empty or not numeric, parseInt throws; the exception is caught and
                    // logged, and the click does nothing.
                    if (currentGoods2.get() == null) {
                        return;
                    }
                    try {
                        int id = Integer.parseInt(currentGoods2.get().getValue(121));
                        String name = currentGoods2.get().getValue(-11);
                        String code = currentGoods2.get().getValue(-5);
                        QuoteHomeAct.launchWithGoods(view.getContext(),
                                new Goods(id, name, code));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRelatedClick(View view) {
                    // Looks up the goods whose id is in field 1009 in the local database.
                    // publishGoods ignores a null result, so an unknown id posts nothing.
                    int id = DataUtils.convertToInt(currentGoods2.get().getValue(1009));
                    publishGoods(DbHelperHolder.getInstance().getHelper().getGoodsById(id));
                }

                @Override
                public void onStockClick(View view) {
                    // XSB goods return early, since their header shows field -41 instead of a
                    // board stock. Otherwise a Goods is built from the board stock, fields 106 and
                    // 6 are filled with its close and price, and the quote page is launched.
                    if(DataUtils.isXSB(currentGoods2.get().exchange,currentGoods2.get().category)){
                        return;
                    }
                    if (banKuaiGoods != null && banKuaiGoods.get() != null) {
                        Goods goods = new Goods(banKuaiGoods.get().stock_code, banKuaiGoods.get().stock_name,
                                banKuaiGoods.get().code_name);
                        goods.setExchange(banKuaiGoods.get().exchange);
                        goods.setCategory(banKuaiGoods.get().category);
                        goods.setValue(106, String.valueOf(banKuaiGoods.get().close));
                        goods.setValue(6, String.valueOf(banKuaiGoods.get().price));
                        QuoteHomeAct.launchWithGoods(view.getContext(), goods);

                    }
                }

                @Override
                public void onDepthClick(View view) {
                    int exchange = currentGoods2.get().getExchange();
                    long category = currentGoods2.get().getCategory();

                    // Only exchanges and categories that pass isShowPanKou respond. The analytics
                    // event with the goodsId is recorded before the handicap screen opens.
                    if (DataUtils.isShowPanKou(exchange, category)) {
                        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenShenDu,
                                PageId.getInstance().Goods_Portrait, AnalysisUtil.getJsonString("goodsId",
                                        currentGoods2.get().getGoodsId()));
                        openHandicap(view);
                    }
                }
            };
        }
        return clickListener;
    }

    public ObservableBoolean headerVisible = new ObservableBoolean(false);
    public ObservableArrayList<QuoteHeaderInfoTipsView.TipItem> tipsItems = new ObservableArrayList<>();

    /**
     * The checks run in this order: null goods gives t1; XSB gives c1 whether or not board data
     * exists; missing board data gives t1; otherwise ColorUtils compares the board price with its
     * close.
     */
    public static int getTitleColor(ThemeColors colors, Goods goods, BanKuaiGoods bankuaiGoods) {
        if (goods == null) {
            return colors.t1Color;
        }
        if (DataUtils.isXSB(goods.exchange, goods.category)) {
            return colors.c1Color;
        }
        if (bankuaiGoods == null) {
            return colors.t1Color;
        }

        return ColorUtils.getColorByLastClose(colors, bankuaiGoods.price, bankuaiGoods.close);
    }

    /**
     * Uses the same check order as getTitleColor: XSB takes its name from field -41, other goods
     * take it from the board stock, and missing data gives "".
     */
    public static String getStockName(Goods goods, BanKuaiGoods bankuaiGoods) {
        if (goods == null) {
            return "";
        }

        if (DataUtils.isXSB(goods.exchange, goods.category)) {
            return goods.getValue(-41);
        }

        if (bankuaiGoods == null) {
            return "";
        }
        return bankuaiGoods.stock_name;
    }

    public static String getGoodsName(Goods goods) {
        if (goods == null) {
            return "";
        }
        return goods.getValue(-11);
    }

    public static boolean isXsbGoods(Goods goods, int quoteType) {
        if (goods == null) {
            return false;
        }
        return DataUtils.isXSB(goods.exchange,goods.category);
    }

    /**
     * Only stores the advert detail. Visibility changes only when updateGuessingVisible is called.
     */
    private void applyGuessingConfig(GuessingConfigResponse response) throws Exception {
        guessingAdvert.set(response.detail);
    }
    /**
     * A null goods returns ApiResult code -1 and changes no state. Otherwise the result carries
     * code 0 with the goods as data. Old field values are read before currentGoods2 is replaced,
     * so later steps can compare old with new.
     */
    private Observable loadGoodsHeader(Goods goods) throws Exception {

        ApiResult apiResult = new ApiResult();
        apiResult.code = -1;
        if (goods != null) {
            apiResult.code = 0;
            apiResult.data = goods;
            lastGoods = goods;
            String typeOld = null;
            // These stay null when there was no previous goods, so the first load never posts a
            // suspend event.
            Boolean oldSuspension = null;
            Boolean oldResume = null;
            if (currentGoods2.get() != null) {
                typeOld = currentGoods2.get().getValue(1065);
                oldSuspension = new Boolean(currentGoods2.get().getValue(107));
                oldResume = new Boolean(currentGoods2.get().getValue(114));
            }
            currentGoods2.set(goods);
            // ObservableField.set does not notify when the same instance is set again, so
            // notifyChange forces bound views to refresh.
            currentGoods2.notifyChange();

            try {
                // A parse failure is caught and logged, and banKuaiGoods keeps its previous value.
                String bankuaiStr = currentGoods2.get().getValue(-32);
                if (!TextUtils.isEmpty(bankuaiStr)) {
                    banKuaiGoods.set(JSON.parseObject(bankuaiStr, BanKuaiGoods.class));
                    banKuaiGoods.notifyChange();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            String typeNew = goods.getValue(1065);
            // 证券类型有变化时，发送变化事件
            if (typeNew != null && !typeNew.equals(typeOld)) {
                long type = DataUtils.convertToLong(typeNew);
                GoodsFlagEvent event = new GoodsFlagEvent(
                        goods.getGoodsId(),
                        DataUtils.isCategory(type, 2L)
                                || DataUtils.isCategory(type, 4L),
                        DataUtils.isCategory(type, 64L),
                        DataUtils.isCategory(type, 128L)
                );
                RxBus.getInstance().post(event);
            }

            // The new isSuspension and isInResume values are compared with the old fields 107 and
            // 114 parsed as Booleans. A change in either posts one event, whose flag is true when
            // either state is now on.
            boolean suspension = currentGoods2.get().isSuspension();
            boolean resume = currentGoods2.get().isInResume();
            if ((oldSuspension != null && oldSuspension.booleanValue() != suspension)
                    || (oldResume != null && oldResume.booleanValue() != resume)) {

                GoodsSuspendEvent suspendEvent = new GoodsSuspendEvent(goods.getGoodsId(), suspension || resume,
                        goods.getValue(-43), goods.getValue(-42),
                        goods.getValue(-17), goods.getValue(-18));

                RxBus.getInstance().post(suspendEvent);
            }
            // On the first non-null load, the request event carries field 6 converted to an int.
            if (!hasRequestedInit) {
                hasRequestedInit = true;
                RxBus.getInstance()
                        .post(new GoodsRequestEvent(goods.getGoodsId(), DataUtils.convertToInt(goods.getValue(6))));
            }

            // Tips are rebuilt from scratch on every load. The related-stock tip is added before
            // any bond tips.
            tipsItems.clear();
            try {
                //初始化关联的股票
                String ky = currentGoods2.get().getValue(121);
                if (Util.isNotEmpty(ky)) {
                    int kyid = Integer.parseInt(ky);
                    Goods kt = DbHelperHolder.getInstance().getHelper().getGoodsById(kyid);
                    // When the related stock is not in the local database, a minimal Goods is
                    // built from fields -11 and -5. A Hong Kong id also gets exchange 5.
                    if (kt == null) {
                        //本地没有该股票数据，就构建一个简版的
                        kt = new Goods(kyid, currentGoods2.get().getValue(-11), currentGoods2.get().getValue(-5));
                        if (DataUtils.isHK(kyid)) {
                            //港股需设置交易所
                            kt.setExchange(5);
                        }
                    }
                    // Whether the goods came from the database or was just built, its fields 6,
                    // 84, 85 and 124 are overwritten with the related values from -6, -7, -8 and
                    // 124.
                    kt.setValue(6, currentGoods2.get().getValue(-6));
                    kt.setValue(84, currentGoods2.get().getValue(-7));
                    kt.setValue(85, currentGoods2.get().getValue(-8));
                    kt.setValue(124, currentGoods2.get().getValue(124));

                    int v = DataUtils.getQuoteType(currentGoods2.get().getExchange(), currentGoods2.get().getCategory());
                    // The related tip is kind 1 for quote type 8 and kind 0 otherwise. Bond tips
                    // are always kind 1.
                    tipsItems.add(new QuoteHeaderInfoTipsView.TipItem(v == 8 ? 1 : 0, kt));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                //初始化相关的可转债
                String cb = currentGoods2.get().getValue(-55);
                if (Util.isNotEmpty(cb)) {
                    // Each bond is looked up locally, or built from its id, name and code if
                    // missing, and its price, change, ratio and premium are stored as strings. An
                    // exception partway through stops the loop but keeps the tips already added.
                    List<ConvertibleBond> kyList = JSON.parseArray(cb, ConvertibleBond.class);
                    if (Util.isNotEmpty(kyList)) {
                        for (ConvertibleBond k : kyList) {
                            Goods g = DbHelperHolder.getInstance().getHelper().getGoodsById(k.id);
                            if (g == null) {
                                g = new Goods(k.id, k.name, k.code);
                            }
                            g.setValue(6, k.price + "");
                            g.setValue(84, k.change + "");
                            g.setValue(85, k.ratio + "");
                            g.setValue(124, k.premium + "");

                            tipsItems.add(new QuoteHeaderInfoTipsView.TipItem(1, g));
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The method always returns a one-item Observable, so the chain emits even for null goods;
        // the observer tells the cases apart by the code.
        return Observable.just(apiResult);
    }

    private void publishGoods(Goods goods) {
        if (goods == null) {
            return;
        }
        RxBus.getInstance().post(new GoodsSelectEvent(goods));
    }

    private void openHandicap(View v) {
        // Uses lastGoods if present, otherwise currentGoods2. The goods id, exchange, category and
        // an isA flag are passed to HandicapAty in a Bundle.
        Goods goods = lastGoods;
        if (goods == null) {
            goods = currentGoods2.get();
        }
        int exchange = goods.getExchange();
        long category = goods.getCategory();
        Bundle bundle = new Bundle();
        bundle.putInt("goodsID", goods.getGoodsId());
        bundle.putInt("exchange", exchange);
        bundle.putLong("category", category);
        bundle.putBoolean("isA", DataUtils.isA(exchange, category));

        Intent intent = new Intent(v.getContext(), HandicapAty.class);
        intent.putExtras(bundle);
        v.getContext().startActivity(intent);
    }

    /**
     * Returns at once unless the current goods id is 1. The body is a JSON object with a single
     * "code" key. The response is parsed on the io scheduler and stored on the main thread before
     * the observer's onNext runs.
     */
    public void requestGuessing(Observer observer) {
        if (!isIndexGoods()) {
            return;
        }
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtocolId("activity/UserGuessing/GuessingConfig");
        String k = "code";
        String v = "syjcgg";

        JSONObject obj = new JSONObject();
        obj.put(k, v);
        String jsonString = obj.toJSONString();
        httpRequest.setJsonBody(jsonString);

        requestWithTagThird(httpRequest, AppContextHolder.getAppTag())
                .observeOn(Schedulers.io())
                .flatMap(apiResult -> Util.parseWebResponse(apiResult, GuessingConfigResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                        response -> applyGuessingConfig(response)
                ).subscribe(observer);
    }

    /**
     * Does nothing without a current goods. Because observeOn comes before flatMap,
     * loadGoodsHeader and its changes to observable fields run on the main thread.
     */
    public void requestHeader(Observer<ApiResult> observer) {
        if (currentGoods2.get() == null) {
            return;
        }

        requestValues(AppContextHolder.getAppTag())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(goods -> loadGoodsHeader(goods))
                .subscribe(observer);
    }

    /**
     * Reverts currentGoods2 to the last loaded goods. Before the first load it does nothing.
     */
    public void restoreGoods() {
        if (lastGoods != null) {
            currentGoods2.set(lastGoods);
        }
    }

    /**
     * Null is ignored. currentGoods2 is set before initGoods is called.
     */
    public void setGoods(Goods goods) {
        if (goods == null) {
            return;
        }
        currentGoods2.set(goods);
        initGoods(goods);
    }

    /**
     * Visibility needs an index goods and a stored advert whose isShow is true. requestGuessing
     * does not call this method, so callers must call it after the advert arrives.
     */
    public void updateGuessingVisible() {
        guessingVisible.set(isIndexGoods() && guessingAdvert.get() != null && guessingAdvert.get().isShow);
    }

    /**
     * Click callbacks for the header views. getClickListener supplies the implementation.
     */
    public interface HeaderClickListener {
        void onQuoteClick(View v);

        void onRelatedClick(View v);

        void onStockClick(View v);

        void onDepthClick(View v);
    }
}
