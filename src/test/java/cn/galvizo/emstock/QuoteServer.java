package cn.galvizo.emstock;

import com.google.protobuf.nano.Any;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import nano.BargainDataRequest;
import nano.BargainDataResponse;
import nano.BaseResponse;
import nano.BuyingSellingLevel2Response;
import nano.CandleStickResponse;
import nano.CandleStickWithIndexExResponse;
import nano.CandleStickWithIndexRequest;
import nano.CodeListUpdateResponse;
import nano.GetAlarmResponse;
import nano.SetAlarmRequest;
import nano.SetAlarmResponse;
import nano.SortedListRequest;
import nano.SortedListResponse;
import nano.TrendLineExtendResponse;
import nano.TrendLineResponse;
import nano.ValueDataRequest;
import nano.ValueDataResponse;

/**
 * The app's backend on this machine for the stock screen, watchlist, alert and search tests: quote protocols answer
 * from the stocks added here in the app's own protobuf (Base_Response with the message in detail), web API paths
 * from the JSON put in {@link #json} ("path" or "path@text", the latter when the request body contains text).
 * {@link #start()} names this server to AppStart.serversHere, which points the app's server setting here.
 */
public final class QuoteServer implements AutoCloseable {
    /**
     * The trading day every answer carries, as yyyymmdd.
     */
    public static final int DATE = 20261211;
    public final Map<String, String> json = new ConcurrentHashMap<>();
    /**
     * Each request is kept as "path body", which bodies() splits again.
     */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** The candle requests, as "goodsId:period". */
    public final List<String> candles = Collections.synchronizedList(new ArrayList<>());
    /**
     * Insertion order matters: stock(int) falls back to the first stock added, and 2100 without a
     * custom list answers in the order added.
     */
    private final Map<Integer, int[]> stocks = new java.util.LinkedHashMap<>();
    /**
     * Only stocks given a name and code here appear in the 2000 stock table.
     */
    private final Map<Integer, String[]> names = new HashMap<>();
    private final Map<Integer, long[][]> bars = new HashMap<>();
    /** The price alerts the app has saved: goods id to its conditions (key, value). */
    public final Map<Integer, Map<String, Long>> alarms = new ConcurrentHashMap<>();
    /** The watchlist groups (id to name, in order) optional/4101 serves; optional/4201 (set) is answered while it holds any. */
    public final Map<Long, String> groups = Collections.synchronizedMap(new java.util.LinkedHashMap<>());
    /** Further field values every stock's ValueData answer carries (a header's own fields: 94, 124, 1003, …). */
    public final Map<Integer, String> fields = new ConcurrentHashMap<>();
    private final HttpServer http;

    public QuoteServer() throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // One context at "/" takes every path; answer() picks the reply.
        http.createContext("/", this::answer);
    }

    /** A stock: price and last close in yuan x 10000. */
    public QuoteServer stock(int goodsId, int price, int close) {
        // s[0] is the price and s[1] the last close, the layout every answer below reads.
        stocks.put(goodsId, new int[]{price, close});
        return this;
    }

    public QuoteServer stock(int goodsId, String name, String code, int price, int close) {
        names.put(goodsId, new String[]{name, code});
        return stock(goodsId, price, close);
    }

    /** A goods' K bars, served for every period instead of the made-up ones: each {date, open, high, low, close (yuan x 10000), volume, amount}. */
    public QuoteServer bars(int goodsId, long[]... bars) {
        this.bars.put(goodsId, bars);
        return this;
    }

    /** A stock's field values, as ValueData and SortedList answers carry them (84 涨跌, 85 涨跌幅 in 0.01%). */
    private Map<Integer, String> values(int goodsId) {
        int[] s = stocks.get(goodsId);
        Map<Integer, String> v = new HashMap<>();
        // An unknown goods gets an empty map, so every field it is asked for comes out empty.
        if (s == null) return v;
        String[] n = names.getOrDefault(goodsId, new String[]{"", ""});
        v.put(0, n[0]);
        v.put(1, n[1]);
        // 85 is the change in 0.01% of the close, e.g. price 105000 and close 100000 give 84 =
        // 5000 and 85 = 5000 x 10000 / 100000 = 500 (5.00%). The long keeps the product in range;
        // a close of 0 throws, which answer() catches.
        int[][] values = {{6, s[0]}, {84, s[0] - s[1]}, {85, (int) ((s[0] - s[1]) * 10000L / s[1])}, {106, s[1]},
                {3, Math.min(s[0], s[1]) - 800}, {4, Math.max(s[0], s[1]) + 1200}, {5, s[1] + 500}, {7, 1234567},
                {8, 234567890}, {90, 350}, {15, 1820}, {53, 12000000}, {54, 8000000}, {1032, 12300},
                {75, 1234}, {76, 567}, {86, 120}, {124, 150}, {119, s[1] - 300}};
        for (int[] f : values) v.put(f[0], String.valueOf(f[1]));
        // With price 105000: buy prices 105000, 104900, … at 200–209 and sell prices 105100,
        // 105200, … at 300–309; their volumes go at 210+ and 310+.
        for (int i = 0; i < 10; i++) { // order book: buy 200+/210+, sell 300+/310+
            v.put(200 + i, String.valueOf(s[0] - 100 * i));
            v.put(210 + i, String.valueOf(300 + 20 * i));
            v.put(300 + i, String.valueOf(s[0] + 100 * (i + 1)));
            v.put(310 + i, String.valueOf(500 - 20 * i));
        }
        // Put last, so a value in fields replaces the computed one with the same id.
        v.putAll(fields);
        return v;
    }

    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    public QuoteServer start() {
        http.start();
        System.setProperty("start.server", url());
        return this;
    }

    /** The requests made to path so far, with their bodies. */
    public List<String> bodies(String path) {
        List<String> out = new ArrayList<>();
        synchronized (requests) {
            // Matching on path plus a space keeps "2000" from also taking "20001" requests; the
            // substring drops that prefix.
            for (String r : requests) if (r.startsWith(path + " ")) out.add(r.substring(path.length() + 1));
        }
        return out;
    }

    private void answer(HttpExchange ex) throws java.io.IOException {
        // The leading slash is dropped, so "/push/4501" is looked up as "push/4501".
        String path = ex.getRequestURI().getPath().substring(1);
        String protocol = ex.getRequestHeaders().getFirst("X-Protocol-Id");
        if (path.isEmpty() && protocol != null) path = protocol; // a request sent to the host itself names its protocol in the header
        byte[] in = ex.getRequestBody().readAllBytes();
        String text = new String(in, StandardCharsets.UTF_8);
        requests.add(path + " " + text);
        byte[] out = null;
        try {
            // A protocol that throws (a body that won't parse, or no stock added at all) falls
            // through to the JSON answers, as if unknown.
            out = quote(path, in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (out == null) {
            String body = null;
            // A "path@text" key wins over the plain path. If several match, whichever the map
            // yields last wins, and ConcurrentHashMap sets no order.
            for (Map.Entry<String, String> e : json.entrySet()) {
                if (e.getKey().startsWith(path + "@") && text.contains(e.getKey().substring(path.length() + 1))) body = e.getValue();
            }
            if (body == null) body = json.get(path);
            if (body != null) out = body.getBytes(StandardCharsets.UTF_8);
        }
        for (String h : new String[]{"X-Request-Id", "X-Protocol-Id"}) { // echoed, as the app reads them off the answer
            if (ex.getRequestHeaders().getFirst(h) != null) ex.getResponseHeaders().set(h, ex.getRequestHeaders().getFirst(h));
        }
        // Length -1 sends no body; 404 goes out when neither the protocols nor json answer the
        // path.
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        if (out != null) try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
        ex.close();
    }

    private byte[] quote(String path, byte[] in) throws Exception {
        switch (path) {
            case "2200": {
                ValueDataRequest.ValueData_Request req = ValueDataRequest.ValueData_Request.parseFrom(in);
                int[] s = stocks.get(req.getGoodsId());
                // Unlike the protocols below, 2200 for a goods not added gets no answer instead of
                // the first stock's values.
                if (s == null) return null;
                ValueDataResponse.ValueData_Response rsp = new ValueDataResponse.ValueData_Response();
                rsp.requestParams = req;
                rsp.setGoodsTime(time());
                rsp.fieldValue = values(req.getGoodsId());
                return wrap(rsp);
            }
            case "2000": { // the stock table the app's StockService keeps
                CodeListUpdateResponse.CodeListUpdate_Response table = new CodeListUpdateResponse.CodeListUpdate_Response().setFinalVersion(2);
                List<CodeListUpdateResponse.CodeListUpdate_Response.CodeList> rows = new ArrayList<>();
                for (Map.Entry<Integer, String[]> n : names.entrySet()) {
                    rows.add(new CodeListUpdateResponse.CodeListUpdate_Response.CodeList().setFlag(1).setStockCode(n.getKey())
                            .setStockName(n.getValue()[0]).setCodeName(n.getValue()[1]).setExchange(n.getKey() < 600000 ? 1 : 0).setCategory(2));
                }
                table.updateList = rows.toArray(new CodeListUpdateResponse.CodeListUpdate_Response.CodeList[0]);
                return wrap(table);
            }
            case "push/4501": { // set alarms; a goods sent without conditions is deleted
                SetAlarmRequest.SetAlarm_Request req = SetAlarmRequest.SetAlarm_Request.parseFrom(in);
                for (SetAlarmRequest.SetAlarm_Request.Goods_Condition g : req.alarm) {
                    Map<String, Long> conds = new java.util.TreeMap<>();
                    for (SetAlarmRequest.SetAlarm_Request.Goods_Condition.Condition c : g.cond) conds.put(c.getKey(), c.getValue());
                    // An empty condition list removes the goods' alarm rather than storing an
                    // empty one.
                    if (conds.isEmpty()) alarms.remove(g.getId());
                    else alarms.put(g.getId(), conds);
                }
                return wrap(new SetAlarmResponse.SetAlarm_Response());
            }
            case "optional/4101": {
                // With no groups, 4101 and 4201 get no protobuf answer and fall to the json map or
                // 404.
                if (groups.isEmpty()) return null;
                List<nano.GetGoodsGroupResponse.GetGoodsGroup_Response.GroupDetail> out = new ArrayList<>();
                for (Map.Entry<Long, String> g : groups.entrySet()) {
                    out.add(new nano.GetGoodsGroupResponse.GetGoodsGroup_Response.GroupDetail().setId(g.getKey()).setName(g.getValue()));
                }
                nano.GetGoodsGroupResponse.GetGoodsGroup_Response rsp = new nano.GetGoodsGroupResponse.GetGoodsGroup_Response();
                rsp.output = out.toArray(new nano.GetGoodsGroupResponse.GetGoodsGroup_Response.GroupDetail[0]);
                return wrap(rsp);
            }
            case "optional/4201":
                return groups.isEmpty() ? null : wrap(new nano.SetGoodsGroupResponse.SetGoodsGroup_Response());
            case "push/4601": {
                GetAlarmResponse.GetAlarm_Response rsp = new GetAlarmResponse.GetAlarm_Response();
                List<GetAlarmResponse.GetAlarm_Response.Goods_Condition> out = new ArrayList<>();
                for (Map.Entry<Integer, Map<String, Long>> a : alarms.entrySet()) {
                    String[] n = names.getOrDefault(a.getKey(), new String[]{"", ""});
                    GetAlarmResponse.GetAlarm_Response.Goods_Condition g = new GetAlarmResponse.GetAlarm_Response.Goods_Condition()
                            .setId(a.getKey()).setName(n[0]).setCode(n[1]).setExchange(a.getKey() < 600000 ? 1 : 0).setCategory(2);
                    List<GetAlarmResponse.GetAlarm_Response.Goods_Condition.Condition> cs = new ArrayList<>();
                    for (Map.Entry<String, Long> c : a.getValue().entrySet()) {
                        cs.add(new GetAlarmResponse.GetAlarm_Response.Goods_Condition.Condition().setKey(c.getKey()).setValue(c.getValue()));
                    }
                    g.cond = cs.toArray(new GetAlarmResponse.GetAlarm_Response.Goods_Condition.Condition[0]);
                    out.add(g);
                }
                rsp.output = out.toArray(new GetAlarmResponse.GetAlarm_Response.Goods_Condition[0]);
                return wrap(rsp);
            }
            case "2100": {
                SortedListRequest.SortedList_Request req = SortedListRequest.SortedList_Request.parseFrom(in);
                List<Integer> ids = new ArrayList<>();
                // A custom list is answered in its own order; without one, every stock added is
                // answered. Ids never added are skipped below.
                if (req.getCustom() != null) for (int id : req.getCustom().goodsId) ids.add(id);
                else ids.addAll(stocks.keySet());
                SortedListResponse.SortedList_Response rsp = new SortedListResponse.SortedList_Response();
                rsp.requestParams = req;
                List<SortedListResponse.SortedList_Response.ValueData> rows = new ArrayList<>();
                for (int id : ids) {
                    if (!stocks.containsKey(id)) continue;
                    Map<Integer, String> v = values(id);
                    SortedListResponse.SortedList_Response.ValueData row = new SortedListResponse.SortedList_Response.ValueData()
                            .setGoodsId(id).setExchange(id < 600000 ? 1 : 0).setCategory(2);
                    row.fieldValue = new String[req.fieldsId.length];
                    // A field with no value comes back as an empty string, keeping fieldValue
                    // aligned with fieldsId.
                    for (int i = 0; i < req.fieldsId.length; i++) row.fieldValue[i] = v.getOrDefault(req.fieldsId[i], "");
                    rows.add(row);
                }
                rsp.valueList = rows.toArray(new SortedListResponse.SortedList_Response.ValueData[0]);
                rsp.setTotalSize(rows.size());
                return wrap(rsp);
            }
            case "2302": {
                TrendLineExtendResponse.TrendLineExtend_Response rsp = new TrendLineExtendResponse.TrendLineExtend_Response();
                rsp.trendData = new TrendLineResponse.TrendLine_Response();
                // stock() answers an id never added with the first stock's prices.
                rsp.trendData.lastData = day(stock(nano.TrendLineExtendRequest.TrendLineExtend_Request.parseFrom(in).requstParam.getGoodsId()), DATE);
                return wrap(rsp);
            }
            case "2300": { // five days: today and the four before
                TrendLineResponse.TrendLine_Response rsp = new TrendLineResponse.TrendLine_Response();
                int[] s = stock(nano.TrendLineRequest.TrendLine_Request.parseFrom(in).getGoodsId());
                rsp.lastData = day(s, DATE);
                rsp.historyData = new TrendLineResponse.TrendLine_Response.TrendLine[4];
                // Each past day ends where the next one starts: day i runs from close − 2000 x (4
                // − i) to close − 2000 x (3 − i), so the fourth day ends on today's last close
                // s[1]. The dates are plain yyyymmdd subtraction, real dates only while DATE's day
                // is above 4.
                for (int i = 0; i < 4; i++) rsp.historyData[i] = day(new int[]{s[1] - 2000 * (3 - i), s[1] - 2000 * (4 - i)}, DATE - 4 + i);
                return wrap(rsp);
            }
            case "3001": {
                int[] s = stock(nano.BuyingSellingLevel2Request.BuyingSellingLevel2_Request.parseFrom(in).getGoodsId());
                BuyingSellingLevel2Response.BuyingSellingLevel2_Response rsp = new BuyingSellingLevel2Response.BuyingSellingLevel2_Response();
                rsp.setClosePrice(s[1]).setGoodsTime(time());
                rsp.outputParams = new BuyingSellingLevel2Response.BuyingSellingLevel2_Response.BuyingSellingLevel2();
                // With price 105000, selling levels 1–5 are 105100 to 105500 and buying levels
                // 105000 down to 104600.
                rsp.outputParams.selling = levels(s[0], 100);
                rsp.outputParams.buying = levels(s[0], -100);
                return wrap(rsp);
            }
            case "3100": {
                BargainDataRequest.BargainData_Request req = BargainDataRequest.BargainData_Request.parseFrom(in);
                int[] s = stock(req.getGoodsId());
                BargainDataResponse.BargainData_Response rsp = new BargainDataResponse.BargainData_Response();
                rsp.inputParams = req;
                rsp.setLastDate(DATE).setClosePrice(s[1]);
                rsp.outputParams = new BargainDataResponse.BargainData_Response.TickByTick[10];
                for (int i = 0; i < 10; i++) {
                    rsp.outputParams[i] = new BargainDataResponse.BargainData_Response.TickByTick().setTime(145950 - i * 10)
                            .setPrice(s[0] - i * 100).setVolume(100 + i * 10).setTradeNo(1000 - i).setTradeDirection(i % 2 + 1);
                }
                // Only the first page (last time 0) is answered; a request for more gets no
                // protobuf answer.
                return req.getLastTime() == 0 ? wrap(rsp) : null;
            }
            case "3700": { // tick detail: ten trades back from 14:59:50, 5 s apart
                nano.TradeDataRequest.TradeData_Request req = nano.TradeDataRequest.TradeData_Request.parseFrom(in);
                int[] s = stock(req.getGoodsId());
                nano.TradeDataResponse.TradeData_Response rsp = new nano.TradeDataResponse.TradeData_Response().setLastDate(DATE).setClosePrice(s[1]).setIntervalSize(10);
                rsp.outputParams = new nano.TradeDataResponse.TradeData_Response.TradeData[10];
                for (int i = 0; i < 10; i++) {
                    rsp.outputParams[i] = new nano.TradeDataResponse.TradeData_Response.TradeData().setIndex(10 - i).setTime(145950 - i * 5)
                            .setPrice(s[0] - i * 100).setVolume(100 + i * 10).setDirection(i % 2 + 1).setNumber(3);
                }
                return wrap(rsp);
            }
            case "2402": {
                CandleStickWithIndexRequest.CandleStickWithIndex_Request req = CandleStickWithIndexRequest.CandleStickWithIndex_Request.parseFrom(in);
                int[] s = stock(req.candleRequest.getGoodsId());
                // Recorded before answering, so tests can see which periods were asked even when
                // no bar matches begin.
                candles.add(req.candleRequest.getGoodsId() + ":" + req.candleRequest.getDataPeriod());
                CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response rsp = new CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response();
                rsp.requestParams = req;
                List<CandleStickResponse.CandleStick_Response.CandleStick> k = new ArrayList<>();
                int begin = req.candleRequest.getBeginPosition(); // a later page starts at the bar it names
                long[][] served = bars.get(req.candleRequest.getGoodsId());
                // Bars set through bars() replace the made-up ones for every period; begin picks
                // the single bar whose date equals it.
                if (served != null) for (long[] b : served) if (begin == 0 || begin == b[0]) k.add(new CandleStickResponse.CandleStick_Response.CandleStick()
                        .setDatetime((int) b[0]).setOpen((int) b[1]).setHigh((int) b[2]).setLow((int) b[3]).setClose((int) b[4]).setVolume(b[5]).setAmount(b[6]).setShares(50000000));
                // served == null in the condition leaves the loop out whenever bars are served.
                for (int i = 0; served == null && i < 60; i++) {
                    // For i = 0 the open is close − 30000 − 1800 = close − 31800 and the close is
                    // 1500 below the open.
                    int open = s[1] - 30000 + i * 500 + (i % 5 - 2) * 900;
                    int close = open + (i % 3 - 1) * 1500;
                    // 60 days, 30 to a month: i = 0 is 20260901, i = 29 is 20260930, i = 30 is
                    // 20261001 and i = 59 is 20261030.
                    int date = 20260901 + i / 30 * 100 + i % 30;
                    if (begin == 0 || begin == date) k.add(new CandleStickResponse.CandleStick_Response.CandleStick().setDatetime(date)
                            .setOpen(open).setClose(close).setHigh(Math.max(open, close) + 800).setLow(Math.min(open, close) - 800)
                            .setVolume(100000 + i * 2000).setAmount(100000L * open).setShares(50000000));
                }
                rsp.kLines = k.toArray(new CandleStickResponse.CandleStick_Response.CandleStick[0]);
                return wrap(rsp);
            }
            case "3600": { // futures basis: the future against its index, 21 days
                int[] s = stock(nano.FutureBasisRequest.FutureBasis_Request.parseFrom(in).getFutureId());
                nano.FutureBasisResponse.FutureBasis_Response rsp = new nano.FutureBasisResponse.FutureBasis_Response();
                rsp.futureInfo = new nano.FutureBasisResponse.FutureBasis_Response.InfoData().setName("IF2612");
                rsp.indexInfo = new nano.FutureBasisResponse.FutureBasis_Response.InfoData().setName("沪深300");
                rsp.outputParams = new nano.FutureBasisResponse.FutureBasis_Response.BasisData[21];
                for (int i = 0; i < 21; i++) {
                    rsp.outputParams[i] = new nano.FutureBasisResponse.FutureBasis_Response.BasisData().setDateTime(DATE - 20 + i)
                            .setPriceIndex(s[1] + i * 1000).setPriceFuture(s[1] + i * 1000 + (i % 5 - 2) * 3000)
                            .setHoldVolume(50000 + i * 100).setFutureVolume(80000 + i * 500);
                }
                return wrap(rsp);
            }
            default:
                return null;
        }
    }

    /** One day's minute line from last close s[1] to price s[0]. */
    private static TrendLineResponse.TrendLine_Response.TrendLine day(int[] s, int date) {
        TrendLineResponse.TrendLine_Response.TrendLine line = new TrendLineResponse.TrendLine_Response.TrendLine();
        line.setClosePrice(s[1]).setTradeDate(date).setTradeTime(1500);
        List<TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint> points = new ArrayList<>();
        int n = 0;
        // 241 points, 09:30–11:30 (121) and 13:01–15:00 (120), so n runs 0 to 240.
        for (int t = 930; t <= 1500; t = next(t)) {
            // The line climbs from the close by n/240 of the move, with a ±400 sawtooth on top; at
            // n = 240 it is the price minus 400.
            int p = s[1] + (s[0] - s[1]) * n / 240 + (n % 20 - 10) * 40;
            points.add(new TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint().setTime(t).setPrice(p)
                    .setAverage((s[1] + p) / 2).setVolume(1000 + n % 7 * 300).setAmount(1000L * p));
            n++;
        }
        line.trendLines = points.toArray(new TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint[0]);
        return line;
    }

    private int[] stock(int id) {
        // An id never added is served the first stock's prices; with no stock added this throws,
        // and answer() falls back to json.
        return stocks.containsKey(id) ? stocks.get(id) : stocks.values().iterator().next();
    }

    private static long time() {
        java.util.Calendar c = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT+8"));
        // Calendar months are 0-based, hence the − 1; the time is 15:00:00 China time on DATE.
        c.set(DATE / 10000, DATE % 10000 / 100 - 1, DATE % 100, 15, 0, 0);
        return c.getTimeInMillis();
    }

    private static int next(int hhmm) {
        // 11:30 jumps to 13:01, skipping the midday break; a :59 minute adds 41, e.g. 959 becomes
        // 1000.
        if (hhmm == 1130) return 1301;
        return hhmm % 100 == 59 ? hhmm + 41 : hhmm + 1;
    }

    private static BuyingSellingLevel2Response.BuyingSellingLevel2_Response.BuyingSellingLevel2.MarketData[] levels(int price, int step) {
        BuyingSellingLevel2Response.BuyingSellingLevel2_Response.BuyingSellingLevel2.MarketData[] out =
                new BuyingSellingLevel2Response.BuyingSellingLevel2_Response.BuyingSellingLevel2.MarketData[5];
        for (int i = 0; i < 5; i++) {
            out[i] = new BuyingSellingLevel2Response.BuyingSellingLevel2_Response.BuyingSellingLevel2.MarketData()
                    .setLevel(i + 1).setPrice(price + step * (i + (step > 0 ? 1 : 0))).setVolume(200 + i * 35);
        }
        return out;
    }

    private static byte[] wrap(MessageNano msg) {
        // Every protocol answer has this shape: result code 0 and the message's bytes in
        // detail.value.
        BaseResponse.Base_Response rsp = new BaseResponse.Base_Response();
        rsp.result = new BaseResponse.Base_Response.Result().setCode(0);
        rsp.detail = new Any();
        rsp.detail.value = MessageNano.toByteArray(msg);
        return MessageNano.toByteArray(rsp);
    }

    /** Idles the main looper (real time passing for the requests) until done holds, for up to 4 s. */
    public static boolean idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 20 ms, i.e. 4 s, sleeping so the requests' background threads get
        // real time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    /** The texts of the shown TextViews under v. */
    public static List<String> texts(android.view.View v) {
        List<String> texts = new ArrayList<>();
        // isShown also checks ancestors, so text under a hidden parent is left out.
        if (v instanceof android.widget.TextView && v.isShown()) texts.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return texts;
    }

    private final List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();

    /** The screen {@code c} built; {@link #close} closes it, so its refresh timers stop with the test. */
    public android.app.Activity open(org.robolectric.android.controller.ActivityController<? extends android.app.Activity> c) {
        // Kept so close() can take the screen down; the caller still drives the controller's
        // lifecycle.
        opened.add(c);
        return c.get();
    }

    @Override
    public void close() {
        // Newest screen first, the reverse of opening, before the server stops under them.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        System.clearProperty("start.server");
        http.stop(0);
    }
}
