/*
 * Holds the summary's five counts and two formatted texts. Counts start at -1 until they are
 * filled, and the text getters return "--" when a text is null or empty.
 */
package cn.galvizo.acg.act.market.l2.rt_sus_analyze;

import android.text.TextUtils;

import cn.galvizo.acg.util.DataUtils;

public class RTSuspensionSummary {

    /**
     * -1 marks a count not yet received; reset restores this value for all five counts.
     */
    public int limitUpCount = -1;

    public int breakLimitCount = -1;

    public int newHighCount = -1;

    public int consecutiveLimitCount = -1;

    public int limitUpDaysCount = -1;

    private String changeText;
    private String fblText;


    public void reset() {
        limitUpCount = -1;
        breakLimitCount = -1;
        newHighCount = -1;
        consecutiveLimitCount = -1;
        limitUpDaysCount = -1;
        fblText = "";
        changeText = "";
    }

    public String getChangeText() {
        if (TextUtils.isEmpty(this.changeText)) {
            return "--";
        }

        return changeText;
    }

    public String getFblText() {
        if (TextUtils.isEmpty(this.fblText)) {
            return "--";
        }

        return fblText;
    }

    /**
     * Stores the value as formatted by DataUtils.formatZDF with its shared decimal format; the
     * getter shows "--" only if that result is empty.
     */
    public void setChangeText(int num) {

        this.changeText = DataUtils.formatZDF(num, DataUtils.mDecimalFormat);
    }

    public void setFblText(int num) {

        this.fblText = DataUtils.formatZDF(num, DataUtils.mDecimalFormat);
    }
}
