/*
 * Bridges Java and the native IM library. Loading the library in the static initializer makes the
 * native methods callable, the lazily created single instance holds one callback, and each notify
 * method forwards its JSON string to that callback.
 */
package cn.galvizo.emim;

import cn.galvizo.acg.util.AppUtil;

public class ImModuleHelper {
	
	static {
        // Runs once when the class is first used, before any native method can be called.
        AppUtil.loadEMSo("em-im");
    }
	
	public static final int NTY_LOGIN = 1;
	public static final int NTY_RECV = 2;
	public static final int NTY_SEND = 3;
	public static final int NTY_CLOSE = 4;

	private static ImModuleHelper _instance = null;
	/**
	 * Set by IM's constructor; the notify methods throw NullPointerException if called before any
	 * callback is set.
	 */
	private Callback callback;

	public interface Callback {
		void notifyLogin(String msgRecv);

		void notifyMessageRecv(String msgRecv);

		void notifyMessageSend(String msgRecv);

		void notifySocketClose(String msgRecv);

		void notifyMessageUpload(String msgRecv);
		
		void notifyMessageDownload(String msgRecv);
	}

	/**
	 * The first caller creates the instance; later callers get the same one.
	 */
	public static ImModuleHelper Instance() {
		if (_instance == null) {
			_instance = new ImModuleHelper();
		}
		return _instance;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void notifyLogin(String msgRecv) {
		this.callback.notifyLogin(msgRecv);
	}

	public void notifyMessageRecv(String msgRecv) {
		this.callback.notifyMessageRecv(msgRecv);
	}

	public void notifyMessageSend(String msgRecv) {
		this.callback.notifyMessageSend(msgRecv);
	}

	public void notifySocketClose(String msgRecv) {
		this.callback.notifySocketClose(msgRecv);
	}

	public void notifyMessageUpload(String msgRecv) {
		this.callback.notifyMessageUpload(msgRecv);
	}
	
	public void notifyMessageDownload(String msgRecv) {
		this.callback.notifyMessageDownload(msgRecv);
	}

	/**
	 * Implemented in the loaded library; IM passes a JSON configuration string here and then calls
	 * Start.
	 */
	public native boolean Initialize(String strCofnig);

	public native void Finalize();

	public native void Start();

	public native void Stop();

	public native int Send(String text, long iGroupID);
	
	public native int SendAd(String text, long iGroupID);

	public native int SendImage(String fileName, long iGroupID);	
	
	public native void DownloadFile(byte iFileType, long lFileID, long iGroupID);
	
	public native void QueryMsg(long lMsgID, long lGroupMsgID, long iGroupID);

	public native void QueryOfflineMsg(long iOfflineCnt, long iGroupID);
	public native String getVersion();
}
