/*
 * Mutable holder handed to StickView.setValues, which reads only stickDiagram and vol; vol is the
 * full-scale number each entry's value is divided by to size its bar.
 */
package cn.galvizo.acg.act.market.business.ashare.pojo;

import nano.UpdownStatisticResponse;

public class StickData {
    public UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram[] stickDiagram;
    public UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram[] tableDiagram;
    public UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram[] tableLineUp;
    public UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram[] tableLineDown;
    public float vol;
}
