/*
 * Holds an indicator's computed lines and its extra output parameters; both fields start empty
 * rather than null.
 */
package cn.galvizo.ind;

import cn.galvizo.acg.act.quote.ind.IndicatorData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalcIndicatorModel {
    public List<IndicatorData> mIndLineData = new ArrayList<>(); // 指标数据
    public Map<String, String> mExOutParam = new HashMap<>(); // 额外指标参数
}
