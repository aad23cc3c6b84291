/*
 * Loads a YAML list of Haogu entries with the same fallback chain as the common config: downloaded
 * file under DIR_PATH, then the bundled asset, then an empty object. getInstance builds the shared
 * instance lazily with double-checked locking. The static updateConfigFile downloads a fresh copy
 * to a temp directory, logs progress, moves it into DIR_PATH on completion and reloads under the
 * class lock.
 */
package cn.galvizo.acg.data.config;

import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.http.DownloadInfo;
import cn.galvizo.sky.libs.http.HttpClient;
import cn.galvizo.sky.libs.log.Logger;

import com.esotericsoftware.yamlbeans.YamlReader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.List;

public class HaoguConfig {
	public static final String FILE_NAME = "config_haogu.yaml";
	/**
	 * Set once at class load; FILE_NAME is appended to it directly as the full path.
	 */
	public static final String DIR_PATH = EMFileUtils.getHaoguDirPath();
	private static volatile HaoguConfig instance = null;

	public static final int PAGE_TYPE_SINGLE = 1;
	public static final int PAGE_TYPE_MULTIPLE = 2;

	/**
	 * Stays null when the YAML has no haogu key or every source fails, since the field has no
	 * initializer.
	 */
	public List<Haogu> haogu;

	public static HaoguConfig getInstance() {
		if (instance == null) {
			synchronized (HaoguConfig.class) {
				if (instance == null) {
					loadInstance();
				}
			}
		}
		return instance;
	}

	/**
	 * Private, so its only callers are getInstance and the download callback, both under the class
	 * lock; the instance field can be null between steps.
	 */
	private static void loadInstance() {
		instance = readFromDownloadFile();
		if(instance == null) instance = readFromAssert();
		if (instance == null) instance  = new HaoguConfig();
	}


	/**
	 * Any failure returns null after a health-check message, letting loadInstance fall back.
	 */
	private static HaoguConfig readFromAssert() {
		Reader fr = null;
		try {
			fr = new BufferedReader(FileUtils2.getReaderFromAssets(Util.getApplicationContext(), FILE_NAME));
			YamlReader reader = new YamlReader(fr);
			reader.getConfig().readConfig.setIgnoreUnknownProperties(true);
			instance = reader.read(HaoguConfig.class);
			return instance;
		} catch (Exception e) {
			e.printStackTrace();
			Util.showHealthCheckMsg("HaoguConfig Assets:" + e.getMessage());
			return null;
		} finally {
			if(fr != null) {
				try {
					fr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * A missing file on first run throws and returns null, so the asset copy is used.
	 */
	private static HaoguConfig readFromDownloadFile() {
		Reader fr = null;
		try {
			fr = new BufferedReader(new FileReader(DIR_PATH + FILE_NAME));
			YamlReader reader = new YamlReader(fr);
			reader.getConfig().readConfig.setIgnoreUnknownProperties(true);
			instance = reader.read(HaoguConfig.class);

			return instance;
		} catch (Exception e) {
			e.printStackTrace();
			Util.showHealthCheckMsg("HaoguConfig Server File:" + e.getMessage());
			return null;
		} finally {
			if(fr != null) {
				try {
					fr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void updateConfigFile() {
		// A millisecond timestamp query makes each request URL differ.
		String url = RequestUrl.HAOGU_CONFIG_FILE + "?random=" + System.currentTimeMillis();
		final String tempDir = EMFileUtils.getTempSaveDirPath();
		HttpClient.download(url, tempDir, FILE_NAME)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ResourceSubscriber<DownloadInfo>() {
					boolean success = false;

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						// The temp file is removed only if no event ever marked the download
						// complete.
						if (!success) {
							FileUtils2.deleteFile(tempDir + FILE_NAME);
						}
					}

					@Override
					public void onNext(DownloadInfo downloadInfo) {
						// For 512 of 2048 bytes this gives 25.
						long percent = downloadInfo.getDownloadedBytes() * 100L / downloadInfo.getTotalBytes();
						success = downloadInfo.getDownloadedBytes() == downloadInfo.getTotalBytes() && downloadInfo.isComplete();
						Logger.log("haogu下载 " + url + ": 进度" + percent + "%");
					}

					@Override
					public void onComplete() {
						// Moved into place before the reload so loadInstance reads the new file
						// first.
						FileUtils2.moveFile(tempDir + FILE_NAME, DIR_PATH + FILE_NAME);
						synchronized (HaoguConfig.class){
							loadInstance();
						}
					}
				});
	}

	public static class Haogu {
		public String id;
		public String name;
		//0行情，1branch的基金页，2	wealth的钱包页
		public int type;
		public int pageType;
		/**
		 * Replaces every {id} in the template with this entry's id; a null id makes String.replace
		 * throw.
		 */
		public String getImageUrl() {
			return RequestUrl.HAOGU_CARD_IMAGE.replace("{id}", id);
		}
	}
}
