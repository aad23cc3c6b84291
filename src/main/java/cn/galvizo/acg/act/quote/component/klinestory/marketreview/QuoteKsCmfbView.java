/*
 * CmfbView variant that takes its text height from the qb_px_22 dimension and uses 7 Y-axis rows;
 * every other behaviour comes from the base class.
 */
package cn.galvizo.acg.act.quote.component.klinestory.marketreview;

import android.content.Context;
import android.util.AttributeSet;

import cn.galvizo.acg.act.quote.cmfb.chart.CmfbView;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;

public class QuoteKsCmfbView extends CmfbView {

	public QuoteKsCmfbView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public QuoteKsCmfbView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected int getTextHeight() {
		return ResUtil.getRDimensionPixelSize(R.dimen.qb_px_22);
	}

	@Override
	protected int getYXisRowsCount() {
		return 7;
	}


}
