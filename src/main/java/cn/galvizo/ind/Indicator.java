/*
 * Runs technical indicators through a native library and shapes the results for charting.
 * calcIndicator passes the bar data and the configured short parameters to the native calc. It
 * then walks the indicator's outLine entries from the config_ind.json asset and builds one
 * IndicatorData per line, filled from the native output or a configured default. The asset is
 * parsed once into a static JSONObject shared by every lookup here, including parameter and
 * master-overlay queries.
 */
package cn.galvizo.ind;

import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.act.quote.ind.IndicatorData;
import cn.galvizo.acg.util.AppUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;
import cn.galvizo.sky.libs.device.FileUtils2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Indicator {

    static {
        // The native library must be loaded before calc or getVersion is called, so it is loaded
        // when the class initializes.
        AppUtil.loadEMSo("indicator");
    }

    public static native CalculatedResult calc(
            String indName,
            List<ColumnarAtom> data,
            HashMap<String, Short> indParam,
            long... args);

    public static native String getVersion();

    public static CalcIndicatorModel calcIndicator(String indName, List<ColumnarAtom> data) {
        HashMap<String, Short> paramShorts = IndicatorConfig.getParamShorts(indName);
        CalculatedResult result = calc(indName, data, paramShorts);
        // A null native result yields an empty model rather than null.
        if (result == null) {
            return new CalcIndicatorModel();
        }

        CalcIndicatorModel model = new CalcIndicatorModel();

        List<IndicatorData> indicatorDataLines = new ArrayList<>();

        //从配置中获取输出线
        JSONArray arr = getLineOutPut(indName);
        for (int i = 0; i < arr.size(); i++) {
            JSONObject json = arr.getJSONObject(i);
            IndicatorData indLine = new IndicatorData();
            indLine.title = json.getString("lineName");
            indLine.rowCount = json.getIntValue("lineShape");

            // The color line also gets one label per row: the matching colorData value as text.
            boolean isColorLine = indLine.title.equals(result.colorLineName);
            //给每个指标线赋值
            double[] changed = result.mapOutLines.get(indLine.title);
            // A configured line that the native code did not produce is kept only when it has a
            // defaultValue, repeated once per input bar; otherwise it is dropped.
            if (changed == null) {
                if (json.containsKey("defaultValue")) {
                    float defaultValue = json.getFloatValue("defaultValue");
                    for (int j = 0; j < data.size(); j++) {
                        indLine.values.add(defaultValue);
                    }
                    indicatorDataLines.add(indLine);
                }
            } else {
                for (int j = 0; j < changed.length; j++) {
                    if (isColorLine) {
                        indLine.labels.add(String.valueOf(result.colorData[j]));
                    }
                    indLine.values.add((float) changed[j]);
                }
                indicatorDataLines.add(indLine);
            }
        }

        // 主图叠加指标额外添加一条线型为6的线
        if (isMasterOverlay(indName)) {
            // The extra line has no title or values, only rowCount 6.
            IndicatorData indLine = new IndicatorData();
            indLine.rowCount = 6;
            indicatorDataLines.add(indLine);
        }
        model.mIndLineData = indicatorDataLines;

        if (result.exOutParam != null && result.exOutParam.size() > 0) {
            // Extra outputs are copied into a new map, so the model does not share the result's
            // map.
            model.mExOutParam = new HashMap<>(result.exOutParam);
        }
        return model;
    }


    //指标参数缺省配置文件
    private static JSONObject fieldConfig = null;

    //取指标参数
    public static JSONArray getIndParam(String indName) {
        JSONObject jsonObject = getIndicatorByName(indName);
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.getJSONArray("params");
    }

    private static JSONObject getIndicatorByName(String indName) {
        // A failed parse leaves fieldConfig null, so the asset is read again on the next lookup.
        if (fieldConfig == null) {
            String content = FileUtils2.readJsonStrFromAssets(Util.getApplicationContext(), "config_ind.json");
            fieldConfig = JSON.parseObject(content);
        }
        if (fieldConfig == null) {
            return null;
        }
        return fieldConfig.getJSONObject(indName);
    }

    private static JSONArray getLineOutPut(String indName) {
        JSONObject jsonObject = getIndicatorByName(indName);
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.getJSONArray("outLine");
    }

    //根据指标名称 & 线名称 查线类型
    private static int getLineType(String indName, String lineName) {
        JSONArray arr = getLineOutPut(indName);
        int tye = 0;
        // Returns 0 when the line name, the config or its outLine list is missing, and also when
        // no entry matches; otherwise the first entry whose lineName matches supplies lineShape.
        if (lineName == null || arr == null || arr.size() <= 0) {
            return tye;
        }
        for (int i = 0; i < arr.size(); i++) {
            if (lineName.equals(arr.getJSONObject(i).getString("lineName"))) {
                tye = arr.getJSONObject(i).getIntValue("lineShape");
                break;
            }
        }
        return tye;
    }

    public static boolean isMasterOverlay(String indName) {
        JSONObject jsonObject = getIndicatorByName(indName);
        if (jsonObject == null) {
            return false;
        }

        // Indicators without a masterOverlay key are treated as not overlaid.
        if (jsonObject.containsKey("masterOverlay")) {
            return jsonObject.getBooleanValue("masterOverlay");
        }
        return false;
    }
}
