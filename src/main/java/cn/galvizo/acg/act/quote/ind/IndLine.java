package cn.galvizo.acg.act.quote.ind;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of a locally calculated indicator: its name, its drawing type, and one value per bar
 * with the bar's time.
 */
public class IndLine {
    public String name;
    public int type;
    /**
     * values and times are parallel: index i is the same bar in both, so keep their sizes equal.
     */
    public List<Float> values = new ArrayList<>();
    public List<Integer> times = new ArrayList<>();
}
