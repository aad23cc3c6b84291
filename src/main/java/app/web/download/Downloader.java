package app.web.download;

import android.content.Context;

import app.web.ModuleInfo;
import app.web.TradeConfig;
import app.web.http.HttpUtils2;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Fetches the trade's configuration files from the download site: the update file itself, and the
 * page and image modules it lists, which are kept in the "resdata" resource store under their name.
 */
public class Downloader {
	private static Downloader instance;

	public static synchronized Downloader getInstance() {
		if (instance == null) {
			instance = new Downloader();
		}
		return instance;
	}

	/** The body of the address, or null when it cannot be fetched. */
	public byte[] download(String url, Context context) {
		HttpURLConnection connection = null;
		try {
			connection = HttpUtils2.openConnection(url);
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} catch (IOException e) {
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/** Fetches each module from baseUrl + its path and keeps it under its name. */
	public void downloadAll(Context context, String baseUrl, Map<String, ModuleInfo> modules) {
		for (ModuleInfo module : modules.values()) {
			byte[] data = download(baseUrl + module.path, context);
			if (data != null) {
				TradeConfig.ResourceStore.write("resdata", module.name, data, context);
			}
		}
	}
}
