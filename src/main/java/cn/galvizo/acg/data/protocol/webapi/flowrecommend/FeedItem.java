/*
 * Holds one feed entry whose model is decoded according to its feed type. setModel receives the
 * model as raw JSON text, looks up a target Type through FeedTypeMap by feedType.id and hands it
 * to parseModel. parseModel decodes with Gson and passes every StockInfo through an adapter that
 * calls createGoods. Because setModel reads feedType, feedType must already be set when it runs,
 * or model stays null. The nested list classes wrap item lists for feeds whose model is a list.
 */
package cn.galvizo.acg.data.protocol.webapi.flowrecommend;

import cn.galvizo.acg.act.flowrecommend.FeedTypeMap;
import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.fivestar.ReportIndexModel;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;

public class FeedItem {
    @JSONField(ordinal = 1)
    public FeedType feedType;
    @JSONField(ordinal = 2)
    public int id;
    public FeedRoute route;

    /**
     * Builds a new Gson on each call, registers the StockInfo adapter, then decodes modelStr into
     * the given Type. The unchecked cast to T holds only if the caller's Type matches T.
     */
    @SuppressWarnings("unchecked")
    public static <T> T parseModel(String modelStr, Type type) {
        GsonBuilder builder = new GsonBuilder();

        // Every StockInfo anywhere in the decoded tree goes through this adapter. It decodes with
        // a separate plain Gson because using the outer Gson would call this adapter again without
        // end.
        builder.registerTypeAdapter(StockInfo.class, new JsonDeserializer<StockInfo>() {
            final Gson tGson = new Gson();

            @Override
            public StockInfo deserialize(
                    JsonElement json,
                    Type typeOfT,
                    JsonDeserializationContext context
            ) throws JsonParseException {
                StockInfo stockInfo = tGson.fromJson(json, StockInfo.class);
                // Runs createGoods on each decoded stock before it is returned, so callers receive
                // it already prepared.
                stockInfo.createGoods();
                return stockInfo;
            }
        });

        Gson gson = builder.create();
        return gson.fromJson(modelStr, type);
    }

    /**
     * Stays null until setModel finds both a feedType and a mapped Type and parsing succeeds.
     */
    private Object model;

    public Object getModel() {
        return model;
    }

    /**
     * Takes the model as a JSON string and decodes it only if feedType is already set. For
     * example, if the model arrives while feedType is still null, nothing is parsed and model
     * keeps its current value.
     */
    @JSONField(ordinal = 3, format = "model")
    public void setModel(String modelStr) {
        // Any exception from the type lookup or from parsing is caught here, so a bad model leaves
        // the field as it was.
        try {
            if (feedType != null) {
                Type type = FeedTypeMap.getType(feedType.id);
                // A null Type means the map has no entry for this id, and model is left unchanged.
                if (type != null) model = parseModel(modelStr, type);
            }
        } catch (Exception e) {
            // a model that cannot be parsed is left unset
        }
    }

    // 用于解析model列表
    // 具体的feed类型, 对应具体model列表
    public static class LonghuYouziList {
        public List<LonghuYouzi> itemList;
    }

    public static class HKNorthList {
        public List<HkNorthBuy> itemList;
    }

    public static class LonghuJigouList {
        public List<LonghuJigou> itemList;
    }

    public static class FiveStarList {
        /**
         * Lets a feed's model be a list of report entries under itemList.
         */
        public List<ReportIndexModel> itemList;
    }

}
