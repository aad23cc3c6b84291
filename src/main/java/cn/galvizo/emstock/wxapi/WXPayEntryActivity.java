/*
 * Receives WeChat Pay results. onCreate shows a result layout and creates its own IWXAPI to handle
 * the launching intent, and onResp converts the response into a PayResultEvent posted on RxBus
 * before closing.
 */
package cn.galvizo.emstock.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.pay.TradeStatus;

import cn.galvizo.acg.helper.rxbus.PayResultEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.emstock.R;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pluginapp_pay_result);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent pointing at the newest intent before handing it to the SDK.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp != null) {
			// Only errCode 0 counts as success; every other code, including a user cancel, is
			// posted as FAIL.
			PayResultEvent event = new PayResultEvent(resp.errCode == 0 ?
					TradeStatus.SUCCESS : TradeStatus.FAIL);
			RxBus.getInstance().post(event);
		}
		finish();
	}
}
