/*
 * Builds a tablet menu bar from an inflated layout and sends its icon taps to one shared listener,
 * which tells the icons apart by identity. Most icons start an activity through a fixed intent
 * action with a page id in the extras, and the exit icon logs out and destroys the shared
 * TradeView instance. The constructor taking attributes builds the view at once, while the
 * context-only constructor leaves applyStyle to the caller. clickListener relies on applyStyle
 * having filled the icon fields first.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvizo.trade.common.TradeLayoutIds;
import com.galvizo.trade.common.TradeViewIds;

import app.web.TradeView;

public class EmClassPadMenu extends EmBaseCtrl {

	LayoutInflater inflater = null;

	LinearLayout rootLayout = null;
	LinearLayout contentLayout = null;

	ImageView iconZxg = null;
	ImageView iconPlaceholder = null;
	ImageView iconInfo = null;
	ImageView iconDiagnosis = null;
	ImageView iconZnxg = null;
	ImageView iconSystem = null;
	ImageView iconLogo = null;
	ImageView iconHome = null;
	ImageView iconMarket = null;

	ImageView iconParams = null;
	ImageView iconLogout = null;

	public EmClassPadMenu(Context context) {
		super(context);
	}

	/**
	 * Starts the activity registered for the fixed action, passing pageId under the key "id";
	 * FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance of it in the task.
	 */
	public void openStockActivity(String pageName, String pageId) {
		try {

			Intent intent = new Intent();

			intent.setAction("cn.galvizo.pad.CStock");

			Bundle bundle = new Bundle();
			bundle.putString("id", pageId);

			intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			TradeView.instance.getContext().startActivity(intent);
		} catch (Exception e) {
			String msg = "未找到[ACTION = " + TradeView.instance.pendingCommand + "]的应用，请确认是否已经正确安装！";

			TradeView.loginErrorManager.showDialog("系统提示", msg + "\n" + e.getMessage(),
					"确定");
		}
	}

	/**
	 * Splits a fixed parameter string on '*' into key=value pairs and puts each into a local
	 * bundle; segments without '=' are skipped, and "id=44" gives key "id" and value "44".
	 */
	public void openParamsPage() {
		String url = "id=44*key=value";

		String[] params = url.split("\\*");
		if (params != null) {
			if (params.length > 0) {
				Bundle bundle = new Bundle();

				for (int i = 0; i < params.length; i++) {
					String param = params[i];
					int pos = param.indexOf("=");

					if (pos == -1) {
						continue;
					}

					// Only the first '=' splits the pair, so a value may itself contain '='.
					String key = param.substring(0, pos);
					String value = param.substring(pos + 1);

					bundle.putString(key, value);
				}
			}
		}
	}

	/**
	 * 创建样式
	 */
	@Override
	public void applyStyle() {
		// Inflates the menu layout, fills this control with it and wires each icon to
		// clickListener; a view missing from the layout makes findViewById return null, and
		// setOnClickListener then throws.
		LinearLayout.LayoutParams params = null;

		// 初始化
		params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		this.setLayoutParams(params);

		inflater = LayoutInflater.from(getContext());
		rootLayout = (LinearLayout) inflater.inflate(
				TradeLayoutIds.getPadMenubar(getContext()), null);

		rootLayout.setLayoutParams(params);

		contentLayout = (LinearLayout) rootLayout.findViewById(TradeViewIds.getFrameUpC1(getContext()));

		iconHome = (ImageView) rootLayout.findViewById(TradeViewIds.getMenubarHome(getContext()));
		iconZxg = (ImageView) rootLayout.findViewById(TradeViewIds.getMenubarZxg(getContext()));
		iconPlaceholder = (ImageView) rootLayout.findViewById(TradeViewIds.getMenubarTrade(getContext()));
		iconInfo = (ImageView) rootLayout.findViewById(TradeViewIds.getMenubarInfo(getContext()));
		iconDiagnosis = (ImageView) rootLayout.findViewById(TradeViewIds.getMenubarDiagnosis(getContext()));
		iconZnxg = (ImageView) rootLayout.findViewById(TradeViewIds.getMenubarZnxg(getContext()));
		iconSystem = (ImageView) rootLayout.findViewById(TradeViewIds.getMenubarSystem(getContext()));
		iconLogo = (ImageView) rootLayout.findViewById(TradeViewIds.getTitleLogo(getContext()));
		iconLogout = (ImageView) rootLayout.findViewById(TradeViewIds.getTitleExit(getContext()));
		iconParams = (ImageView) rootLayout.findViewById(TradeViewIds.getTitleCxgp(getContext()));
		iconMarket = (ImageView) rootLayout.findViewById(TradeViewIds.getMenubarMarket(getContext()));

		iconZxg.setOnClickListener(clickListener);
		iconPlaceholder.setOnClickListener(clickListener);
		iconInfo.setOnClickListener(clickListener);
		iconDiagnosis.setOnClickListener(clickListener);
		iconZnxg.setOnClickListener(clickListener);
		iconLogo.setOnClickListener(clickListener);
		iconSystem.setOnClickListener(clickListener);
		iconLogout.setOnClickListener(clickListener);
		iconParams.setOnClickListener(clickListener);
		iconHome.setOnClickListener(clickListener);
		iconMarket.setOnClickListener(clickListener);
		final LinearLayout.LayoutParams weightParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// When the scale factor exceeds 8, the content area gets weight 2.2 inside its parent.
		if (TradeView.scaleFactor > 8) {
			weightParams.weight = (float) 2.2;
			contentLayout.setLayoutParams(weightParams);

		}

		this.addView(rootLayout);
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Identity comparison works because each icon field holds the exact view given this
			// listener; the trade icon's branch does nothing.
			if (v == iconLogo) {
				openStockActivity("98", "98");
			} else if (v == iconHome) {
				openStockActivity("90", "90");
			} else if (v == iconZxg) {
				openStockActivity("9901", "9901");
			} else if (v == iconMarket) {
				openStockActivity("91", "91");
			} else if (v == iconPlaceholder) {

			} else if (v == iconInfo) {
				openStockActivity("95", "95");
			} else if (v == iconDiagnosis) {
				openStockActivity("96", "96");
			} else if (v == iconZnxg) {
				openStockActivity("97", "97");
			} else if (v == iconSystem) {
				openStockActivity("9905", "9905");
			} else if (v == iconLogout) {
				// 返回首页
				TradeView.instance.logout();

				// The instance is destroyed only after logout, which still uses it.
				TradeView.destroyInstance();
			} else if (v == iconParams) {
				openParamsPage();
			}
		}
	};

	public EmClassPadMenu(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Building in this constructor makes the control complete as soon as it is inflated from
		// XML.
		applyStyle();
	}
}
