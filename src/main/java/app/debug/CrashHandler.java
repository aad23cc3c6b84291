/*
 * Records an uncaught exception as an XML crash report and uploads it on a later call.
 * uncaughtException has collectDeviceInfo fill the report fields, CrashXmlWriter turn them and the
 * stack trace into XML, and saveCrashLog write that XML to one cache file before the process is
 * killed. sendCachedReport later reads the file on a new thread, posts it gzip-compressed in a
 * multipart body to TradeView.bugHost, and deletes it. setContext must be called first, since each
 * of these paths reads context.
 */
package app.debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.util.Log;

import app.codec.NetworkStatus;
import app.web.TradeView;

import com.galvizo.trade.utils.TradeAppUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static CrashHandler instance;

	private android.content.Context context;
	/**
	 * Report values set by collectDeviceInfo and read right afterwards by uncaughtException; they
	 * stay null until a collection succeeds.
	 */
	String appName;
	String packageName;
	String systemVersion;
	String platform;
	String platformId;
	String network;
	String logVersion;
	String appVersion;
	String userId;
	String deviceId;
	String description;

	private CrashHandler() {
	}

	public synchronized static CrashHandler getInstance() {
		if (instance != null) {
			return instance;
		} else {
			instance = new CrashHandler();
			return instance;
		}
	}

	/**
	 * Keeps the full printStackTrace output, cause chain included, for the report's log element.
	 */
	private String stackTraceToString(Throwable ex) {
		StringWriter info = new StringWriter();
		PrintWriter printWriter = new PrintWriter(info);
		ex.printStackTrace(printWriter);
		printWriter.close();
		return info.toString();
	}

	static final String END = "\r\n";
	static final String TWO_HYPHENS = "--";
	static final String BOUNDARY = "FOO";

	/**
	 * The second argument is the report text itself, as sendCachedReport passes it. Every failure
	 * is caught and printed, so callers cannot tell whether the upload worked.
	 */
	private void uploadCrashLog(String url, String fileName) {
		HttpURLConnection conn = null;
		DataOutputStream ds = null;
		try {
			conn = openConnection2(url);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setReadTimeout(60 * 1000);
			conn.setConnectTimeout(60 * 1000);
			conn.setRequestMethod("POST");
			conn.addRequestProperty("Accept-Encoding", "gzip");
			conn.setRequestProperty("Charsert", "UTF-8");
			conn.setRequestProperty("Content-Type",
					"multipart/form-data; boundary=" + TWO_HYPHENS + BOUNDARY);

			// The body is built in this fixed buffer. The opening --FOO plus CRLF takes 7 bytes,
			// and the closing CRLF, --FOO-- and CRLF take 11 bytes, so the compressed report may
			// be at most 2048 - 18 = 2030 bytes. Beyond that, an ArrayIndexOutOfBoundsException
			// lands in the generic catch and nothing is sent.
			byte[] bb = new byte[2048];
			int len = 0;
			String boundaryMessage1 = new String(TWO_HYPHENS + BOUNDARY + END);
			byte[] multipartFormDataContent1 = boundaryMessage1.getBytes();
			for (int j = 0; j < boundaryMessage1.getBytes().length; j++, len++) {
				bb[len] = multipartFormDataContent1[j];
			}

			String filePath = fileName;
			byte[] fileByte = filePath.getBytes();

			// A null from gzipCompress makes content.length throw, which ends the upload in the
			// catch.
			byte[] content = gzipCompress(new String(fileByte, "UTF-8")
					.getBytes());

			for (int j = 0; j < content.length; j++, len++) {
				bb[len] = content[j];
			}
			String boundaryMessage2 = new String(END + TWO_HYPHENS + BOUNDARY
					+ TWO_HYPHENS + END);
			byte[] multipartFormDataContent2 = boundaryMessage2.getBytes();

			String s = new String(multipartFormDataContent2, "UTF-8");

			byte[] sdtwo = s.getBytes();

			for (int j = 0; j < sdtwo.length; j++, len++) {
				bb[len] = sdtwo[j];
			}

			ds = new DataOutputStream(conn.getOutputStream());

			ds.write(bb, 0, len);
			ds.close();

			int rescode = conn.getResponseCode();

			if (rescode == HttpURLConnection.HTTP_OK) {

				System.out.println("上传成功！");

			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (ds != null) {
					ds.close();
				}
				if (conn != null) {

					conn.disconnect();
				}
			} catch (IOException e) {
				e.printStackTrace();

			}
		}

	}

	/**
	 * gzip 压缩
	 */
	public static byte[] gzipCompress(byte[] data) {
		// finish writes the gzip trailer before the bytes are taken out; on any exception the
		// method returns null.
		byte[] b = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			GZIPOutputStream gzip = new GZIPOutputStream(bos);
			gzip.write(data);
			gzip.finish();

			gzip.close();
			b = bos.toByteArray();
			bos.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return b;
	}

	private HttpURLConnection openConnection2(String urlStr) throws Exception {

		String proxyHost = android.net.Proxy.getDefaultHost();
		HttpURLConnection conn = null;
		if (proxyHost != null && !isWifiConnected(context)) {

			int proxyPort = android.net.Proxy.getDefaultPort();
			String caharcter = "http://";
			conn = (HttpURLConnection) new URL(caharcter + proxyHost + ":"
					+ proxyPort).openConnection();
			conn.setRequestProperty("X-Online-Host",
					urlStr.replace("http://", ""));
		} else {

			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();
		}

		return conn;
	}

	/**
	 * 判断wifi
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager out = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (out.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * Fields are set in order. An exception stops the rest, leaving them as they were, and is only
	 * printed. A missing or empty user name is stored as unknow.
	 */
	private void collectDeviceInfo() {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			ApplicationInfo info = pm.getApplicationInfo(
					context.getPackageName(), 0);
			appName = context.getPackageManager().getApplicationLabel(info)
					.toString();
			packageName = pi.packageName;
			systemVersion = android.os.Build.VERSION.RELEASE;
			platform = android.os.Build.MODEL;
			logVersion = "1.0.0"; // 写自己需要的打印信息
			appVersion = pi.versionName;

			// 写自己需要的用户ID
			if (TradeView.userName == null
					|| TradeView.userName.length() == 0) {
				userId = "unknow";
			} else {
				userId = TradeView.userName;
			}

			deviceId = TradeAppUtils.getDeviceId(context);
			description = "android crash error";
			platformId = "10";
			network = getNetworkType();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String getNetworkType() {

		if (!isWifiConnected(context)) {
			NetworkStatus netstatus = new NetworkStatus(context);
			return netstatus.networkType;

		}else{
			return "WIFI";
		}

	}

	/**
	 * One fixed file, so each saved crash replaces any unsent earlier one.
	 */
	private String getCrashFilePath(){
		return context.getCacheDir()+"/bugErroor.txt";
	}
	
	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * FileOutputStream without append truncates the file, and every exception is swallowed
	 * silently.
	 */
	public void saveCrashLog(String log) {

		try {
			// 建立日志文件
			FileOutputStream streamWriter = new FileOutputStream(
					getCrashFilePath());
			OutputStreamWriter writer = new OutputStreamWriter(streamWriter,
					"UTF-8");
			writer.write(log);
			writer.flush();
			writer.close();
			streamWriter.close();

		} catch (Exception ee) {
		}

	}

	/**
	 * Network access goes on a new thread because Android forbids it on the main thread. The file
	 * is deleted after the attempt whether or not the post succeeded.
	 */
	public void sendCachedReport() {
		Thread sendThread = new Thread(new Runnable() {
			@Override
			public void run() {
				String log = readCrashFile();
				if (log.length() > 0) {
					uploadCrashLog(TradeView.bugHost, log);
					deleteCrashFile();
				}
			}
		});
		sendThread.start();
	}

	/**
	 * readLine drops line terminators, so the lines come back joined with no separator. A missing
	 * file or any read error gives an empty string.
	 */
	public String readCrashFile() {
		String res = "";
		try {
			File file = new File(getCrashFilePath());

			if (file.isFile() && file.exists()) {

				InputStreamReader inputReader = new InputStreamReader(
						new FileInputStream(file), "UTF-8");
				BufferedReader bufReader = new BufferedReader(inputReader);
				String line = "";
				String text = "";
				while ((line = bufReader.readLine()) != null)
					text += line;

				inputReader.close();
				return text;

			}

		} catch (Exception ee) {
			ee.printStackTrace();
		}
		return res;
	}

	/**
	 * Returns true whenever a regular file was present, whatever delete itself returns.
	 */
	public boolean deleteCrashFile() {

		File file = new File(getCrashFilePath());

		if (file.isFile() && file.exists()) {
			file.delete();
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Device info is collected first because buildReport reads those fields. The process is then
	 * killed without passing the exception to any other handler, so the report must already be
	 * saved by then.
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {

		collectDeviceInfo();
		String errorString = stackTraceToString(ex);
		Log.e("CrashHandler", "程序挂掉了 " + errorString);
		try {
			// 写入xml
			CrashXmlWriter CrashXmlWriter = new CrashXmlWriter();
			String xml = CrashXmlWriter.buildReport(appName, packageName,
					systemVersion, platform, logVersion, appVersion, userId,
					deviceId, description, errorString, platformId, network);

			saveCrashLog(xml);

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
