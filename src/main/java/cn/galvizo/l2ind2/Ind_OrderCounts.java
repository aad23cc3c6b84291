/*
 * Holds buy-side and sell-side trade counts, volumes and amounts, each split into Num size buckets
 * indexed by the constants above. Ind_M keeps one instance for orders and another for trades.
 * Clear, run by the constructor, allocates fresh zeroed arrays.
 */
package cn.galvizo.l2ind2;

public class Ind_OrderCounts {
	public static final int S = 0; // 小单
	public static final int M = 1; // 中单
	public static final int L = 2; // 大单
	public static final int XL = 3;// 超大单
	public static final int Num = 4;

	long[] NumOfBuy; // 主动买成交笔数
	long[] NumOfSell; // 主动卖成交笔数
	double[] VolOfBuy; // 主动性买入成交量，0小单，1中单，2大单，3超大单范围
	double[] VolOfSell; // 主动性卖出成交量，同上
	double[] AmtOfBuy; // 主动性买入成交金额，同上
	double[] AmtOfSell; // 主动性卖出成交金额，同上

	public Ind_OrderCounts() {
		this.Clear();
	}

	public void Clear() {
		// The arrays are sized with the literal 4 while the loop runs to Num, so both must change
		// together.
		NumOfBuy = new long[4];
		NumOfSell = new long[4];
		VolOfBuy = new double[4];
		VolOfSell = new double[4];
		AmtOfBuy = new double[4];
		AmtOfSell = new double[4];
		for (int i = 0; i < Num; ++i) {
			NumOfBuy[i] = 0;
			NumOfSell[i] = 0;
			VolOfBuy[i] = 0;
			VolOfSell[i] = 0;
			AmtOfBuy[i] = 0;
			AmtOfSell[i] = 0;
		}
	}

	public double[] getAmtOfBuy() {
		return AmtOfBuy;
	}

	public double[] getAmtOfSell() {
		return AmtOfSell;
	}

	public long[] getNumOfBuy() {
		return NumOfBuy;
	}

	public long[] getNumOfSell() {
		return NumOfSell;
	}

	public double[] getVolOfBuy() {
		return VolOfBuy;
	}

	public double[] getVolOfSell() {
		return VolOfSell;
	}

	public void setAmtOfBuy(double[] amtOfBuy) {
		AmtOfBuy = amtOfBuy;
	}

	public void setAmtOfSell(double[] amtOfSell) {
		AmtOfSell = amtOfSell;
	}

	public void setNumOfBuy(long[] numOfBuy) {
		NumOfBuy = numOfBuy;
	}

	public void setNumOfSell(long[] numOfSell) {
		NumOfSell = numOfSell;
	}

	public void setVolOfBuy(double[] volOfBuy) {
		VolOfBuy = volOfBuy;
	}

	public void setVolOfSell(double[] volOfSell) {
		VolOfSell = volOfSell;
	}
}
