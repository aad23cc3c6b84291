/*
 * Limit-up overview: six summary counters plus an array of blocks, each block holding its own
 * array of MaxRisedStock entries.
 */
package cn.galvizo.acg.data.protocol.webapi.l2;

public class MaxRisedIndexEntity {
	public int xg;          // 封停数
	public int lb;          // 涨停加速数
	public int yzb;         // 一字
	public int fbl;         // 封板率
	public int ztb;         // 涨停板数
	public int ztdk;        // 昨日涨停溢价
	public MaxRisedBlock[] blockList;

	public static class MaxRisedBlock {
		public long category;
		/**
		 * String fields in both nested classes start as empty strings rather than null, so they
		 * are non-null unless something sets them to null.
		 */
		public String blockName = "";
		public String blockCode = "";
		public int blockId;
		public int exchange;
		public String reason = "";
		/**
		 * This array and blockList start as null, so readers must check them before iterating.
		 */
		public MaxRisedStock[] stockList;
	}

	public static class MaxRisedStock {
		public long category;
		public String stockName = "";
		public String stockCode = "";
		public int stockId;
		public int exchange;
		public int bs; // 买一封单量，板数
		public boolean isYzb;   // 是否一字板
		public boolean isKb;    // 是否开板
		public long ztTime;   // 涨停时间
		public String reason = "";
	}
}
