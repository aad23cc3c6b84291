/*
 * Wraps one global search result whose payload type depends on its feed type. setModel needs
 * feedType to be set already: it looks up feedType.id in FeedidMappingApiModel and parses the raw
 * JSON string with Gson into that type. If feedType is null or the id has no mapped type, model
 * keeps its previous value.
 */
package cn.galvizo.acg.data.protocol.webapi.globalsearch;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class FeedItem {
    @JSONField(ordinal = 1)
    public FeedType feedType;

    @JSONField(ordinal = 2)
    private Object model;

    /**
     * 获取对应的Model
     */
    public Object getModel() {
        return model;
    }

    /**
     * Stores any object directly and skips the feed-id type lookup.
     */
    public void setCustomModel(Object model) {
        this.model = model;
    }

    @JSONField(format = "model", ordinal = 3)
    public void setModel(String optString) {
        // Any parse exception is swallowed, so bad JSON leaves model at its previous value, which
        // is null if it was never set.
        try {
            if (feedType != null) {
                // 按 feedType 生成模型
                Type type = FeedidMappingApiModel.getType(feedType.id);
                if (type != null) {
                    this.model = parseModel(optString, type);
                }
            }
        } catch (Exception e) {
            // ignore
        }

    }

    public static <T> T parseModel(String optString, Type type) {

        // Builds a new Gson on each call. The adapter parses StockInfo with a separate plain Gson,
        // so it does not call back into itself, and then runs createGoods on every StockInfo it
        // produces.
        Gson gson = new GsonBuilder().registerTypeAdapter(StockInfo.class, new JsonDeserializer<StockInfo>() {
            final Gson tGson = new Gson();

            @Override
            public StockInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                StockInfo model = tGson.fromJson(json, StockInfo.class);
                model.createGoods();
                return model;
            }
        }).create();
        return gson.fromJson(optString, type);
    }

}
