/*
 * Holds one market-data sample, which CalcInd.DoCalc passes to the native engine as an Ind_M
 * array. It carries price, volume and amount, best bid and ask, book totals, order and trade
 * breakdowns in two Ind_OrderCounts, and two-slot new and deleted order arrays. Clear, run by the
 * constructor, zeroes the scalars and replaces every array and nested object with a fresh one.
 * Accessors read and replace fields directly, with no copying or validation.
 */
package cn.galvizo.l2ind2;

public class Ind_M {
	public static final int B = 0;
	public static final int S = 1;
	public static final int D = 2;

	long Time; // 时间
	long TradeNum; // 成交笔数
	double Price; // 成交价
	double Ave; // 均价
	double Volume; // 成交量
	double Amount; // 成交额
	double OpenInterest; // 持仓量/所有交易过的证券数目 正常情况下二者一致
	double SellPrice; // 1档主卖
	double BuyPrice; // 1档主买
	double SellVol; // 委卖总量(5档)
	double BuyVol; // 委买总量(5档)
	Ind_OrderCounts Order; // 委托流程
	Ind_OrderCounts Trade; // 成交流程
	double[] NewOrder; // 新委托，0--主动买，1--主动卖
	double[] DelOrder; // 已经买入(卖的)的委托, 以下同上
	double Strong; // 委比
	int Rise; // 当前价位以上的证券数目
	int Fall; // 当前价位以下的证券数目

	public Ind_M() {
		this.Clear();
	}

	public void Clear() {
		Time = 0;
		TradeNum = 0;
		Price = 0;
		Ave = 0;
		Volume = 0;
		Amount = 0;
		OpenInterest = 0;
		SellPrice = 0;
		BuyPrice = 0;
		SellVol = 0;
		BuyVol = 0;
		// Order and Trade get separate instances, so counts written into one never appear in the
		// other; passing the same instance to both setters would make them share.
		Order = new Ind_OrderCounts();
		Trade = new Ind_OrderCounts();
		// Two slots, indexed 0 for buy and 1 for sell per the field comments.
		NewOrder = new double[2];
		NewOrder[0] = 0;
		NewOrder[1] = 0;
		DelOrder = new double[2];
		DelOrder[0] = 0;
		DelOrder[1] = 0;
		Strong = 0;
		Rise = 0;
		Fall = 0;
	}

	public double getAmount() {
		return Amount;
	}

	public double getAve() {
		return Ave;
	}

	public double getBuyPrice() {
		return BuyPrice;
	}

	public double getBuyVol() {
		return BuyVol;
	}

	public double[] getDelOrder() {
		return DelOrder;
	}

	public int getFall() {
		return Fall;
	}

	public double[] getNewOrder() {
		return NewOrder;
	}

	public double getOpenInterest() {
		return OpenInterest;
	}

	/**
	 * Returns the nested object itself, so changes made through it alter this record.
	 */
	public Ind_OrderCounts getOrder() {
		return Order;
	}

	public double getPrice() {
		return Price;
	}

	public int getRise() {
		return Rise;
	}

	public double getSellPrice() {
		return SellPrice;
	}

	public double getSellVol() {
		return SellVol;
	}

	public double getStrong() {
		return Strong;
	}

	public long getTime() {
		return Time;
	}

	public Ind_OrderCounts getTrade() {
		return Trade;
	}

	public long getTradeNum() {
		return TradeNum;
	}

	public double getVolume() {
		return Volume;
	}

	public void setAmount(double amount) {
		Amount = amount;
	}

	public void setAve(double ave) {
		Ave = ave;
	}

	public void setBuyPrice(double buyPrice) {
		BuyPrice = buyPrice;
	}

	public void setBuyVol(double buyVol) {
		BuyVol = buyVol;
	}

	public void setDelOrder(double[] delOrder) {
		DelOrder = delOrder;
	}

	public void setFall(int fall) {
		Fall = fall;
	}

	public void setNewOrder(double[] newOrder) {
		NewOrder = newOrder;
	}

	public void setOpenInterest(double openInterest) {
		OpenInterest = openInterest;
	}

	public void setOrder(Ind_OrderCounts order) {
		Order = order;
	}

	public void setPrice(double price) {
		Price = price;
	}

	public void setRise(int rise) {
		Rise = rise;
	}

	public void setSellPrice(double sellPrice) {
		SellPrice = sellPrice;
	}

	public void setSellVol(double sellVol) {
		SellVol = sellVol;
	}

	public void setStrong(double strong) {
		Strong = strong;
	}

	public void setTime(long time) {
		Time = time;
	}

	public void setTrade(Ind_OrderCounts trade) {
		Trade = trade;
	}

	public void setTradeNum(long tradeNum) {
		TradeNum = tradeNum;
	}

	public void setVolume(double volume) {
		Volume = volume;
	}
}
