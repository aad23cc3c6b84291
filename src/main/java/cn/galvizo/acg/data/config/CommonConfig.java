/*
 * Loads app-wide settings from a YAML file into public fields; the field initializers give the
 * values used when the file lacks a key. getInstance lazily builds one shared instance with
 * double-checked locking, and loadInstance tries the downloaded file under DIR_PATH, then the
 * bundled asset, then a bare default object, so getInstance never returns null. updateConfigFile
 * downloads a fresh copy to a temp directory, moves it into DIR_PATH on completion and reloads
 * under the class lock. Callers that already hold the old instance keep it; only later getInstance
 * calls see the new one.
 */
package cn.galvizo.acg.data.config;

import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.http.DownloadInfo;
import cn.galvizo.sky.libs.http.HttpClient;

import com.esotericsoftware.yamlbeans.YamlReader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.List;

public class CommonConfig {
	public static final String FILE_NAME = "config_common.yaml";
	/**
	 * Computed once at class load; FILE_NAME is appended directly, so this path is expected to end
	 * with a separator.
	 */
	public static final String DIR_PATH = EMFileUtils.getEMAPPFilePath();
	/**
	 * Volatile so the unlocked first check in getInstance sees a fully assigned reference.
	 */
	private static volatile CommonConfig instance = null;

	public List<String> schemes;

	/**
	 * The {token} and {id} placeholders stay literal in the string; nothing in this class fills
	 * them.
	 */
	public static final String DEFAULT_BUY_URL_CLASSIC_IND = "html/indicator-order/views/index.html?routeName=skstock&token={token}&indicatorIndex=";
	public static final String DEFAULT_BUY_URL_LIVE_ROOM = "html/indicator-order/views/index.html?strategyId={id}&token={token}";
	public Buyurl buyurl = new Buyurl();

	public PcPid pcPid = new PcPid();

	public FunctionModule functionModule = new FunctionModule();

	public static class Buyurl {
		// 自营策略-
		public String classic_ind = DEFAULT_BUY_URL_CLASSIC_IND;
		public String liveroom = DEFAULT_BUY_URL_LIVE_ROOM;

		// 涨停分析- uri
		public String ztfx = "{WEB_STATIC}html/indicator-order/views/index.html?routeName=analysis";
		// 打板雷达- apiurl
		public String dblq = "{WEB_API}Route/NoPermission/Daban";
		// 龙虎榜- uri
		public String lhb = "{WEB_STATIC}html/indicator-order/views/index.html?routeName=champion";

	}

	public static class PcPid {
		public String ZyMaster = "888020000";
		public String ZyMasterExpired = "888020400";

		public String ZyPro = "888010000";
		public String ZyProExpired = "888010400";

		public String ZyTrial = "888012000";
		public String ZyTrial2 = "888012001";
		public String ZyTrialExpired = "888012400";

		public String Anonymous = "888030000";
		public String AnonymousExpired = "888030400";
	}

	public static class FunctionModule {
		public String my_feedback_history = "ymstock/my-feedback/index.html?token={token}";// 建议反馈历史记录
	}

	public static CommonConfig getInstance() {
		if (instance == null) {
			synchronized (CommonConfig.class) {
				if (instance == null) {
					loadInstance();
				}
			}
		}
		return instance;
	}

	/**
	 * Each step writes instance directly, so it can be null for a moment during a reload; a
	 * concurrent getInstance then waits on the class lock, which is why every caller in this class
	 * holds that lock.
	 */
	public static void loadInstance() {
		instance = readFromDownloadFile();
		if(instance == null) instance = readFromAssert();
		if (instance == null) instance =  new CommonConfig();
	}

	/**
	 * Any exception, including a missing asset or bad YAML, is reported as a health-check message
	 * and turned into null so loadInstance can fall back.
	 */
	private static CommonConfig readFromAssert() {
		Reader fr = null;
		try {
			fr = new BufferedReader(FileUtils2.getReaderFromAssets(Util.getApplicationContext(), FILE_NAME));
			YamlReader reader = new YamlReader(fr);
			// 解析时跳过本应用不需要的属性
			reader.getConfig().readConfig.setIgnoreUnknownProperties(true);
			// Also assigns the static field, not just the return value.
			instance = reader.read(CommonConfig.class);
			return instance;
		} catch (Exception e) {
			e.printStackTrace();
			Util.showHealthCheckMsg("CommonConfig Assets:" + e.getMessage());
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
	 * On first run the file does not exist, the FileReader throws, and the method returns null so
	 * the asset copy is used.
	 */
	private static CommonConfig readFromDownloadFile() {
		Reader fr = null;
		try {
			fr = new BufferedReader(new FileReader(DIR_PATH + FILE_NAME));
			YamlReader reader = new YamlReader(fr);
			// 解析时跳过本应用不需要的属性
			reader.getConfig().readConfig.setIgnoreUnknownProperties(true);
			instance = reader.read(CommonConfig.class);

			return instance;
		} catch (Exception e) {
			e.printStackTrace();
			Util.showHealthCheckMsg("CommonConfig Server File:" + e.getMessage());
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

	public void updateConfigFile() {
		// The millisecond timestamp makes each request URL differ from the last.
		String url = RequestUrl.CONFIG_COMMON_FILE + "?random=" + System.currentTimeMillis();
		final String tempDir = EMFileUtils.getTempSaveDirPath();
		HttpClient.download(url, tempDir, FILE_NAME)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ResourceSubscriber<DownloadInfo>() {
					// True only when the latest progress event reported all bytes received and the
					// download complete.
					boolean success = false;

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						// The temp file is removed only if no progress event ever marked the
						// download complete.
						if (!success) {
							FileUtils2.deleteFile(tempDir + FILE_NAME);
						}
					}

					@Override
					public void onNext(DownloadInfo downloadInfo) {
						long percent = downloadInfo.getDownloadedBytes() * 100L / downloadInfo.getTotalBytes();
						success = downloadInfo.getDownloadedBytes() == downloadInfo.getTotalBytes() && downloadInfo.isComplete();
					}

					@Override
					public void onComplete() {
						// The file is moved into place before the reload so loadInstance reads the
						// new copy first.
						FileUtils2.moveFile(tempDir + FILE_NAME, DIR_PATH + FILE_NAME);
						synchronized (CommonConfig.class){
							loadInstance();
						}
					}
				});
	}
}
