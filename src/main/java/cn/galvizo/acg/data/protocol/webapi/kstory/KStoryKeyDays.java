/*
 * Parses the key-day list. Each KeyStoryItem turns the server's numeric flag into a display name
 * taken from KSTORY_NAMES, and stores its trade date as an int. The item's index, costAvg,
 * dayZdFlag and pointDrawRect fields carry drawing data. The flag and tradeDate fields are
 * private, so JSON reaches them only through the annotated setters.
 */
package cn.galvizo.acg.data.protocol.webapi.kstory;

import android.graphics.RectF;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class KStoryKeyDays extends WebResponse {
	// 这个名称表和后台是一一对应的，不能出现空档期
	public static final String[] KSTORY_NAMES = {"当前", "龙虎榜", "业绩预告", "分红送转", "季报/年报", "振幅", "涨跌停", "限售解禁"};

	public LstKeyStory detail;

	public static class LstKeyStory {
		public List<KeyStoryItem> list;
	}

	public static class KeyStoryItem {
		public String name;
		public int index;
		public float costAvg;
		private int flag;   // 对应上面的表格index。跟Index是一一对应的。不是上面表格的顺序！ 0 是占位
		private int tradeDate;
		public int dayZdFlag = 1;
		public RectF pointDrawRect = new RectF();

		public int getFlag() {
			return this.flag;
		}

		public int getTradeDate() {
			return tradeDate;
		}

		public boolean isLhb() {
			return flag == 1;
		}

		@JSONField(name = "flag")
		public void setFlag(int flag) {
			// Valid flags are 1 to 7 for the eight-entry table; for example, a flag of 9 or -1
			// becomes 0, so the name becomes the first entry.
			if (flag < 1 || flag >= KSTORY_NAMES.length) {
				flag = 0; // 超出名称表范围时使用占位项
			}
			this.flag = flag;
			// name is derived here, which keeps it in step with the stored flag.
			this.name = KSTORY_NAMES[flag];
		}

		@JSONField(name = "tradeDate")
		public void setTradeDate(long tradeDate) {
			// The long timestamp is formatted as a day string and then parsed back to an int, so
			// getTradeDate returns that day-level int form.
			this.tradeDate = DataUtils.convertToInt(DateUtils.formatInfoDate(tradeDate, DateUtils.mFormatDay));
		}

		/**
		 * 只提供给用户做代码上的设置
		 *
		 * @param tradeDate
		 */
		public void setTradeDateUser(int tradeDate) {
			// No conversion happens here, so the caller must pass the same int day form that
			// setTradeDate produces.
			this.tradeDate = tradeDate;
		}
	}
}
