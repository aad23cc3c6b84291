/*
 * View model for a screen that edits price, change and limit alerts for one goods item. Callers
 * set goods; loadGoodsInfo refreshes its quote fields, and loadAlarm fetches stored conditions,
 * which fillConditions copies into the bound text fields and switches. saveAlarm reads those
 * fields back, scales the numbers into long values under fixed condition keys, and posts them as
 * one SET_ALARM request; deleteAlarm posts the same request type with no conditions. Every network
 * chain parses the protobuf envelope on the io scheduler, then moves to the main thread before
 * touching observable state or AlarmGoodsHelper. Every field is created in initData, so that must
 * run before any other method.
 */
package cn.galvizo.acg.act.alert;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.helper.AlarmGoodsHelper;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.ApiException;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse.Base_Response;
import nano.GetAlarmRequest.GetAlarm_Request;
import nano.GetAlarmResponse.GetAlarm_Response;
import nano.SetAlarmRequest.SetAlarm_Request;
import nano.SetAlarmResponse.SetAlarm_Response;

public class GoodsAlarmViewModel extends BaseViewModel {
	public ObservableField<Goods> goods;

	/**
	 * Text bound to the input; saveAlarm multiplies it by 10000 before sending, and fillConditions
	 * divides by 10000 when showing a stored value.
	 */
	public ObservableField<String> priceAbove;//股价预警条件 大于或等于
	public ObservableField<String> priceBelow;//股价预警条件 小于或等于
	/**
	 * Text bound to the input; scaled by 100 on save, so "5" is sent as 500.
	 */
	public ObservableField<String> changeAbove;//涨幅预警条件 大于或等于
	/**
	 * Entered as a positive number but sent negated: "3" is sent as -300, and fillConditions
	 * negates it back to show 3.
	 */
	public ObservableField<String> changeBelow;//涨幅预警条件 小于或等于

	public ObservableBoolean enablePriceAbove;
	public ObservableBoolean enablePriceBelow;
	public ObservableBoolean enableChangeAbove;
	public ObservableBoolean enableChangeBelow;
	public ObservableBoolean enableLimitUp;
	public ObservableBoolean enableLimitDown;

	/**
	 * Only set here in initData; nothing else in this class reads or changes it.
	 */
	public ObservableBoolean alarmEnabled;
	public ObservableBoolean hasAlarmData;
	/**
	 * True from the moment fillConditions applies server data until clearAlarmLoaded runs about
	 * one second later.
	 */
	public boolean alarmLoaded;

	/**
	 * Field ids passed to GoodsUtil.updateGoodsInfo; they decide which goods fields loadGoodsInfo
	 * refreshes.
	 */
	private final int[] goodsFields = {1, 0, 84, 85, 6, 106};

	/**
	 * Only parseSetAlarmResponse checks this code, turning it into ApiException(-1) with the
	 * server message, so saveAlarm reports it differently from other failures.
	 */
	private final int cancelErrorCode = -103;
	/**
	 * The condition keys are compile-time constants, which the switch in fillConditions needs for
	 * its case labels; a key built at runtime would not compile there.
	 */
	private final String keyPriceAbove = "6|>=";
	private final String keyPriceBelow = "6|<=";
	private final String keyChangeAbove = "85|>=";
	private final String keyChangeBelow = "85|<=";
	/**
	 * Constant concatenation, so the key equals "70|=1" and the next one equals "70|=-1".
	 */
	private final String keyLimitUp = "70|="+1;
	private final String keyLimitDown = "70|="+-1;

	@Override
	public void initData() {
		goods = new ObservableField<>();

		priceAbove = new ObservableField<>();
		priceBelow = new ObservableField<>();
		changeAbove = new ObservableField<>();
		changeBelow = new ObservableField<>();

		enablePriceAbove = new ObservableBoolean(false);
		enablePriceBelow = new ObservableBoolean(false);
		enableChangeAbove = new ObservableBoolean(false);
		enableChangeBelow = new ObservableBoolean(false);
		enableLimitUp = new ObservableBoolean(false);
		enableLimitDown = new ObservableBoolean(false);

		alarmEnabled = new ObservableBoolean(true);
		hasAlarmData = new ObservableBoolean(false);
		alarmLoaded = false;
	}

	/**
	 * Runs after a successful delete and drops the goods id from AlarmGoodsHelper.
	 */
	private void onAlarmSet(SetAlarm_Response response) throws Exception {
		AlarmGoodsHelper.removeAlarmGoodsId(goods.get().getGoodsId());
	}

	private void onAlarmLoaded(GetAlarm_Response response) throws Exception {
		// hasAlarmData becomes true whenever output is non-empty, even if no entry matches the
		// current goods id.
		if(null != response) {
			if (Util.isNotEmpty(response.output)) {
				hasAlarmData.set(true);

				for (GetAlarm_Response.Goods_Condition conditions : response.output) {
					// Each matching entry calls fillConditions, which clears all fields first, so
					// the last matching entry wins.
					if (conditions.getId() == goods.get().getGoodsId()) {
						fillConditions(conditions);
					}
				}
			}
		}
	}
	private void onGoodsLoaded(List<Goods> goodsInfos) throws Exception {
		// An empty list throws here, and RxJava passes that error to the subscriber's onError.
		goods.set(goodsInfos.get(0));
		// ObservableField.set skips notification when the reference is unchanged, so this forces
		// bindings to refresh even when the same object is returned.
		goods.notifyChange();
	}

	private ObservableSource<SetAlarm_Response> parseSetAlarmResponse(HttpRequest request) throws  Exception{
		try {
			Base_Response bs = Base_Response.parseFrom(request.getBody());
			// Code 0 unwraps the detail payload; any other code, or a parse failure, falls through
			// to the -200001 error below.
			if (bs.result.getCode() == 0) {
				return   Observable.just(SetAlarm_Response.parseFrom(bs.detail.getValue()));
			} else if (bs.result.getCode() == cancelErrorCode) {
				return Observable.error(new ApiException(-1, bs.result.getMsg()));
			}
		} catch (InvalidProtocolBufferNanoException e) {
			e.printStackTrace();
		}
		return Observable.error(new ApiException(-200001, "SetAlarm_Response error"));
	}



	public boolean hasAnyConditionEnabled() {
		return enableChangeAbove.get()
				|| enablePriceAbove.get()
				|| enableChangeBelow.get()
				|| enablePriceBelow.get()
				|| enableLimitUp.get()
				|| enableLimitDown.get();
	}

	public boolean isNotHkGoods(Goods goods) {
		// A null goods counts as not HK, so limit conditions are still allowed.
		return goods == null ? true : !DataUtils.isHK(goods.exchange, goods.category);
	}

	public void loadAlarm(Observer<ApiResult> observer) {

		// With no goods the observer is never subscribed and gets no callback.
		if (goods.get() == null) return;

		HttpRequest request = new HttpRequest<>();
		request.applyConfig(ProtocolIDs.Push.GET_ALARM);
		GetAlarm_Request pb = new GetAlarm_Request();
		pb.stock = new int[]{goods.get().getGoodsId()};
		pb.setProduct(4);
		pb.setToken(UserManager.getInstance().getToken());
		pb.setUser(UserManager.getInstance().getUserId()+"");
		request.setProtobufBody(pb);
		requestWithTag(request, AppContextHolder.get())
				.observeOn(Schedulers.io())
				.flatMap(httpResult -> {
					try {
						Base_Response b = Base_Response.parseFrom(httpResult.getBody());
						if (b.result.getCode() == 0) {
							return Observable.just(GetAlarm_Response.parseFrom(b.detail.getValue()));
						}
					} catch (InvalidProtocolBufferNanoException e) {
						e.printStackTrace();
					}
					return Observable.error(new ApiException(-200001, "GetAlarm_Response error"));
				})
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(alarmResponse->onAlarmLoaded(alarmResponse))
				.map(s -> {
					// The observer only gets a fixed success result; the loaded values reach the
					// UI through the observable fields set in onAlarmLoaded.
					ApiResult sr = new ApiResult();
					sr.code = 0;
					return sr;
				}).subscribe(observer);
	}


	public void loadGoodsInfo(Observer observer) {
		if (goods.get() == null) return;
		List<Goods> list = new ArrayList<>();
		list.add(goods.get());
		// Only the current goods is wrapped in the list, so onGoodsLoaded takes element 0 as its
		// refreshed copy.
		GoodsUtil.updateGoodsInfo(this, list, goodsFields, AppContextHolder.get())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(goodsList->onGoodsLoaded(goodsList)).subscribe(observer);
	}

	//上传告警条件接口
	public void saveAlarm(Observer<ApiResult> observer) {
		if (goods.get() == null) return;
		// Both this check and the empty check further down return without subscribing, so the
		// observer gets nothing.
		if (!hasAnyConditionEnabled()) return;

		SetAlarm_Request pb = new SetAlarm_Request();
		pb.setUser(UserManager.getInstance().getUserId()+"");
		pb.setToken(UserManager.getInstance().getToken());
		pb.setProduct(4);

		SetAlarm_Request.Goods_Condition stock = new SetAlarm_Request.Goods_Condition();
		stock.setId(goods.get().getGoodsId());

		List<SetAlarm_Request.Goods_Condition.Condition> cs = new ArrayList<>();
		//股价预警条件  大于或等于
		if (enablePriceAbove.get() && Util.isNotEmpty(priceAbove)) {
			try {
				// Example: "1.5" becomes 15000. The cast drops any fraction, and text that is not
				// a number throws, is caught, and leaves this condition out without stopping the
				// save.
				long value = (long)(10000* Double.valueOf(priceAbove.get()));
				SetAlarm_Request.Goods_Condition.Condition c = new SetAlarm_Request.Goods_Condition.Condition();
				c.setKey(keyPriceAbove);
				c.setValue(value);
				cs.add(c);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		//股价预警条件  小于或等于
		if (enablePriceBelow.get() && Util.isNotEmpty(priceBelow)) {
			try {
				long value = (long)(10000*Double.valueOf(priceBelow.get()));
				SetAlarm_Request.Goods_Condition.Condition c = new SetAlarm_Request.Goods_Condition.Condition();
				c.setKey(keyPriceBelow);
				c.setValue(value);
				cs.add(c);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		//涨幅预警条件 大于或等于
		if (enableChangeAbove.get() && Util.isNotEmpty(changeAbove)) {
			try {
				long value = (long)(100*Double.valueOf(changeAbove.get()));
				SetAlarm_Request.Goods_Condition.Condition c = new SetAlarm_Request.Goods_Condition.Condition();
				c.setKey(keyChangeAbove);
				c.setValue(value);
				cs.add(c);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		//涨幅预警条件 小于或等于
		if (enableChangeBelow.get() && Util.isNotEmpty(changeBelow)) {
			try {
				long value = (long)(-100*Double.valueOf(changeBelow.get()));
				SetAlarm_Request.Goods_Condition.Condition c = new SetAlarm_Request.Goods_Condition.Condition();
				c.setKey(keyChangeBelow);
				c.setValue(value);
				cs.add(c);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		//涨停 =1
		if (enableLimitUp.get() && isNotHkGoods(goods.get())) {
			SetAlarm_Request.Goods_Condition.Condition c = new SetAlarm_Request.Goods_Condition.Condition();
			c.setKey(keyLimitUp);
			c.setValue(1);
			cs.add(c);
		}
		//跌停 =-1
		if (enableLimitDown.get() && isNotHkGoods(goods.get())) {
			SetAlarm_Request.Goods_Condition.Condition c = new SetAlarm_Request.Goods_Condition.Condition();
			c.setKey(keyLimitDown);
			c.setValue(-1);
			cs.add(c);
		}
		// Reached when every enabled condition had empty or unparseable text, or only limit
		// switches were on for HK goods.
		if (Util.isEmpty(cs)) return;
		stock.cond = cs.toArray(new SetAlarm_Request.Goods_Condition.Condition[0]);
		pb.alarm = new SetAlarm_Request.Goods_Condition[]{stock};

		HttpRequest request = new HttpRequest<>();
		request.applyConfig(ProtocolIDs.Push.SET_ALARM);
		request.setProtobufBody(pb);
		requestWithTag(request, AppContextHolder.get())
				.observeOn(Schedulers.io())
				.flatMap(new Function<HttpRequest, ObservableSource<SetAlarm_Response>>() {
					@Override
					public ObservableSource<SetAlarm_Response> apply(HttpRequest httpResult) throws Exception {
						return parseSetAlarmResponse(httpResult);
					}
				})
				.map(st -> {
					ApiResult sr = new ApiResult();
					sr.code = 0;
					return sr;
				})
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(result -> onAlarmSaved(result)).subscribe(observer);
	}

	public void deleteAlarm(Observer<SetAlarm_Response> observer) {
		if (goods.get() == null) return;

		SetAlarm_Request pb = new SetAlarm_Request();
		pb.setUser(UserManager.getInstance().getUserId()+"");
		pb.setToken(UserManager.getInstance().getToken());
		pb.setProduct(4);
		// The single entry carries only the goods id and leaves cond unset, unlike saveAlarm,
		// which fills cond.
		pb.alarm = new SetAlarm_Request.Goods_Condition[1];

		SetAlarm_Request.Goods_Condition stock = new SetAlarm_Request.Goods_Condition();
		stock.setId(goods.get().getGoodsId());
		pb.alarm[0] = stock;

		HttpRequest request = new HttpRequest<>();
		request.applyConfig(ProtocolIDs.Push.SET_ALARM);
		request.setProtobufBody(pb);
		requestWithTag(request, AppContextHolder.get()).observeOn(Schedulers.io())
				.flatMap(still->{
					try {
						Base_Response bs = Base_Response.parseFrom(still.getBody());
						// Same unwrapping as loadAlarm; -103 is not treated specially here either.
						if (bs.result.getCode() == 0) {
							return Observable.just(SetAlarm_Response.parseFrom(bs.detail.getValue()));
						}
					} catch (InvalidProtocolBufferNanoException e) {
						e.printStackTrace();
					}
					return Observable.error(new ApiException(-200001, "deleteAlarm SetAlarm_Response error"));
				}).observeOn(AndroidSchedulers.mainThread())
				.doOnNext(response -> onAlarmSet(response)).subscribe(observer);
	}

	private void onAlarmSaved(ApiResult result) throws Exception {
		// Records the goods id in AlarmGoodsHelper only when goods is still set.
		if (goods.get() == null) return;
		AlarmGoodsHelper.addAlarmGoodsId(goods.get().getGoodsId());
	}

	public void fillConditions(GetAlarm_Response.Goods_Condition conditions) {
		// Every field is cleared before the checks below, so an early return leaves the form empty
		// and all switches off.
		priceAbove.set("");
		priceBelow.set("");
		changeAbove.set("");
		changeBelow.set("");

		enablePriceAbove.set(false);
		enablePriceBelow.set(false);
		enableChangeAbove.set(false);
		enableChangeBelow.set(false);
		enableLimitUp.set(false);
		enableLimitDown.set(false);

		if (goods.get() == null) return;
		if (conditions.getId() != goods.get().getGoodsId()) return;
		// alarmLoaded stays false when there are no conditions, because the flag is only set after
		// this check.
		if (Util.isEmpty(conditions.cond)) return;

		alarmLoaded = true;
		for (GetAlarm_Response.Goods_Condition.Condition c : conditions.cond) {
			String key = c.getKey();
			switch (key) {
				// Unknown keys match no case and are ignored.
				case keyPriceAbove:
					enablePriceAbove.set(true);
					// HK goods are shown with mDecimalFormat3 and others with mDecimalFormat2;
					// both divide by 10000, so 15000 shows as 1.5 in the chosen format.
					if (goods.get() != null && DataUtils.isHK(goods.get().exchange, goods.get().category)) {
						priceAbove.set(DataUtils.mDecimalFormat3.format(c.getValue()/10000d));
					}else {
						priceAbove.set(DataUtils.mDecimalFormat2.format(c.getValue()/10000d));
					}
					break;
				case keyPriceBelow:
					enablePriceBelow.set(true);
					if (goods.get() != null && DataUtils.isHK(goods.get().exchange, goods.get().category)) {
						priceBelow.set(DataUtils.mDecimalFormat3.format(c.getValue()/10000d));
					}else {
						priceBelow.set(DataUtils.mDecimalFormat2.format(c.getValue()/10000d));
					}
					break;
				case keyChangeAbove:
					enableChangeAbove.set(true);
					changeAbove.set(DataUtils.mDecimalFormat2.format(c.getValue() / 100d));
					break;
				case keyChangeBelow:
					enableChangeBelow.set(true);
					// Unary minus binds before division, so a stored -300 becomes 300 / 100 = 3
					// and shows as positive.
					changeBelow.set(DataUtils.mDecimalFormat2.format(-c.getValue() / 100d));
					break;
				case keyLimitUp:
					enableLimitUp.set(true);
					break;
				case keyLimitDown:
					enableLimitDown.set(true);
					break;
			}
		}
		//延时清除回显标记
		AndroidSchedulers.mainThread().scheduleDirect(()->clearAlarmLoaded(), 1000, TimeUnit.MILLISECONDS);
	}

	private void clearAlarmLoaded() {
		alarmLoaded = false;
	}
}
