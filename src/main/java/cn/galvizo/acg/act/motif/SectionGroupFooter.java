/*
 * Footer row whose text depends on type: 1 shows total position with the value highlighted, and 2
 * shows a view-more prompt.
 */
package cn.galvizo.acg.act.motif;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;

public class SectionGroupFooter extends GroupDetailListSectionImpl {
	public int type = -1;
	private String text = "";

	public SpannableString buildText() {
		SpannableString ss = new SpannableString(text);
		if (type == 1) {
			// Colors everything after the first colon; in the type 1 text the colon sits at index
			// 3, so coloring starts at 4. A missing colon, or one at index 0, leaves the text
			// plain.
			int pos = text.indexOf(":");
			if (pos > 0) {
				ss.setSpan(new ForegroundColorSpan(ThemeUtil.getTheme().highlightColor), pos + 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}

		return ss;
	}

	public String updateText(int type, int holdSpace) {
		// Any other type is stored, but the previous text is kept.
		this.type = type;
		if (type == 1) {
			this.text = String.format("总仓位: %s", DataUtils.formatZDF(holdSpace, DataUtils.mDecimalFormat));
		} else if (type == 2) {
			this.text = "查看更多";
		}
		return "";
	}

	@Override
	public int getItemType() {
		return GroupDetailAdapter.itemCode_footer;
	}
}
