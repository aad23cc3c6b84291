/*
 * Mutable holder for an indicator's title, value, label and index lists and a row count; the lists
 * start empty and the title starts as an empty string.
 */
package cn.galvizo.acg.act.quote.ind;

import java.util.ArrayList;
import java.util.List;

public class IndicatorData {
    public String title = "";
    public List<Float> values = new ArrayList<>();
    public List<String> labels = new ArrayList<>();
    public List<Integer> indexes = new ArrayList<>();
    public int rowCount;
}
