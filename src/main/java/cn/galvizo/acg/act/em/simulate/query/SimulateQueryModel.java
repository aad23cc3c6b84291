/*
 * A view model that pages through one of three kinds of simulated-trade records and merges each
 * page into the observable records list that its adapter displays. The three kinds are business,
 * entrust and transaction rows, chosen by queryType. Each query builds a protobuf request from the
 * user's token and id and the default account, asking for 30 rows from position pos. It tags the
 * HTTP request with pos, then parses the reply into a QueryResult. After switching to the main
 * thread, applyResult either replaces or extends records. The caller's observer finally receives
 * an ApiResult whose data is the number of server rows in that page.
 */
package cn.galvizo.acg.act.em.simulate.query;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import nano.BaseResponse.Base_Response;
import nano.BusinessRequest.Business_Request;
import nano.BusinessResponse.Business_Response;
import nano.EntrustRequest.Entrust_Request;
import nano.EntrustResponse.Entrust_Response;
import nano.TransactionRequest.Transaction_Request;
import nano.TransactionResponse.Transaction_Response;

public class SimulateQueryModel extends BaseViewModel {

	public ObservableBoolean loading;
	/**
	 * Selects what query sends: 1 for business, 2 for entrust, 3 for transaction records; it
	 * starts at 1, and any other value makes query do nothing.
	 */
	public ObservableInt queryType;

	/**
	 * Shared with the adapter and changed by applyResult; the business and entrust parsers also
	 * read its last row to decide whether a page should open with a divider.
	 */
	public ObservableArrayList<SimulateQryInfo> records;
	public SimulateQueryListAdapter adapter;

	@Override
	public void initData() {
		loading = new ObservableBoolean(false);
		queryType = new ObservableInt(1);
		records = new ObservableArrayList<>();
		adapter = new SimulateQueryListAdapter(records);
	}

	/**
	 * Carries one parsed page from a parser to applyResult: pageKey is the request tag (pos as
	 * text), items are the display rows including dividers, and count is the number of server
	 * records only.
	 */
	private class QueryResult {
		public int count;
		public String pageKey;
		public ArrayList<SimulateQryInfo> items;
	}

	/**
	 * Copies code and message, then on success merges the page. A pageKey of "0" marks the first
	 * page, so old rows are cleared before appending; other pages are appended. For example, a
	 * first page of 30 records containing one reset change clears records, adds 31 rows and
	 * reports data 30. Success with no data reports 0 and leaves records as they are. A failure
	 * code leaves data unset and records unchanged.
	 */
	private Observable<ApiResult> applyResult(ApiResult result) {
		ApiResult res = new ApiResult();
		res.code = result.code;
		res.message = result.message;
		if (result.code == 0) {
			if (result.data != null) {
				QueryResult qr = (QueryResult) result.data;
				if ("0".equals(qr.pageKey)) {
					if (records.size() > 0) {
						int count = records.size();
						records.clear();
					}
				}
				ArrayList<SimulateQryInfo> items = qr.items;
				records.addAll(items);
				res.data = qr.count;
			} else {
				res.data = 0;
			}
		}
		return Observable.just(res);
	}

	/**
	 * Starts with code -1 and only sets 0 once the outer response reports code 0. A protobuf parse
	 * failure is printed and still emitted as a normal result with code -1 and no message.
	 */
	private Observable parseBusiness(HttpRequest response) throws Exception {
		ApiResult result = new ApiResult();
		result.code = -1;
		byte[] data = response.getBody();
		try {
			Base_Response baseRes = Base_Response.parseFrom(data);
			if (baseRes.result.getCode() == 0) {
				result.code = 0;
				Business_Response respond = Business_Response.parseFrom(baseRes.detail.getValue());
				// An empty or absent business array leaves data unset, which applyResult turns
				// into a count of 0.
				if (respond.business != null && respond.business.length > 0) {
					QueryResult r = new QueryResult();
					ArrayList<SimulateQryInfo> list = new ArrayList<>();

					for (int i = 0; i < respond.business.length; i++) {
						// The first row of a page needs its own divider rule. On the first page
						// (tag "0"), a divider appears only when its reset number is above 0. On
						// later pages it is compared with the last row already shown, if that row
						// is a business row (type 1). For example, last shown reset 2 and new
						// first row reset 3 gives a divider ending in 3 before the row.
						if (i == 0) {
							if ("0".equals(response.getTag())) {
								if (respond.business[i].getResetno() > 0) {
									list.add(new SimulateQryInfo(-100,
											ResUtil.getRString(R.string.sim_order_reset_line) + respond.business[i].getResetno()));
								}
							} else {
								if (records.size() > 0 && records.get(records.size() - 1).getType() == 1) {
									Business_Response.Business business = (Business_Response.Business) records.get(records.size() - 1).getData();
									if (business.getResetno() != respond.business[i].getResetno()) { // 重置行情分界线;
										list.add(new SimulateQryInfo(-100,
												ResUtil.getRString(R.string.sim_order_reset_line) + respond.business[i].getResetno()));
									}
								}
							}
						} else if (i > 0) {
							// Inside a page, a divider is inserted wherever the reset number
							// changes from the previous row; resets 1, 1, 2 give one divider
							// before the third row.
							if (respond.business[i - 1].getResetno() != respond.business[i].getResetno()) { // 重置行情分界线;
								list.add(new SimulateQryInfo(-100,
										ResUtil.getRString(R.string.sim_order_reset_line) + respond.business[i].getResetno()));
							}
						}

						list.add(new SimulateQryInfo(1, respond.business[i]));
					}
					r.pageKey = response.getTag();
					r.items = list;
					// Dividers are excluded here, so the count reflects server rows and can be
					// compared with the 30 requested.
					r.count = respond.business.length;
					result.data = r;
				}
			} else {
				result.code = -1;
				result.message = baseRes.result.getMsg();
			}
		} catch (InvalidProtocolBufferNanoException e) {
			e.printStackTrace();
		}
		return Observable.just(result);
	}

	private Observable handleBusiness(ApiResult result) throws Exception {
		return applyResult(result);
	}

	/**
	 * Mirrors parseBusiness for entrust rows, which are added as type 2, and compares a later
	 * page's first row with the last displayed type 2 row.
	 */
	private Observable parseEntrust(HttpRequest response) throws Exception {
		ApiResult result = new ApiResult();
		result.code = -1;
		byte[] data = response.getBody();
		try {
			Base_Response baseRes = Base_Response.parseFrom(data);
			if (baseRes.result.getCode() == 0) {
				result.code = 0;
				Entrust_Response respond = Entrust_Response.parseFrom(baseRes.detail.getValue());
				if (respond.entrust != null && respond.entrust.length > 0) {
					QueryResult r = new QueryResult();
					ArrayList<SimulateQryInfo> list = new ArrayList<>();

					for (int i = 0; i < respond.entrust.length; i++) {
						if (i == 0) {
							if ("0".equals(response.getTag())) {
								if (respond.entrust[i].getResetno() > 0) {
									list.add(new SimulateQryInfo(-100,
											ResUtil.getRString(R.string.sim_order_reset_line) + respond.entrust[i].getResetno()));
								}
							} else {
								if (records.size() > 0 && records.get(records.size() - 1).getType() == 2) {
									Entrust_Response.Entrust entrust = (Entrust_Response.Entrust) records.get(records.size() - 1).getData();
									if (entrust.getResetno() != respond.entrust[i].getResetno()) { // 重置行情分界线;
										list.add(new SimulateQryInfo(-100,
												ResUtil.getRString(R.string.sim_order_reset_line) + respond.entrust[i].getResetno()));
									}
								}
							}
						} else if (i > 0) {
							if (respond.entrust[i - 1].getResetno() != respond.entrust[i].getResetno()) { // 重置行情分界线;
								list.add(new SimulateQryInfo(-100,
										ResUtil.getRString(R.string.sim_order_reset_line) + respond.entrust[i].getResetno()));
							}
						}

						list.add(new SimulateQryInfo(2, respond.entrust[i]));
					}
					r.pageKey = response.getTag();
					r.items = list;
					r.count = respond.entrust.length;
					result.data = r;
				}
			} else {
				result.code = -1;
				result.message = baseRes.result.getMsg();
			}
		} catch (InvalidProtocolBufferNanoException e) {
			e.printStackTrace();
		}
		return Observable.just(result);
	}

	private Observable handleEntrust(ApiResult result) throws Exception {
		return applyResult(result);
	}

	/**
	 * Adds each transaction as a type 3 row with no reset dividers. Unlike the other two parsers,
	 * any exception becomes an ApiException error with code -200001, so the observer's onError
	 * runs.
	 */
	private Observable parseTransaction(HttpRequest response) throws Exception {
		byte[] data = response.getBody();
		try {
			ApiResult result = new ApiResult();
			result.code = -1;
			Base_Response res = Base_Response.parseFrom(data);
			if (res.result.getCode() == 0) {
				result.code = 0;
				Transaction_Response respond = Transaction_Response.parseFrom(res.detail.getValue());
				if (respond.transaction != null && respond.transaction.length > 0) {
					QueryResult r = new QueryResult();
					ArrayList<SimulateQryInfo> list = new ArrayList<>();

					for (int i = 0; i < respond.transaction.length; i++) {
						list.add(new SimulateQryInfo(3, respond.transaction[i]));
					}
					r.pageKey = response.getTag();
					r.items = list;
					r.count = respond.transaction.length;
					result.data = r;
				}
			} else {
				result.code = -1;
				result.message = res.result.getMsg();
			}
			return Observable.just(result);
		} catch (Exception e) {
			e.printStackTrace();
			return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
		}
	}

	private Observable handleTransaction(ApiResult result) throws Exception {
		return applyResult(result);
	}

	/**
	 * pos is sent both as the request position and as the tag; applyResult treats pos 0 as a fresh
	 * first page.
	 */
	private void queryBusiness(Observer observer, int startDate, int endDate, int pos) {
		Business_Request request = new Business_Request();
		request.setToken(UserManager.getInstance().getToken());
		request.setUserid(UserManager.getInstance().getUid());
		request.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
		request.setZoneid(SimulateInfo.getInstance().getDefaultAccount().zoneId);
		request.setStartdate(startDate);
		request.setEnddate(endDate);
		request.setFlag(0);
		request.setBusinessNo(0l);
		request.setEntrustNo(0l);
		request.setFilter(1);
		request.setPos(pos);
		request.setReq(30);

		HttpRequest<Business_Request> req = new HttpRequest<Business_Request>();
		req.setProtobufBody(request);
		req.applyConfig(ProtocolIDs.Trade.QRY_BUSINESS);
		req.setContentType("application/x-protobuf-v3");
		// The tag comes back on the response and becomes pageKey, which is how applyResult knows
		// to clear the list.
		req.setTag(String.valueOf(pos));

		// Parsing happens before observeOn. applyResult runs after it on the main thread, where it
		// changes the bound records list.
		requestWithTagSecond(req, AppContextHolder.getContext())
				.flatMap(result -> parseBusiness(result))
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(result -> handleBusiness((ApiResult) result))
				.subscribe(observer);
	}

	private void queryEntrust(Observer observer, int startDate, int endDate, int pos) {
		Entrust_Request request = new Entrust_Request();
		request.setToken(UserManager.getInstance().getToken());
		request.setUserid(UserManager.getInstance().getUid());
		request.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
		request.setZoneid(SimulateInfo.getInstance().getDefaultAccount().zoneId);
		request.setGoodsid(0);
		request.setStartdate(startDate);
		request.setEnddate(endDate);
		request.setStatus(1);
		request.setEntrustNo(0l);
		request.setFilterDeal(0);
		request.setFilterBS(0);
		request.setPos(pos);
		request.setReq(30);

		HttpRequest<Entrust_Request> req = new HttpRequest<Entrust_Request>();
		req.setProtobufBody(request);
		req.applyConfig(ProtocolIDs.Trade.QRY_ENTRUST);
		req.setContentType("application/x-protobuf-v3");
		req.setTag(String.valueOf(pos));

		requestWithTagSecond(req, AppContextHolder.getContext())
				.flatMap(result -> parseEntrust(result))
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(result -> handleEntrust((ApiResult) result))
				.subscribe(observer);
	}

	private void queryTransaction(final Observer<ApiResult> observer, int startDate, int endDate, int pos) {
		Transaction_Request request = new Transaction_Request();
		request.setToken(UserManager.getInstance().getToken());
		request.setUserid(UserManager.getInstance().getUid());
		request.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
		// The zone is fixed to 100 here, while the business and entrust queries use the default
		// account's zone id.
		request.setZoneid(100);
		request.setStartdate(startDate);
		request.setEnddate(endDate);
		request.setFilter(0);
		request.setPos(pos);
		request.setReq(30);

		HttpRequest<Transaction_Request> req = new HttpRequest<Transaction_Request>();
		req.setProtobufBody(request);
		req.applyConfig(ProtocolIDs.Trade.SIMULATE_TRANSFER_FLOW);
		req.setContentType("application/x-protobuf-v3");
		req.setTag(String.valueOf(pos));

		requestWithTagSecond(req, AppContextHolder.getContext())
				.flatMap(result -> parseTransaction(result))
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(result -> handleTransaction((ApiResult) result))
				.subscribe(observer);
	}

	/**
	 * Dispatches on the current queryType; the same observer receives the ApiResult from whichever
	 * query runs.
	 */
	public void query(Observer observer, int startDate, int endDate, int pos) {
		if (queryType.get() == 1) { // 业务查询;
			queryBusiness(observer, startDate, endDate, pos);
		} else if (queryType.get() == 2) { // 委托查询;
			queryEntrust(observer, startDate, endDate, pos);
		} else if (queryType.get() == 3) { // 流水查询;
			queryTransaction(observer, startDate, endDate, pos);
		}
	}

}
