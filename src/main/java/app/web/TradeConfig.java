package app.web;

import android.content.Context;

import app.data.pages.Catalog;
import app.data.pages.DataTable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Vector;

/**
 * The trade configuration: the update file (servers, brokers, certificates, modules), one broker,
 * one trade account, and the downloaded resource files.
 */
public class TradeConfig {

	/** What the update file (ConfigParser.parseDownloadConfig) lists. */
	public static class UpdateInfo {
		public String id;
		public String stockCodes;
		public ArrayList<String> servers = new ArrayList<>();
		public ArrayList<String> dsSites = new ArrayList<>();
		public ArrayList<String> altServers = new ArrayList<>();
		/**
		 * LinkedHashMap keeps brokers in the order the file lists them; the other maps keep no
		 * order.
		 */
		public LinkedHashMap<String, Company> companies = new LinkedHashMap<>();
		public HashMap<String, CrtInfo> certs = new HashMap<>();
		public HashMap<String, ModuleInfo> resources = new HashMap<>();
		public HashMap<String, ModuleInfo> images = new HashMap<>();
		public HashMap<String, Integer> screenLevels = new HashMap<>();
	}

	/** One broker of the update file: its page files, web trade addresses and trade sites. */
	public static class Company {
		public String id;
		public String name;
		public String flag;
		public String pageXml;
		public String extraPageXml;
		public String customPageXml;
		public String businessXml;
		public String partnerId;
		public boolean propLimit;
		public boolean webGoBack;
		public boolean isHidden;
		public HashMap<String, String> urls = new HashMap<>();
		public ArrayList<DataTable> tradeSites = new ArrayList<>();
	}

	/** A trade account: its broker, the server it trades on, and what the login gave back. */
	public static class Account extends CustomInfoItem {
		private String companyId;
		private String accountId;
		private String server;
		public Catalog catalog;
		public byte[] activeKey;
		public byte[] defaultKey;
		public byte[] cipherKey;
		public byte[] desIv;
		public String desKey;
		public String rsaPublicKey;
		public String modulusHex;
		public String exponentHex;
		public String sessionIdText;
		/**
		 * Starts as "" rather than null.
		 */
		public String token = "";
		public short sessionId;
		public int flags;
		public int checksum;
		public int expiryDate;
		public int retryCount;
		public long outTime;
		public boolean secureFlag;
		public boolean fullMode;
		public boolean isCnEmoney;
		public Vector<DataTable.KeyValue> requestParams;

		public String getCompanyId() {
			return companyId;
		}

		public void setCompanyId(String companyId) {
			this.companyId = companyId;
		}

		/** The broker's code, which is its id in the update file. */
		public String getCompanyCode() {
			// Returns the same value as getCompanyId.
			return companyId;
		}

		public String getAccountId() {
			return accountId;
		}

		public void setAccountId(String accountId) {
			this.accountId = accountId;
		}

		/** File name (without ".cer") of the certificate the broker sent for this account. */
		public String getCertName() {
			// For example, broker "A" with account "123" gives "A_123".
			return companyId + "_" + accountId;
		}

		public String getServer() {
			return server;
		}

		public void setServer(String server) {
			this.server = server;
		}
	}

	/** Files downloaded for the trade, kept in a private folder of the app per kind (dir). */
	public static class ResourceStore {

		public static byte[] read(String dir, String name, Context context) {
			// getDir creates the folder when it does not exist yet.
			File file = new File(context.getDir(dir, Context.MODE_PRIVATE), name);
			if (!file.isFile()) {
				return null;
			}
			// Sized once from the file's length; a file that ends sooner than that returns null.
			byte[] data = new byte[(int) file.length()];
			try (FileInputStream in = new FileInputStream(file)) {
				int read = 0;
				// read may return fewer bytes than asked, so it loops until the array is full.
				while (read < data.length) {
					int n = in.read(data, read, data.length - read);
					if (n < 0) {
						return null;
					}
					read += n;
				}
				return data;
			} catch (IOException e) {
				return null;
			}
		}

		public static void write(String dir, String name, byte[] data, Context context) {
			// Replaces any existing file of the same name.
			try (FileOutputStream out = new FileOutputStream(new File(context.getDir(dir, Context.MODE_PRIVATE), name))) {
				out.write(data);
			} catch (IOException e) {
				// A failed write is only printed; the caller gets no sign of it.
				e.printStackTrace();
			}
		}

		public static void clear(String dir, Context context) {
			File[] files = context.getDir(dir, Context.MODE_PRIVATE).listFiles();
			// listFiles gives null when the folder cannot be listed; then nothing is deleted.
			if (files != null) {
				for (File file : files) {
					file.delete();
				}
			}
		}
	}
}
