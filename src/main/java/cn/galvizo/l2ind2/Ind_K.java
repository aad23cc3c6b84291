/*
 * Holds one bar of market data, which CalcInd.DoCalc passes to the native engine as an Ind_K
 * array. Clear, run by the constructor, zeroes every scalar and allocates fresh buy and sell
 * arrays of IndBigOrderNum slots and a Reserve array of ReserveLength slots. Getters and setters
 * read and replace fields directly. Array setters store the array passed in, so its length and any
 * later changes belong to the caller.
 */
package cn.galvizo.l2ind2;

public class Ind_K {
	/**
	 * Slot count for the four order-size arrays; BOM, BOL and BOXL index them, so each must stay
	 * below this value.
	 */
	public static final int IndBigOrderNum = 3;// 逐笔大单指标
	public static final int BOM = 0; // 中单
	public static final int BOL = 1; // 大单
	public static final int BOXL = 2; // 超大单
	/**
	 * Length that Clear gives to Reserve.
	 */
	public static final int ReserveLength = 5;

	long Time; // 日期时间
	long TradeNum; // 成交笔数
	double Open; // 开盘价
	double High; // 最高价
	double Low; // 最低价
	double Close; // 收盘价
	double Amount; // 成交额
	double Volume; // 成交量
	double OpenInterest; // 持仓量/所有交易过的证券数目 正常情况下二者一致
	long NumOfBuy; // 主动买成交笔数
	long NumOfSell; // 主动卖成交笔数

	double[] VolOfBuy; // 主动性买入成交量,0中单，1大单，2超大单
	double[] VolOfSell; // 主动性卖出成交量，同上
	double[] AmtOfBuy; // 主动性买入成交金额，同上
	double[] AmtOfSell; // 主动性卖出成交金额，同上
	// 换手率
	double NeiPan;
	double LTG;
	double HSL;

	double[] Reserve;
	// 预留字段，为0，新加0个字段
	int Rise;
	int Fall;
	
	long DateTrade;//平台日期，固定为整数交易日日期，如20120113
	double AvePrice;//均价

	public Ind_K() {
		Clear();
	}

	/**
	 * Allocates new arrays rather than zeroing the old ones, so an array obtained earlier through
	 * a getter keeps its values and stops belonging to this record once Clear runs.
	 */
	public void Clear() {
		Time = 0;
		TradeNum = 0;
		Open = 0;
		High = 0;
		Low = 0;
		Close = 0;
		Amount = 0;
		Volume = 0;
		OpenInterest = 0;
		NumOfBuy = 0;
		NumOfSell = 0;

		VolOfBuy = new double[IndBigOrderNum];
		VolOfSell = new double[IndBigOrderNum];
		AmtOfBuy = new double[IndBigOrderNum];
		AmtOfSell = new double[IndBigOrderNum];
		for (int i = 0; i < IndBigOrderNum; ++i) {
			VolOfBuy[i] = 0;
			VolOfSell[i] = 0;
			AmtOfBuy[i] = 0;
			AmtOfSell[i] = 0;
		}
		NeiPan = 0;
		LTG = 0;
		HSL = 0;
		Reserve = new double[ReserveLength];
		for (int i = 0; i < ReserveLength; ++i) {
			Reserve[i] = 0;
		}
		Rise = 0;
		Fall = 0;
		DateTrade = 0;
		AvePrice = 0;
	}

	public double getAmount() {
		return Amount;
	}

	/**
	 * Array getters return the live array, not a copy, so writing through it changes this record.
	 */
	public double[] getAmtOfBuy() {
		return AmtOfBuy;
	}

	public double[] getAmtOfSell() {
		return AmtOfSell;
	}

	public double getAvePrice() {
		return AvePrice;
	}

	public double getClose() {
		return Close;
	}

	public long getDateTrade() {
		return DateTrade;
	}

	public int getFall() {
		return Fall;
	}

	public double getHSL() {
		return HSL;
	}

	public double getHigh() {
		return High;
	}

	public double getLTG() {
		return LTG;
	}

	public double getLow() {
		return Low;
	}

	public double getNeiPan() {
		return NeiPan;
	}

	public long getNumOfBuy() {
		return NumOfBuy;
	}

	public long getNumOfSell() {
		return NumOfSell;
	}

	public double getOpen() {
		return Open;
	}

	public double getOpenInterest() {
		return OpenInterest;
	}

	public double[] getReserve() {
		return Reserve;
	}

	public int getRise() {
		return Rise;
	}

	public long getTime() {
		return Time;
	}

	public long getTradeNum() {
		return TradeNum;
	}

	public double[] getVolOfBuy() {
		return VolOfBuy;
	}

	public double[] getVolOfSell() {
		return VolOfSell;
	}

	public double getVolume() {
		return Volume;
	}

	public void setAmount(double amount) {
		Amount = amount;
	}

	public void setAmtOfBuy(double[] amtOfBuy) {
		AmtOfBuy = amtOfBuy;
	}

	public void setAmtOfSell(double[] amtOfSell) {
		AmtOfSell = amtOfSell;
	}

	public void setAvePrice(double avePrice) {
		AvePrice = avePrice;
	}

	public void setClose(double close) {
		Close = close;
	}

	public void setDateTrade(long dateTrade) {
		DateTrade = dateTrade;
	}

	public void setFall(int fall) {
		Fall = fall;
	}

	public void setHSL(double hsl) {
		HSL = hsl;
	}

	public void setHigh(double high) {
		High = high;
	}

	public void setLTG(double ltg) {
		LTG = ltg;
	}

	public void setLow(double low) {
		Low = low;
	}

	public void setNeiPan(double neiPan) {
		NeiPan = neiPan;
	}

	public void setNumOfBuy(long numOfBuy) {
		NumOfBuy = numOfBuy;
	}

	public void setNumOfSell(long numOfSell) {
		NumOfSell = numOfSell;
	}

	public void setOpen(double open) {
		Open = open;
	}

	public void setOpenInterest(double openInterest) {
		OpenInterest = openInterest;
	}

	public void setReserve(double[] reserve) {
		Reserve = reserve;
	}

	public void setRise(int rise) {
		Rise = rise;
	}

	public void setTime(long time) {
		Time = time;
	}

	public void setTradeNum(long tradeNum) {
		TradeNum = tradeNum;
	}

	public void setVolOfBuy(double[] volOfBuy) {
		VolOfBuy = volOfBuy;
	}

	public void setVolOfSell(double[] volOfSell) {
		VolOfSell = volOfSell;
	}

	public void setVolume(double volume) {
		Volume = volume;
	}

}
