/*
 * Pairs a goods id with a timestamp.
 */
package cn.galvizo.acg.data.protocol.webapi.l2;

/**
 * 盘面超大异动去重非实体
 */

public class StockCounterInfo {

	public int goodsId;
	public long timestamp;

	public StockCounterInfo() {
	}

	/**
	 * Takes timestamp first and goodsId second, the reverse of the field order.
	 */
	public StockCounterInfo(long timestamp, int goodsId) {
		this.timestamp = timestamp;
		this.goodsId = goodsId;
	}
}
