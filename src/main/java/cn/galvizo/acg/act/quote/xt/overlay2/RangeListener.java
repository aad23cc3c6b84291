package cn.galvizo.acg.act.quote.xt.overlay2;

/** 通知选定区间的变化 */
public interface RangeListener
{
	/** 区间不合法时两个参数都为null */
	void onRangeChanged(Integer startIndex, Integer endIndex);
}
