/*
 * Collects a native indicator result: one double array per output line name, an optional int array
 * for the line chosen as the color line, and extra string outputs.
 */
package cn.galvizo.ind;

import java.util.HashMap;
import java.util.Map;

public class CalculatedResult {

    public String[] aryOutLineName;//颜色线以外数值 x 数据
    public Map<String, double[]> mapOutLines;
    public String colorLineName; //颜色线x 数据
    public int[] colorData;//颜色数值，数据

    public Map<String, String> exOutParam; // 额外指标值输出

    CalculatedResult(String outLines, int rowCount, int colorLine) {
        String[] nameAry = outLines.split(",");
        if (nameAry == null || nameAry.length <= 0) return;

        aryOutLineName = nameAry;
        mapOutLines = new HashMap<>(nameAry.length);
        for (String name : nameAry) {
            double[] values = new double[rowCount];
            mapOutLines.put(name, values);
        }

        // An out-of-range colorLine, such as -1, leaves colorLineName and colorData null.
        if (colorLine >= 0 && colorLine < aryOutLineName.length) {
            colorLineName = aryOutLineName[colorLine];
            colorData = new int[rowCount];
        }
    }

    public void addExOutParam(String key, String value) {
        if (exOutParam == null) {
            exOutParam = new HashMap<>();
        }
        exOutParam.put(key, value);
    }

    public void putColorData(int[] data) {
        colorData = data;
    }

    public void putLineData(double[] data) {
        // data is row-major, with one value per line per row, and each line's array must hold at
        // least rowCount entries. With lines A,B and data {1,2,3,4,5,6}, rowCount is 3, so A gets
        // 1,3,5 and B gets 2,4,6.
        int lineCount = aryOutLineName.length;
        int rowCount = data.length / lineCount;
        for (int r = 0; r < rowCount; r++) {
            for (int l = 0; l < lineCount; l++) {
                int index = r * lineCount + l;
                double value = data[index];
                String lineName = aryOutLineName[l];
                double[] lineData = mapOutLines.get(lineName);
                lineData[r] = value;
            }
        }
    }

}
