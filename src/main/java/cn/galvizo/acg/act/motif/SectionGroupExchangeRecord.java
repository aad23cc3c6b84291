/*
 * Trade record row for the group detail list that supplies display text for date, status, value
 * change and price, with dashes when the trade flag marks the record invalid.
 */
package cn.galvizo.acg.act.motif;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;

import java.text.DecimalFormat;

public class SectionGroupExchangeRecord extends GroupDetailListSectionImpl {
	public Goods goods;
	public int fromValue;
	public int toValue;
	public long dealTime;
	public long orderTime;
	public String exchangeType;
	// ------bind------
	public int dealPrice;
	public int currentPrice;
	public String tradeFlag;

	// 0:已成;1:已撤;10:未报;11,99:交易失败
	public int status = -1;

	/**
	 * Today gets the fixed today label; other days this year use DateUtils.mFormatDayM_D, and
	 * older ones mFormatDayY2_M_D.
	 */
	public static String getDisplayDate(long timestamp) {
		if (DateUtils.isToday(timestamp)) {
			return "今天";
		}

		return DateUtils.isThisYear(timestamp) ? DateUtils.formatInfoDate(timestamp, DateUtils.mFormatDayM_D) : DateUtils.formatInfoDate(timestamp, DateUtils.mFormatDayY2_M_D);
	}

	public static int getDateColor(long timestamp) {
		return DateUtils.isToday(timestamp) ? ThemeUtil.getTheme().highlightColor : ThemeUtil.getTheme().normalTextColor;
	}

	@Override
	public Goods getGoods() {
		return goods;
	}

	public String getStatusText() {
		String result = "未成交";
		// Any status outside the listed codes, including the initial -1, keeps the default
		// not-filled text.
		switch (status) {
			case 1:
				result = "已撤";
				break;
			case 11:
			case 99:
				result = "交易失败";
				break;
			case 10:
				result = "未报";
				break;
			case 0:
				result = "已成";
				break;
		}

		return result;
	}

	public SpannableString getPriceChangeText() {
		if (isInvalid()) {
			return new SpannableString("--");
		}

		DecimalFormat decimalFormat = DataUtils.mDecimalFormat;
		String result = String.format("%s → %s", DataUtils.formatZDF(fromValue, decimalFormat), DataUtils.formatZDF(toValue, decimalFormat));
		// Finds the arrow so that only this one character gets the color span.
		int middle = result.indexOf("→");

		SpannableString ss = new SpannableString(result);
		ss.setSpan(new ForegroundColorSpan(ResUtil.getRColor(2131100060)), middle, middle + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}

	public String getPriceText() {
		if (isInvalid()) {
			return "--";
		}
		// A filled order (status 0) shows its deal price and anything else the current price;
		// goods must be set because its exchange and category choose the format.
		long price = status == 0 ? dealPrice : currentPrice;
		return DataUtils.formatPrice(price, goods.exchange, goods.category);
	}

	public boolean isInvalid() {
		// Flags F, P and T turn every price text into dashes; a null flag counts as valid.
		return "F".equals(tradeFlag) || "P".equals(tradeFlag) || "T".equals(tradeFlag);
	}

	@Override
	public int getItemType() {
		return GroupDetailAdapter.itemCode_exchange_record;
	}
}
