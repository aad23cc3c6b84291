/*
 * Keeps the signed-in user's session in one enum instance: id, token, login and token types,
 * display info, account model and service host. saveUserInfo writes part of this state as one JSON
 * string under key_user_info through the DB helper, and loadUserInfo reads that string back.
 * clearAll resets the fields and then saves, so the stored record is overwritten with the reset
 * state. Most boolean queries are derived from loginType, tokenType or the PcAccountModel. Setting
 * the host or the lecturer info also changes state outside this class.
 */
package cn.galvizo.acg.share.model;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.config.CommonConfig;
import cn.galvizo.acg.data.protocol.webapi.kankan.KankanUserModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 管理用户信息的单例<br>
 */
public enum UserManager {

	/**
	 * The only constant, and the instance that getInstance returns.
	 */
	SINGLETON_INSTANCE;

	/**
	 * 判定此用户是否有交易权限
	 */
	public boolean hasTradePermission;

	private KankanUserModel kankanLecturerInfo;

	/**
	 * 带星号的手机号
	 */
	public String phoneNumMask;

	/**
	 * Observable so that bound views can follow it; within this class only setKankanLecturerInfo
	 * changes it.
	 */
	public ObservableBoolean isKankanLecturer = new ObservableBoolean(false);
	
	/**
	 * 0 means no login type; 4 counts as a special login that isLoggedIn excludes; 1, 100 and 102
	 * count as third-party logins.
	 */
	private int loginType = 0;
	private String token = "";
	private int tokenType = 0;
	private int uid;
	private String nickName = "";
	private String headUrl;
	private int temp_LoginType = 0;
	/**
	 * setBsHost can set this to null, and getBsHost hides that from callers.
	 */
	private BsHost bsHost = new BsHost();
	private PcAccountModel pcAccountModel = new PcAccountModel();
	public boolean isFromShare;  //是否来自分享页面

	/**
	 * 绑定账号的 map 对象<br>
	 */
	public Map<String, String> bindAccountMap = new HashMap<>();

	/**
	 * 账号 map 对象<br>
	 */
	public Map<String, String> accountMap = new HashMap<>();

	public static UserManager getInstance() {
		return SINGLETON_INSTANCE;
	}

	/**
	 * 清除所有数据及缓存
	 */
	public void clearAll() {
		// The fields are reset before the saveUserInfo call at the end, so the saved record ends
		// up holding the empty state.
		setUid(0);
		setToken("");
		setTokenType(0);
		setLoginType(0);
		setTempLoginType(0);
		setHeadUrl(null);
		setNickName("");
		setPcAccountModel(new PcAccountModel());
		hasTradePermission = false;
		phoneNumMask = null;
		bindAccountMap.clear();
		accountMap.clear();
		setKankanLecturerInfo(null);
		// With null, setBsHost passes the URLs of a fresh BsHost, which are both null, to
		// RequestUrl.
		setBsHost(null);
		saveUserInfo();

	}

	/**
	 * 保存用户信息到本地
	 */
	public void saveUserInfo() {
		try {
			// Only uid, nickname, token, token type, head URL, trade permission and the account
			// model are written; login type, the maps, the phone mask, lecturer info and host stay
			// in memory only.
			JSONObject object = new JSONObject();
			object.put("key_user_info_userid", uid);
			object.put("key_user_info_nickname", getNickName());
			// Each key must match the one loadUserInfo reads, spelling included, or that value is
			// not restored.
			object.put("key_user_info_tokoen", getToken());
			object.put("key_user_info_type", getTokenType());
			object.put("key_user_info_headurl", getHeadUrl());
			object.put("key_has_trade_permisson", UserManager.getInstance().hasTradePermission);
			// The account model is nested as its own object and is read back by the org.json
			// constructor of PcAccountModel.
			object.put("key_user_info_pc_account_model", pcAccountModel.toJson());
			String result = object.toString();
			Util.getDBHelper().putString("key_user_info", result);
		} catch (JSONException e) {
			Logger.log("保存用户信息失败");
		}
	}

	/**
	 * 获取绑定的账号
	 * 
	 * @return
	 */
	public String getBindAccount() {
		// An empty map gives null; otherwise the result is the entry under key "2", which may
		// itself be null.
		if (Util.isNotEmpty(bindAccountMap)) {
			return bindAccountMap.get("2");
		} else {
			return null;
		}
	}

	public void setBsHost(BsHost bsHost) {
		this.bsHost = bsHost;
		// Read through getBsHost, so even a null argument hands RequestUrl the URLs of a non-null
		// host.
		RequestUrl.setBS(getBsHost().bsUrl, getBsHost().bsLevel2Url);
	}

	public BsHost getBsHost() {
		// A null field is answered with a new empty BsHost on each call, which is not stored back.
		if (bsHost == null) {
			return new BsHost();
		} else {
			return bsHost;
		}
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public void setKankanLecturerInfo(KankanUserModel info) {
		kankanLecturerInfo = info;
		// Only userType 2 with a positive lecturerId marks a lecturer; that branch also turns on
		// debug logging and stores keyLogCollectLocal as true, and the else branch does not turn
		// either back off.
		if (info != null && info.userType == 2 && info.lecturerId > 0) {
			isKankanLecturer.set(true);
			Logger.setDebugEnabled(true);
			Util.getDBHelper().putBoolean("keyLogCollectLocal", true);

		} else {
			isKankanLecturer.set(false);
		}
	}

	public KankanUserModel getKankanLecturerInfo() {
		return kankanLecturerInfo;
	}

	public int getLoginType() {
		return loginType;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public PcAccountModel getPcAccountModel() {
		return pcAccountModel;
	}

	public void setPcAccountModel(PcAccountModel pcAccountModel) {
		this.pcAccountModel = pcAccountModel;
	}

	public long getPcImId() {
		// -1 signals that there is no account model.
		if (pcAccountModel == null) {
			return -1;
		}
		return pcAccountModel.imid;
	}

	public int getTempLoginType() {
		return temp_LoginType;
	}


	   public void setTempLoginType(int temp_LoginType) {
        this.temp_LoginType = temp_LoginType;
    }


	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public int getTokenType() {
		return tokenType;
	}

	public void setTokenType(int tokenType) {
		this.tokenType = tokenType;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getUserId() {
		return uid;
	}

	public boolean isLogin() {
		return isLoggedIn();
	}

	public KankanUserModel getKankanUser() {
		return getKankanLecturerInfo();
	}

	public KankanUserModel getLecturerInfo() {
		return getKankanLecturerInfo();
	}

	public long getEmimAccountId() {
		return getPcImId();
	}

	/** 智盈付费账号 (含 Level-2 行情) */
	public boolean isVip() {
		return isZyAccount();
	}

	/**
	 * This method and those below up to isLevel2User are aliases that forward to one check each,
	 * so changing a base check changes every alias of it.
	 */
	public boolean isVipUser() {
		return isVip();
	}

	public boolean isTrialUser() {
		return isZyTrial();
	}

	public boolean hasLevel2() {
		return isVip();
	}

	public boolean isLevel2User() {
		return hasLevel2();
	}

	/**
	 * Types 0 and 4 both count as not logged in, whereas hasLoginType accepts 4.
	 */
	public boolean isLoggedIn() {
		return loginType != 0 && loginType != 4;
	}

	public boolean isSpecialLogin() {
		return loginType == 4;
	}

	public boolean hasLoginType() {
		return loginType != 0;
	}

	public boolean isMaster() {
		return getPcAccountModel() != null && getPcAccountModel().isMaster;
	}

	/**
	 * token是否依然有效
	 */
	public boolean isTokenValid() {
		// Needs a non-empty token and a tokenType other than 0 and 4, the same two values
		// isLoggedIn rejects for loginType.
		return !TextUtils.isEmpty(token) && tokenType != 0 && tokenType != 4;
	}

	/**
	 * 是否是第三方登录
	 *
	 *@return true 第三方登陆 false 非第三方登录
	 */
	public boolean isThirdPartyLogin(){
		return loginType == 100
				|| loginType == 102
				|| loginType == 1;
	}

	public boolean isZyAccount() {
		return getPcAccountModel() != null && getPcAccountModel().isZy;
	}

	public boolean isZyMasterExpired() {
		// pid is turned into a string with + "" before it is compared with the configured pcPid
		// entry; a pid of 0 becomes "0".
		return getPcAccountModel() != null && (getPcAccountModel().pid + "").equals(CommonConfig.getInstance().pcPid.ZyMasterExpired);
	}

	public boolean isZyProExpired() {
		return getPcAccountModel() != null && (getPcAccountModel().pid + "").equals(CommonConfig.getInstance().pcPid.ZyProExpired);
	}

	public boolean isZyTrial() {
		return getPcAccountModel() != null && (getPcAccountModel().pid + "").equals(CommonConfig.getInstance().pcPid.ZyTrial);
	}

	public void loadUserInfo() {
		// With no stored record the empty default comes back, and every field is left as it is.
		String result = Util.getDBHelper().getString("key_user_info", "");
		if (TextUtils.isEmpty(result)) {
			return;
		}
		try {
			org.json.JSONObject object = new org.json.JSONObject(result);
			// The user id is required: if it is missing, getInt throws, the exception is printed
			// and no other field is loaded.
			UserManager.getInstance().setUid(object.getInt("key_user_info_userid"));
			if (object.has("key_user_info_nickname")) {
				UserManager.getInstance().setNickName(object.getString("key_user_info_nickname"));
			}
			if (object.has("key_user_info_tokoen")) {
				UserManager.getInstance().setToken(object.getString("key_user_info_tokoen"));
			}
			if (object.has("key_user_info_type")) {
				UserManager.getInstance().setTokenType(object.getInt("key_user_info_type"));
			}
			if (object.has("key_user_info_headurl")) {
				UserManager.getInstance().setHeadUrl(object.getString("key_user_info_headurl"));
			}
			if (object.has("key_user_info_pc_account_model")) {
				// Assigned to the field directly instead of through setPcAccountModel; the
				// constructor catches its own parse errors, so fields after a bad key keep their
				// defaults.
				UserManager.getInstance().pcAccountModel = new PcAccountModel(object.getJSONObject("key_user_info_pc_account_model"));
			}
			if (object.has("key_has_trade_permisson")) {
				UserManager.getInstance().hasTradePermission = object.getBoolean("key_has_trade_permisson");
			}

		} catch (org.json.JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Only cid, gid, sid, tid, pid, imid, isMaster and isZy are serialized, so isStudent and
	 * isTrialStudent are lost on a save and load.
	 */
	public static class PcAccountModel {
		public long cid;
		public long gid;
		public int sid;
		public int tid;
		public boolean isMaster; // 是否是母账号
		public boolean isZy;
		public boolean isStudent, isTrialStudent;
		public int pid; 
		public long imid;

		public PcAccountModel() {
		}

		public JSONObject toJson() {
			JSONObject object = new JSONObject();
			object.put("cid", cid);
			object.put("gid", gid);
			object.put("sid", sid);
			object.put("tid", tid);
			object.put("pid", pid);
			object.put("imid", imid);
			object.put("isMaster", isMaster);
			object.put("isZy", isZy);
			return object;
		}

		/**
		 * With fastjson, getLong returns a boxed value, so a missing cid or gid fails on unboxing
		 * and is caught, while the Value getters fall back to 0 or false.
		 */
		public PcAccountModel(JSONObject object){

			try {
				cid = object.getLong("cid");
				gid = object.getLong("gid");
				sid = object.getIntValue("sid");
				tid = object.getIntValue("tid");
				pid = object.getIntValue("pid");
				imid = object.getLongValue("imid");
				isMaster = object.getBooleanValue("isMaster");
				isZy = object.getBooleanValue("isZy");
			}catch (Exception e){
				e.printStackTrace();
			}


		}

		/**
		 * Every org.json getter throws on a missing key, so the fields after the first missing one
		 * keep their defaults.
		 */
		public PcAccountModel(org.json.JSONObject result) {
			try {
				cid = result.getLong("cid");
				gid = result.getLong("gid");
				sid = result.getInt("sid");
				tid = result.getInt("tid");
				pid = result.getInt("pid");
				imid = result.getLong("imid");
				isMaster = result.getBoolean("isMaster");
				isZy = result.getBoolean("isZy");
				
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * bs 服务地址
	 */
	public static class BsHost {
		public String bsUrl;
		public String bsLevel2Url;
		
		public BsHost() {
			
		}

		/**
		 * Both URLs get a trailing slash when they lack one, so "a/b" becomes "a/b/"; a missing
		 * key leaves the URL null.
		 */
		public BsHost(JSONObject object) {
			super();
			try {
				bsUrl = object.getString("bs");
				if (bsUrl != null && !bsUrl.endsWith("/")) {
					bsUrl += "/";
				}

				bsLevel2Url = object.getString("bsLevel2");
				if (bsLevel2Url != null && !bsLevel2Url.endsWith("/")) {
					bsLevel2Url += "/";
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
