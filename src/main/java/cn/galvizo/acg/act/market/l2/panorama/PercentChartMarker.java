/*
 * Declares no members; implementing this interface adds nothing beyond the type itself.
 */
package cn.galvizo.acg.act.market.l2.panorama;

public interface PercentChartMarker {
}
