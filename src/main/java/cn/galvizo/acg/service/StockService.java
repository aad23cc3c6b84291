/*
 * Runs the app's background upkeep as an Android service: incremental updates of the local goods
 * code table, server time and trade-status sync, guest or token re-login polling, a 25-second
 * heartbeat that tracks server reachability, watchlist sync, simulated-account refresh and
 * analytics upload. Every task is an RxJava subscription whose Disposable sits in its own field,
 * and most start methods test or dispose that field first so a task does not stack on itself.
 * Other code reaches the service through static helpers that look up the LocalBinder stored on
 * EMApplication. When no binder is stored, most helpers do nothing, while startAndBind and
 * startReLoginService bind first and store the binder once connected. initServices, from
 * onStartCommand or the first bind, starts the task set, and onDestroy disposes it and closes the
 * goods database helper.
 */
package cn.galvizo.acg.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.act.trade.TradeHelper;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.config.CommonConfig;
import cn.galvizo.acg.data.config.DynamicConfig;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.helper.StudyProgressCache;
import cn.galvizo.acg.helper.LoginManager;
import cn.galvizo.acg.helper.ad.BootAdManager;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.helper.callback.GoodsDbHelper;
import cn.galvizo.acg.helper.callback.GoodsTypeUtil;
import cn.galvizo.acg.helper.JniSoUpdater;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.trend.NetworkMonitor;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.EMApplication;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.PinyinConverter;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import org.reactivestreams.Subscription;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse;
import nano.CodeListUpdateRequest;
import nano.CodeListUpdateResponse;
import nano.TimeStatusRequest;
import nano.TimeStatusResponse;

/**
 * A service that is both started and bound. Its state lives only in the instance fields below and
 * in globals of DataModule, DateUtils and NetworkMonitor that other screens read.
 */
public class StockService extends Service {

	/**
	 * The Disposable fields hold running task subscriptions. The stop methods dispose them and
	 * reset them to null, and the start guards read null or disposed as "not running".
	 */
	private Disposable dbUpdateDisposable;
	private Disposable timeStatusDisposable;
	private Disposable reLoginDisposable;
	private Disposable reLoginIntervalDisposable;
	private Disposable timeStatusPollDisposable;
	private Disposable heartbeatDisposable;
	private Disposable logFlushDisposable;
	private Disposable accountDisposable;
	private Disposable accountInfoDisposable;
	private Disposable uploadDisposable;
	private Disposable saveEventDisposable;
	private Disposable dynamicStatusDisposable;
	private Disposable miscDisposable;
	private Disposable optionalSyncDisposable;
	private Disposable optionalGoodsDisposable;
	private Disposable tradeDisposable;
	private Disposable quoteDisposable;
	private Disposable loginStatusDisposable;
	private Disposable serviceStatusDisposable;
	private Disposable jniSoCheckDisposable;
	/**
	 * Reactive Streams handle cancelled by cancelSubscription during onDestroy.
	 */
	private Subscription subscription;

	/**
	 * Created lazily in onBind, so every bind returns the same LocalBinder.
	 */
	private LocalBinder binder;
	/**
	 * Limits the quotation-failure toast to one per heartbeat run. startHeartbeatTimer resets it
	 * when it starts a new timer.
	 */
	private boolean serverFailNotified = false;

	/**
	 * Blocks overlapping code-table updates. It is set in startDbUpdate and cleared in both onNext
	 * and onError of requestUpdate.
	 */
	private boolean dbUpdating = false;

	/**
	 * Cancels any in-flight login request, then starts an 8-second poll of periodicLoginCheck on
	 * the io scheduler, but only if no poll runs yet and the user has no login type. The poll ends
	 * itself once periodicLoginCheck sees a login type.
	 */
	private void startReLoginTimerInterval(boolean isFirstRunEnd) {
		stopReLogin();
		if (reLoginIntervalDisposable == null && !UserManager.getInstance().hasLoginType()) {
			// isFirstRunEnd picks the first delay. With false the ticks fire at 0, 8, 16 s and so
			// on. With true they fire at 8, 16 s and so on, so nothing runs at once.
			Observable.interval(isFirstRunEnd ? 8 : 0, 8, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
					.observeOn(Schedulers.io())
					.subscribe(new Observer<Long>() {
						@Override
						public void onSubscribe(Disposable d) {
							reLoginIntervalDisposable = d;
						}

						@Override
						public void onNext(Long o) {
							periodicLoginCheck();
						}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onComplete() {

						}
					});
		} else {
			Logger.log("sky-doLogin", "reLoginIntervalSubscription != null || UserInfo.getInstance().isLogin()");
		}
	}

	/**
	 * Copies the stored database version into the global before deciding. An update runs only for
	 * a non-zero version and only when none is already in flight. The time-status request is
	 * restarted in every case.
	 */
	private void startDbUpdate() {
		DataModule.G_DATABASE_VERNUMBER = DbHelperHolder.getInstance().getHelper().readVersion();

		// With version 0 no code-table request is sent at all, and only the time-status part below
		// runs.
		if (DataModule.G_DATABASE_VERNUMBER != 0) {

			if (dbUpdating) return;


			dbUpdating = true;
			// The flag is set before the request starts, so a second call arriving during the
			// request returns at the guard above.
			stopDbUpdate();
			requestUpdate();
		}

		// The previous time-status request is disposed before a new one starts, so only one is
		// referenced by timeStatusDisposable.
		stopTimeStatusRequest();
		requestTimeStatus();

	}

	/**
	 * 请求更新数据库
	 */
	private void requestUpdate() {

		Logger.log("sky db->curSQLiteDate" + DataModule.G_DATABASE_VERNUMBER);
		// Reads the version again so the request carries the value on disk at send time.
		DataModule.G_DATABASE_VERNUMBER = DbHelperHolder.getInstance().getHelper().readVersion();
		HttpRequest request = new HttpRequest();
		CodeListUpdateRequest.CodeListUpdate_Request updateRequest = new CodeListUpdateRequest.CodeListUpdate_Request();
		// Asks the server for every change after this version, with the size limit set to 99999.
		updateRequest.setLastVersion(DataModule.G_DATABASE_VERNUMBER);
		updateRequest.setSizeLimit(99999);
		request.applyConfig(ProtocolIDs.Normal.GoodsTable);
		request.setProtobufBody(updateRequest);
		request.setContentType("application/x-protobuf-v3");

		// The reply is parsed and written to the database on the computation scheduler by
		// requestUpdateComplete. An exception it throws reaches onError, which also clears
		// dbUpdating, so a failed update does not block later ones.
		RequestBuilder.requestBusiness(request, System.currentTimeMillis() + "").observeOn(Schedulers.computation())
				.map(reply -> requestUpdateComplete(reply))
				.observeOn(Schedulers.io()).
				subscribe(new Observer<ApiResult>() {
					@Override
					public void onNext(ApiResult value) {
						dbUpdating = false;
					}

					@Override
					public void onError(Throwable e) {
						dbUpdating = false;
						Logger.log("sky db error:" + e.getMessage());

					}

					@Override
					public void onSubscribe(Disposable d) {
						dbUpdateDisposable = d;
					}

					@Override
					public void onComplete() {

					}
				});

	}

	/**
	 * Unwraps the Base_Response envelope. On code 0 it parses the detail as a code-list update,
	 * turns flag -1 entries into deletions and flag 1 entries into insertions, ignores other
	 * flags, and applies both lists plus the new version in one transaction. It returns code 0 on
	 * success, the server's code and message on a server error, and -1 with a message on a
	 * protobuf parse failure. Other exceptions propagate to the caller's onError.
	 */
	private ApiResult requestUpdateComplete(HttpRequest request) throws Exception {
		byte[] body = request.getBody();
		ApiResult result = new ApiResult();
		try {
			BaseResponse.Base_Response base = BaseResponse.Base_Response.parseFrom(body);
			if (base.result.getCode() == 0) {
				CodeListUpdateResponse.CodeListUpdate_Response response = CodeListUpdateResponse.CodeListUpdate_Response.parseFrom(base.detail.getValue());
				final int newversion = response.getFinalVersion();
				CodeListUpdateResponse.CodeListUpdate_Response.CodeList[] updates = response.updateList;
				// An empty update list leaves the stored version unchanged and still returns code
				// 0.
				if (updates.length > 0) {
					Vector dels = new Vector();
					Vector adds = new Vector();

					for (CodeListUpdateResponse.CodeListUpdate_Response.CodeList update : updates) {
						GoodsDbHelper.GoodsRow row;
						// Deletion rows carry only goodId; no other field is filled for them.
						if (update.getFlag() == -1) {

							row = new GoodsDbHelper.GoodsRow();
							row.goodId = update.getStockCode();
							Logger.log("sky db->dels.stockcode:" + update.getStockCode());
							dels.add(row);
						} else if (update.getFlag() == 1) {
							row = new GoodsDbHelper.GoodsRow();
							// The name's abbreviation variants are joined with commas and no
							// trailing comma. For example ["pa","pf"] gives "pa,pf", a single
							// variant gives it alone, and an empty array gives "".
							String[] res = PinyinConverter.toAbbrVariants(update.getStockName());
							StringBuilder abbrBuilder = new StringBuilder();
							int count = res.length;
							for (int i = 0; i < count; ++i) {
								if (i == count - 1) {
									abbrBuilder.append(res[i]);
								} else {
									abbrBuilder.append(res[i]).append(",");
								}
							}
							row.name = update.getStockName();
							row.formatName = GoodsTypeUtil.normalizeSearchText(update.getStockName());
							row.goodId = update.getStockCode();
							row.code = update.getCodeName();
							row.exchange = update.getExchange();
							row.category = update.getCategory();
							row.version = update.getVersion();
							String searchKeys = abbrBuilder.toString();
							// The lowercased code is appended as one more search key unless the
							// entry is on exchange 0 with category bit 4096. For example keys "pa"
							// and code "ABC" give "pa,abc". With no abbreviation variants the
							// result starts with a comma, as in ",abc".
							boolean excludeCodeName = update.getExchange() == 0 && DataUtils.isCategory(row.category, 4096L);
							if (!excludeCodeName && !TextUtils.isEmpty(row.code)) {
								searchKeys = searchKeys + "," + row.code.toLowerCase();
							}

							row.pinyin = searchKeys;
							row.tradeSession = update.getTradeSession();
							row.weight = GoodsTypeUtil.getSectorType(update.getExchange(), update.getCategory());
							Logger.log("sky db->adds.stockcode(goodsid):" + update.getStockCode() + " 名称: " + update.getStockName());
							adds.add(row);
						}
					}

					Logger.log("sky db,addSize:" + adds.size() + " delSize: " + dels.size());
					// If the writable database cannot be opened, the failure is only logged and
					// code 0 is returned without applying anything. The stored version stays old,
					// so the next update asks again from the same point.
					SQLiteDatabase db = null;
					try {
						db = DbHelperHolder.getInstance().getHelper().getWritableDatabase();
					} catch (Exception e) {
						Logger.log("sky db, Unable to get dataBase for " + e.getMessage());
					}

					if (db == null) {
						Logger.log("sky db, db == null ,return");
						result.code = 0;
						return result;
					}

					// Deletions, insertions and the version write share one transaction.
					db.beginTransaction();

					try {
						DbHelperHolder.getInstance().getHelper().deleteGoods(db, dels);
						DbHelperHolder.getInstance().getHelper().insertGoods(db, adds);
						db.setVersion(newversion);
						// If any step above throws, this line is skipped, endTransaction rolls
						// everything back, and the global version keeps its old value.
						db.setTransactionSuccessful();
						DataModule.G_DATABASE_VERNUMBER = newversion;
					} catch (Exception e) {
						Logger.log("sky db, control dataBase fail:" + e.getMessage());
					} finally {
						db.endTransaction();
						Logger.log("sky db, control dataBase success ");
					}
				}

				result.code = 0;
			} else {

				// The server's non-zero code and message are copied through unchanged.
				result.code = base.result.getCode();
				result.message = base.result.getMsg();
			}
		} catch (InvalidProtocolBufferNanoException e) {
			result.code = -1;
			result.message = "码表pb包解析失败";
		}

		return result;
	}

	/**
	 * Sends one login attempt. It needs a network and the app in the foreground, and does nothing
	 * while an earlier attempt is still live. With no stored token it logs in by device as a
	 * guest; otherwise it re-logs in with uid, token and token type. On code 0 it calls
	 * onLoginSuccess with true for a guest login and false for a re-login.
	 */
	private void doLogin() {
		Logger.log("sky-doLogin", "stockservice requestReLogin 0");
		if (!NetworkMonitor.isNetworkAvailable() || !DataModule.G_APP_IS_ACTIVE_FOREGROUND) {
			Logger.log("sky-doLogin", "stockservice requestReLogin 1");
			return;
		}

		// A live reLoginDisposable means a request is still pending, so 8-second ticks that arrive
		// meanwhile are skipped rather than queued.
		if (reLoginDisposable != null && !reLoginDisposable.isDisposed()) {
			Logger.log("sky-doLogin", "stockservice requestReLogin 2");
			return;
		}
		// The request id is the current time in milliseconds, as text.
		String requestID = System.currentTimeMillis() + "";
		UserManager user = UserManager.getInstance();
		if (TextUtils.isEmpty(user.getToken())) {

			LoginManager.loginByDevice(requestID).observeOn(Schedulers.io()).subscribe(new Observer<ApiResult>() {
				@Override
				public void onSubscribe(Disposable d) {
					reLoginDisposable = d;
				}

				@Override
				public void onNext(ApiResult apiResult) {
					if (apiResult.code == 0) {
						Logger.log("login_log", "[OK] 游客登录成功");
						LoginManager.onLoginSuccess(true);
					} else {
						Logger.log("login_log", "[ERR] 游客登录失败");
					}
				}

				@Override
				public void onError(Throwable e) {
					Logger.log("login_log", "[ERR] 游客登录失败");
					e.printStackTrace();
				}

				@Override
				public void onComplete() {

				}
			});
		} else {

			LoginManager.reLogin(user.getUid(), user.getToken(), user.getTokenType(), requestID).observeOn(Schedulers.io()).subscribe(new Observer<ApiResult>() {
				@Override
				public void onSubscribe(Disposable d) {
					reLoginDisposable = d;
				}

				@Override
				public void onNext(ApiResult apiResult) {

					// Code -501 is logged apart from other failures, and none of the failure paths
					// retry here. The next poll tick tries again.
					if (apiResult.code == -501) {
						Logger.log("login_log", "空数据异常");
					} else if (apiResult.code == 0) {
						Logger.log("login_log", "[OK] 重登录并获取信息成功");
						LoginManager.onLoginSuccess(false);
					} else {
						Logger.log("login_log", "[ERR] 重登录或获取信息失败");
					}
				}

				@Override
				public void onError(Throwable e) {

					e.printStackTrace();
					Logger.log("login_log", "[ERR] 重登录或获取信息失败");
				}

				@Override
				public void onComplete() {

				}
			});
		}
	}

	/**
	 * Runs on each re-login poll tick. Once the user has a login type, it stops both the poll and
	 * any in-flight request, which ends the loop.
	 */
	private void periodicLoginCheck() {
		UserManager user = UserManager.getInstance();
		if (user.hasLoginType()) {
			stopReLoginTasks();
		} else {
			doLogin();
		}
	}

	/**
	 * Re-logs in a user who already has a login type when the last stored login is at least
	 * 1800000 ms (30 minutes) old. For example, 20 minutes returns early and 45 minutes calls
	 * doLogin. A missing key reads as 0, which gives a huge lapse and so a login. Math.abs makes a
	 * stored time in the future count by its distance too.
	 */
	private void reLoginIfExpired() {
		if (!UserManager.getInstance().hasLoginType()) return;
		long cacheTime = Util.getDBHelper().getLong("key_last_login_time", 0L);
		long timeLapse = Math.abs(System.currentTimeMillis() - cacheTime);
		if (timeLapse < 1800000L) return;
		doLogin();
	}

	/**
	 * Starts the event-record save only when the field is null. Since completion does not clear
	 * it, only stopSaveEvent enables another run.
	 */
	private void saveEventRecord() {

		if (saveEventDisposable != null) return;

		AnalysisUtil.saveEventRecord2File(5).subscribe(new Observer<Integer>() {
			@Override
			public void onSubscribe(Disposable d) {
				saveEventDisposable = d;
			}

			@Override
			public void onNext(Integer integer) {

			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onComplete() {

			}
		});
	}

	/**
	 * Starts a checkServerTime poll at 0 s and then every 25 s, unless a live one exists. It
	 * resets serverFailNotified so this run can show the failure toast once.
	 */
	private void startHeartbeatTimer() {
		if (heartbeatDisposable == null || heartbeatDisposable.isDisposed()) {
			serverFailNotified = false;
			Observable.interval(0, 25, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
					.subscribe(new Observer<Long>() {
						@Override
						public void onSubscribe(Disposable d) {
							heartbeatDisposable = d;
						}

						@Override
						public void onNext(Long aLong) {
							checkServerTime();
						}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onComplete() {

						}
					});
		}
	}

	/**
	 * Disposes any pending watchlist request, then returns if the user has no login type or the
	 * watchlist already synced. Otherwise it calls syncOptionalGoods every 5 minutes, the first
	 * time after 5 minutes, until a successful sync calls endSyncTasks.
	 */
	private void startOptionalSyncTimer() {
		stopOptionalSyncRequest();

		if (!UserManager.getInstance().hasLoginType()) return;


		if (OptionGoodsManager.getInstance().isSyncSuccess()) {
			return;
		}

		if (optionalSyncDisposable == null || optionalSyncDisposable.isDisposed()) {
			Observable.interval(5, 5, TimeUnit.MINUTES).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
					.subscribe(new Observer<Long>() {
						@Override
						public void onSubscribe(Disposable d) {
							optionalSyncDisposable = d;
						}

						@Override
						public void onNext(Long aLong) {
							syncOptionalGoods();
						}

						@Override
						public void onError(Throwable e) {
						}

						@Override
						public void onComplete() {

						}
					});
		}
	}

	/**
	 * Calls LoginManager.initSimulateAccount after 3 minutes and then every 10 minutes. A non-null
	 * field blocks a restart until stopLogFlush clears it.
	 */
	private void startLogFlush() {
		if (logFlushDisposable != null) return;
		Observable.interval(3, 10, TimeUnit.MINUTES).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
				.subscribe(new Observer<Long>() {
					@Override
					public void onSubscribe(Disposable d) {
						logFlushDisposable = d;
					}

					@Override
					public void onNext(Long aLong) {
						LoginManager.initSimulateAccount();
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Calls syncTradeState every 5 minutes, the first time after 5 minutes, unless a live timer
	 * exists.
	 */
	private void startDynamicStatusTimer() {
		if (dynamicStatusDisposable == null || dynamicStatusDisposable.isDisposed()) {
			Observable.interval(5, 5, TimeUnit.MINUTES).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
					.subscribe(new Observer<Long>() {
						@Override
						public void onSubscribe(Disposable d) {
							dynamicStatusDisposable = d;
						}

						@Override
						public void onNext(Long aLong) {
							syncTradeState();
						}

						@Override
						public void onError(Throwable e) {
						}

						@Override
						public void onComplete() {

						}
					});
		}
	}

	/**
	 * Full start-up order: dynamic config, code-table and time-status requests, re-login poll with
	 * an immediate first tick, heartbeat, the 3/10-minute timer, event record, boot ad, config
	 * file, the delayed so check and the 5-minute trade timer. onStartCommand and startAndBind
	 * both call it, and the guards in the individual start methods absorb most repeats.
	 */
	private void initServices() {
		DynamicConfig.getInstance().loadConfigInfo();
		startDbUpdate();
		startReLoginTimerInterval(false);
		startHeartbeatTimer();
		startLogFlush();
		saveEventRecord();
		BootAdManager.getInstance().requestBootAd();
		CommonConfig.getInstance().updateConfigFile();
		startCheckJNISoUpdate();
		startDynamicStatusTimer();
	}

	/**
	 * Stops both the in-flight watchlist request and its 5-minute timer.
	 */
	private void endSyncTasks() {
		stopOptionalSyncRequest();
		stopOptionalSync();
	}

	/**
	 * With no binder stored, it binds with BIND_AUTO_CREATE and, once connected, runs initServices
	 * and stores the binder. Until that callback runs, the static helpers below still see null and
	 * do nothing. A binder of any other type is ignored and not stored.
	 */
	public static void startAndBind() {
		if (EMApplication.getInstance().getStockServiceConnection() == null) {
			Intent intent = new Intent(EMApplication.getInstance(), StockService.class);
			EMApplication.getInstance().bindService(intent, new ServiceConnection() {
				@Override
				public void onServiceConnected(ComponentName name, IBinder service) {
					if (service instanceof LocalBinder) {
						LocalBinder localBinder = (LocalBinder) service;
						localBinder.initServices();
						EMApplication.getInstance().setStockServiceConnection(localBinder);
					}
				}

				@Override
				public void onServiceDisconnected(ComponentName name) {

				}
			}, BIND_AUTO_CREATE);
		} else {
			// When already bound, only initServices runs again.
			EMApplication.getInstance().getStockServiceConnection().initServices();
		}
	}

	private void stopReLoginTasks() {
		stopReLogin();
		stopReLoginInterval();
	}

	/**
	 * One heartbeat tick. It disposes the previous tick's request if still held and asks for time
	 * status of goods id 1. On code 0 it refreshes the global clock gap, trade state, server
	 * timestamp, market day and market timestamp. A code-0 result marks the network available and
	 * online; a non-zero code or a stream error goes to onServerCheckFailed.
	 */
	private void checkServerTime() {

		if (timeStatusPollDisposable != null) timeStatusPollDisposable.dispose();

		TimeStatusRequest.TimeStatus_Request timeRequest = new TimeStatusRequest.TimeStatus_Request();
		timeRequest.setGoodsId(1);
		HttpRequest httpRequest = new HttpRequest();
		httpRequest.setProtobufBody(timeRequest);
		httpRequest.applyConfig(ProtocolIDs.Normal.TIME_STATUS);

		httpRequest.setContentType("application/x-protobuf-v3");

		RequestBuilder.requestBusiness(httpRequest, AppContextHolder.newRequestId()).flatMap(reply -> {
			ApiResult result = new ApiResult();

			try {

				TimeStatusResponse.TimeStatus_Response response;
				BaseResponse.Base_Response base = BaseResponse.Base_Response.parseFrom(reply.getBody());
				if (base.result.getCode() == 0) {
					result.code = 0;
					response = TimeStatusResponse.TimeStatus_Response.parseFrom(base.detail.getValue());
					if (response.getSystemTimestamp() > 0L) {
						// The gap is server minus local time. For example, a server time of
						// 1000500 and a local time of 1000000 give 500 ms.
						DateUtils.G_LOCAL_SERVER_TIME_GAP = response.getSystemTimestamp() - System.currentTimeMillis();
						DataModule.G_A_TRADE_STATE = response.getTradeStatus();
						DataModule.G_LAST_SERVER_TIMESTAMP = response.getSystemTimestamp();
						DataModule.G_LAST_MARKET_DAY = response.getMarketDate();
						DecimalFormat format = new DecimalFormat("000000");
						// The market time is zero-padded to six digits, so 93000 becomes "093000",
						// and is joined to the market date with "-" for DateUtils.FormatInt.
						String marketTime = response.getMarketDate() + "-" + format.format(response.getMarketTime());

						try {
							// On a ParseException the market timestamp keeps its previous value,
							// while the other globals above are already updated.
							DataModule.G_LAST_MARKET_TIMESTAMP = DateUtils.FormatInt.parse(marketTime).getTime();
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
				} else {
					// A non-zero server code reports -1, which onNext treats as a failed check.
					result.code = -1;
				}
			} catch (InvalidProtocolBufferNanoException e) {

				result.code = -1;
				e.printStackTrace();
			}

			return Observable.just(result);
		}).observeOn(Schedulers.io()).subscribe(new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {
				timeStatusPollDisposable = d;
			}

			@Override
			public void onNext(ApiResult apiResult) {
				if (apiResult.code == 0) {
					NetworkMonitor.networkAvailable.set(true);
					NetworkMonitor.online.set(true);
				} else {
					onServerCheckFailed();
				}
			}

			@Override
			public void onError(Throwable e) {
				StockService.this.onServerCheckFailed();
			}

			@Override
			public void onComplete() {

			}
		});
	}

	/**
	 * Cancels the Reactive Streams subscription if present, and always clears the field.
	 */
	private void cancelSubscription() {
		if (subscription != null) {
			subscription.cancel();
		}
		subscription = null;
	}

	/**
	 * Marks the service offline on every failure but shows the quotation-failure toast only for
	 * the first failure since startHeartbeatTimer reset the flag.
	 */
	private void onServerCheckFailed() {

		Logger.log("sky checkServer fail");
		NetworkMonitor.online.set(false);
		if (!serverFailNotified) {
			serverFailNotified = true;
			DialogHelper.showToast(ResUtil.getRString(R.string.toast_quotation_failure));
		}
	}

	/**
	 * Stop pattern shared by the stop methods: dispose only if still live, then reset the field to
	 * null in any case so the null checks in the start methods treat the task as stopped.
	 */
	private void stopServiceStatus() {
		if (serviceStatusDisposable != null && !serviceStatusDisposable.isDisposed()) {
			serviceStatusDisposable.dispose();
		}
		serviceStatusDisposable = null;
	}

	private void stopSaveEvent() {
		if (saveEventDisposable != null && !saveEventDisposable.isDisposed()) {
			saveEventDisposable.dispose();
		}
		saveEventDisposable = null;
	}

	private void stopHeartbeat() {
		if (heartbeatDisposable != null && !heartbeatDisposable.isDisposed()) {
			heartbeatDisposable.dispose();
		}
		heartbeatDisposable = null;
	}

	private void stopMisc() {
		if (miscDisposable != null && !miscDisposable.isDisposed()) {
			miscDisposable.dispose();
		}
		miscDisposable = null;
	}

	private void stopTimeStatusPoll() {
		if (timeStatusPollDisposable != null && !timeStatusPollDisposable.isDisposed()) {
			timeStatusPollDisposable.dispose();
		}
		timeStatusPollDisposable = null;
	}

	private void stopDynamicStatus() {
		if (dynamicStatusDisposable != null && !dynamicStatusDisposable.isDisposed()) {
			dynamicStatusDisposable.dispose();
		}
		dynamicStatusDisposable = null;
	}

	private void stopAccountInfo() {
		if (accountInfoDisposable != null && !accountInfoDisposable.isDisposed()) {
			accountInfoDisposable.dispose();
		}
		accountInfoDisposable = null;
	}

	private void stopQuote() {
		if (quoteDisposable != null && !quoteDisposable.isDisposed()) {
			quoteDisposable.dispose();
		}
		quoteDisposable = null;
	}

	private void stopOptionalSyncRequest() {
		if (optionalGoodsDisposable != null && !optionalGoodsDisposable.isDisposed()) {
			optionalGoodsDisposable.dispose();
		}
		optionalGoodsDisposable = null;
	}

	private void stopLoginStatus() {
		if (loginStatusDisposable != null && !loginStatusDisposable.isDisposed()) {
			loginStatusDisposable.dispose();
		}

		loginStatusDisposable = null;
	}

	private void stopLogFlush() {
		if (logFlushDisposable != null && !logFlushDisposable.isDisposed()) {
			logFlushDisposable.dispose();
		}

		logFlushDisposable = null;
	}

	private void stopTradeTask() {
		if (tradeDisposable != null && !tradeDisposable.isDisposed()) {
			tradeDisposable.dispose();
		}
		tradeDisposable = null;
	}

	private void stopAccount() {
		if (accountDisposable != null && !accountDisposable.isDisposed()) {
			accountDisposable.dispose();
		}
		accountDisposable = null;
	}

	/**
	 * Cancels the previous three requests, then, when a network is present, starts three: user
	 * info, which is saved on code 0; simulated accounts, which on code 0 goes on to
	 * subscribeAccountUpdates; and an access refresh, whose result is ignored.
	 */
	private void subscribeUserEvents() {

		stopLoginStatus();
		stopQuote();
		stopServiceStatus();

		if (!NetworkMonitor.isNetworkAvailable()) return;

		LoginManager.fetchUserInfo().subscribe(new SimpleObserver<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {
				loginStatusDisposable = d;
			}

			@Override
			public void onNext(ApiResult apiResult) {
				if (apiResult.code == 0) {
					UserManager.getInstance().saveUserInfo();
				}
			}
		});

		LoginManager.fetchSimulateAccounts().subscribe(new SimpleObserver<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {
				quoteDisposable = d;
			}

			@Override
			public void onNext(ApiResult apiResult) {
				if (apiResult.code == 0) {
					StockService.this.subscribeAccountUpdates();
				}
			}
		});

		AccessManager.getInstance().refreshAccess().subscribe(new SimpleObserver<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {
				serviceStatusDisposable = d;
			}

			@Override
			public void onNext(ApiResult apiResult) {
			}
		});
	}

	/**
	 * Replaces any in-flight watchlist request, and needs a login type. On code 0 it marks the
	 * sync done and sets the old-goods import key if the import had not happened. It then calls
	 * endSyncTasks, which also stops the 5-minute timer that called it.
	 */
	private void syncOptionalGoods() {
		stopOptionalSyncRequest();
		if (!UserManager.getInstance().hasLoginType()) return;

		LoginManager.syncOptionalData().subscribe(new SimpleObserver<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {
				super.onSubscribe(d);
				optionalGoodsDisposable = d;
			}

			@Override
			public void onNext(ApiResult result) {
				if (result != null && result.code == 0) {
					OptionGoodsManager.getInstance().setSyncSuccess(true);
					if (!OptionGoodsManager.getInstance().isOldGoodsImported()) {
						Util.getDBHelper().putBoolean("key_import_old_optional_goods", true);
					}
					StockService.this.endSyncTasks();
				}
			}
		});
	}

	private void stopOptionalSync() {
		if (optionalSyncDisposable != null && !optionalSyncDisposable.isDisposed()) {
			optionalSyncDisposable.dispose();
		}
		optionalSyncDisposable = null;
	}

	/**
	 * Cancels the previous upload and, with a network, runs uploadAnalysisLog on the io scheduler.
	 */
	private void scheduleAnalysisUpload() {
		stopUpload();
		if (!NetworkMonitor.isNetworkAvailable()) return;
		Schedulers.io().scheduleDirect(() -> uploadAnalysisLog());
	}

	private void stopReLoginInterval() {
		if (reLoginIntervalDisposable != null && !reLoginIntervalDisposable.isDisposed()) {
			reLoginIntervalDisposable.dispose();
		}
		reLoginIntervalDisposable = null;
	}

	private void stopReLogin() {
		if (reLoginDisposable != null && !reLoginDisposable.isDisposed()) {
			reLoginDisposable.dispose();
		}
		reLoginDisposable = null;
	}

	private void stopTimeStatusRequest() {
		if (timeStatusDisposable != null && !timeStatusDisposable.isDisposed()) {
			timeStatusDisposable.dispose();
		}
		timeStatusDisposable = null;
	}

	private void stopUpload() {
		if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
			uploadDisposable.dispose();
		}
		uploadDisposable = null;
	}

	private void stopDbUpdate() {
		if (dbUpdateDisposable != null && !dbUpdateDisposable.isDisposed()) {
			dbUpdateDisposable.dispose();
		}
		dbUpdateDisposable = null;
	}

	/**
	 * Refreshes user info once, replacing any in-flight request. The result is not used here.
	 */
	public void fetchAccountInfoOnce() {

		stopAccountInfo();

		if (!NetworkMonitor.isNetworkAvailable()) return;

		LoginManager.fetchUserInfo().subscribe(new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {
				accountInfoDisposable = d;
			}

			@Override
			public void onNext(ApiResult apiResult) {

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onComplete() {

			}
		});
	}

	/**
	 * Fetches simulated-account positions only when the user is logged in, a network is present
	 * and a simulated account is logged in. Any earlier request is disposed first, and the result
	 * is ignored here.
	 */
	private void subscribeAccountUpdates() {

		stopAccount();

		if (!UserManager.getInstance().isLoggedIn()) {
			return;
		}

		if (!NetworkMonitor.isNetworkAvailable()) return;

		if (!SimulateInfo.getInstance().isAccountLogin()) {
			return;
		}

		LoginManager.fetchSimulatePositions().observeOn(Schedulers.io()).subscribe(new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {
				accountDisposable = d;
			}

			@Override
			public void onNext(ApiResult result) {
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onComplete() {
			}
		});
	}

	/**
	 * Same parse and global updates as checkServerTime, but it never changes online state. The
	 * ApiResult's code is left as created, and the observer ignores every callback.
	 */
	private void requestTimeStatus() {
		TimeStatusRequest.TimeStatus_Request request = new TimeStatusRequest.TimeStatus_Request();
		request.setGoodsId(1);
		HttpRequest httpRequest = new HttpRequest();
		httpRequest.setProtobufBody(request);
		httpRequest.applyConfig(ProtocolIDs.Normal.TIME_STATUS);

		httpRequest.setContentType("application/x-protobuf-v3");

		// Protobuf parse errors are caught inside flatMap and emit a result, so only errors from
		// the request stream itself reach retryWhen.
		RequestBuilder.requestBusiness(httpRequest, AppContextHolder.newRequestId()).flatMap(reply -> {
			byte[] body = reply.getBody();
			ApiResult result = new ApiResult();
			try {
				TimeStatusResponse.TimeStatus_Response response;
				BaseResponse.Base_Response base = BaseResponse.Base_Response.parseFrom(body);
				if (base.result.getCode() == 0) {
					response = TimeStatusResponse.TimeStatus_Response.parseFrom(base.detail.getValue());
					if (response.getSystemTimestamp() > 0L) {
						DateUtils.G_LOCAL_SERVER_TIME_GAP = response.getSystemTimestamp() - System.currentTimeMillis();
						DataModule.G_A_TRADE_STATE = response.getTradeStatus();
						DataModule.G_LAST_SERVER_TIMESTAMP = response.getSystemTimestamp();
						DataModule.G_LAST_MARKET_DAY = response.getMarketDate();
						DecimalFormat format = new DecimalFormat("000000");
						String marketTime = response.getMarketDate() + "-" + format.format(response.getMarketTime());

						try {
							DataModule.G_LAST_MARKET_TIMESTAMP = DateUtils.FormatInt.parse(marketTime).getTime();
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
				}
			} catch (InvalidProtocolBufferNanoException e) {
				e.printStackTrace();
			}

			// Errors from the request are handed to RetryWithDelay(4, 3000) before reaching the
			// observer.
			return Observable.just(result);
		}).retryWhen(new RetryWithDelay(4, 3000)).observeOn(Schedulers.io())
				.subscribe(new Observer<ApiResult>() {
					@Override
					public void onSubscribe(Disposable d) {
						timeStatusDisposable = d;
					}

					@Override
					public void onNext(ApiResult apiResult) {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});

	}

	/**
	 * Does nothing when there is no analytics package. The history file is deleted only after an
	 * upload returns code 0, and errors are only logged.
	 */
	private void uploadAnalysisLog() {
		String analysisPkg = AnalysisUtil.getAnalysisPkg();
		if (TextUtils.isEmpty(analysisPkg)) return;
		Logger.log("sky-dadian", "Upload START:", analysisPkg);
		AnalysisUtil.uploadAnalysis(analysisPkg).observeOn(Schedulers.io()).subscribe(new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {
				uploadDisposable = d;
			}

			@Override
			public void onNext(ApiResult result) {
				if (result != null && result.code == 0) {
					AnalysisUtil.deleteHistoryFile();
					Logger.log("sky-dadian", "Upload SUCCESS:");
				}

			}

			@Override
			public void onError(Throwable e) {
				Logger.log("sky-dadian", "Upload ERROR:", e.getMessage());
			}

			@Override
			public void onComplete() {
			}
		});
	}

	/**
	 * No stored binder means the service is not connected, so this call and the helpers below that
	 * check it do nothing.
	 */
	public static void requestAccountService() {
		if (EMApplication.getInstance().getStockServiceConnection() == null) return;
		EMApplication.getInstance().getStockServiceConnection().fetchAccountInfo();
	}

	public static void refreshAccountService() {
		if (EMApplication.getInstance().getStockServiceConnection() == null) return;
		EMApplication.getInstance().getStockServiceConnection().subscribeAccountUpdates();
	}


	/**
	 * One-shot check 10 s after the call. Disposing a pending timer first makes repeated calls
	 * from initServices and restartServices restart the delay instead of running twice.
	 */
	private void startCheckJNISoUpdate() {
		if (jniSoCheckDisposable != null && !jniSoCheckDisposable.isDisposed()) {
			jniSoCheckDisposable.dispose();
		}
		Observable.timer(10 * 1000, TimeUnit.MILLISECONDS).subscribe(new SimpleObserver<Long>() {
			@Override
			public void onSubscribe(Disposable d) {
				jniSoCheckDisposable = d;
			}

			@Override
			public void onNext(Long aLong) {
				JniSoUpdater.checkAndUpdateSo();
			}
		});
	}

	public static void startOptionalService() {
		if (EMApplication.getInstance().getStockServiceConnection() == null) return;
		EMApplication.getInstance().getStockServiceConnection().startOptionalSyncTimer();
	}

	/**
	 * Same binding flow as startAndBind, but once connected it only starts the re-login poll and
	 * does not run initServices. The binder is cast without a type check.
	 */
	public static void startReLoginService(boolean isFirstRunEnd) {
		if (EMApplication.getInstance().getStockServiceConnection() == null) {
			Logger.log("sky-doLogin", "onStartReLoginInterval EMApplication.getInstance().getStockServiceConnection() == null");
			Intent intent = new Intent(EMApplication.getInstance(), StockService.class);
			EMApplication.getInstance().bindService(intent, new ServiceConnection() {
				@Override
				public void onServiceConnected(ComponentName name, IBinder service) {
					Logger.log("sky-doLogin", "onStartReLoginInterval onServiceConnected");
					LocalBinder localBinder = (LocalBinder) service;
					Logger.log("sky-doLogin", "serviceBinder.onStartReLogIninterval");
					localBinder.startReLoginTimer(isFirstRunEnd);
					EMApplication.getInstance().setStockServiceConnection(localBinder);
				}

				@Override
				public void onServiceDisconnected(ComponentName name) {

				}
			}, BIND_AUTO_CREATE);
		} else {
			Logger.log("sky-doLogin", "service alive->serviceBinder.onStartReLogIninterval");
			EMApplication.getInstance().getStockServiceConnection().startReLoginTimer(isFirstRunEnd);
		}
	}

	/**
	 * Unbound: full start through startAndBind. Bound: only the lighter restartServices subset.
	 */
	public static void restartService() {
		if (EMApplication.getInstance().getStockServiceConnection() == null) {
			startAndBind();
		} else {
			EMApplication.getInstance().getStockServiceConnection().restartServices();
		}
	}

	public static void stopSyncService() {
		if (EMApplication.getInstance().getStockServiceConnection() == null) return;
		EMApplication.getInstance().getStockServiceConnection().endSyncTasks();
	}

	public static void stopReLoginService() {
		if (EMApplication.getInstance().getStockServiceConnection() == null) return;
		EMApplication.getInstance().getStockServiceConnection().stopReLoginTasks();
	}

	public static void startHeartbeatService() {
		if (EMApplication.getInstance().getStockServiceConnection() == null) return;
		EMApplication.getInstance().getStockServiceConnection().startHeartbeatTimer();
	}

	public static void stopAccountService() {
		if (EMApplication.getInstance().getStockServiceConnection() == null) return;
		EMApplication.getInstance().getStockServiceConnection().stopAccount();
	}

	public static void stopHeartbeatService() {
		if (EMApplication.getInstance().getStockServiceConnection() != null) {
			EMApplication.getInstance().getStockServiceConnection().stopHeartbeatAndSaveEvent();
		}
	}

	/**
	 * Refreshes study progress for a logged-in user with a network, replacing any in-flight
	 * request. The result is ignored.
	 */
	private void syncTradeState() {
		stopTradeTask();
		if (!UserManager.getInstance().hasLoginType()) return;

		if (!NetworkMonitor.isNetworkAvailable()) return;

		StudyProgressCache.getInstance().fetchProgress()
				.subscribe(new SimpleObserver<ApiResult>() {
					@Override
					public void onSubscribe(Disposable d) {
						tradeDisposable = d;
					}

					@Override
					public void onNext(ApiResult result) {
					}
				});
	}

	@Override
	public IBinder onBind(Intent intent) {
		if (binder == null) {
			binder = new LocalBinder();
		}
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	/**
	 * initServices runs on every start command, not only the first.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		initServices();
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Removing the task stops the service and then kills the app's own process. System.exit(10)
	 * runs only if killProcess has not already ended it.
	 */
	@Override
	public void onTaskRemoved(Intent rootIntent) {
		stopSelf();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(10);
	}

	/**
	 * Disposes every task handle, stops the watchlist sync, cancels the boot ad request, closes
	 * the goods database helper and disposes trade work before the superclass teardown.
	 */
	@Override
	public void onDestroy() {
		stopDbUpdate();
		stopTimeStatusRequest();
		stopSaveEvent();
		stopMisc();
		stopReLogin();
		stopReLoginInterval();
		stopHeartbeat();
		stopTimeStatusPoll();
		stopLogFlush();
		stopAccount();
		stopAccountInfo();
		stopUpload();
		stopLoginStatus();
		stopQuote();
		stopServiceStatus();
		stopDynamicStatus();
		stopTradeTask();
		endSyncTasks();
		BootAdManager.getInstance().cancelRequest();
		DbHelperHolder.getInstance().close();
		cancelSubscription();
		TradeHelper.disposeTrade();
		super.onDestroy();
		Logger.log("remove", "onDestroy");
	}

	/**
	 * Binder returned to in-process clients. Its methods call straight into the service on the
	 * caller's thread.
	 */
	public class LocalBinder extends Binder {

		public void fetchAccountInfo() {
			StockService.this.fetchAccountInfoOnce();
		}

		public void syncOptionalGoods() {
			StockService.this.syncOptionalGoods();
		}

		/** After an account merge: the account info and the synced watchlist are fetched again. */
		public void refreshAll() {
			StockService.this.fetchAccountInfoOnce();
			StockService.this.syncOptionalGoods();
		}

		public void subscribeAccountUpdates() {
			StockService.this.subscribeAccountUpdates();
		}

		public void startHeartbeatTimer() {
			StockService.this.startHeartbeatTimer();
		}

		public void startOptionalSyncTimer() {
			StockService.this.startOptionalSyncTimer();
		}

		public void startReLoginTimer(boolean isFirstRunEnd) {
			Logger.log("sky-doLogin", "StockServiceBinder onStartReLogIninterval");
			StockService.this.startReLoginTimerInterval(isFirstRunEnd);
		}

		public void initServices() {
			StockService.this.initServices();
		}

		/**
		 * A lighter restart than initServices: no config loading, no re-login poll and no 5- or
		 * 10-minute timers. Login happens only if the last one is 30 minutes or more old.
		 */
		public void restartServices() {
			saveEventRecord();
			startDbUpdate();
			reLoginIfExpired();
			startCheckJNISoUpdate();
			startHeartbeatTimer();
		}

		public void endSyncTasks() {
			StockService.this.endSyncTasks();
		}

		public void stopReLoginTasks() {
			StockService.this.stopReLoginTasks();
		}

		public void stopAccount() {
			StockService.this.stopAccount();
		}

		/**
		 * Also clears saveEventDisposable, so the next saveEventRecord call can run again.
		 */
		public void stopHeartbeatAndSaveEvent() {
			StockService.this.stopHeartbeat();
			StockService.this.stopSaveEvent();
		}

		public void subscribeUserEvents() {
			StockService.this.subscribeUserEvents();
		}

		public void scheduleAnalysisUpload() {
			StockService.this.scheduleAnalysisUpload();
		}
	}
}
