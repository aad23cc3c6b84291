/*
 * Loads a YAML list of haogu entries into a lazily created singleton. It tries three sources in
 * turn: the copy previously downloaded into the haogu directory, then the bundled asset copy, then
 * an empty instance, so getInstance never returns null. updateConfigFile fetches the latest file
 * into a temp directory and moves it over the stored copy when the download completes. Because
 * getInstance reuses the instance once it is set, a newly downloaded file is only read the next
 * time the singleton is built. Read failures are printed and reported as health-check messages
 * instead of being thrown.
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

public class L2StockSelHaoguConfig {
    public static final String FILE_NAME = "config_stock_selection_haogu.yaml";
    /**
     * Computed once at class load. FILE_NAME is appended by plain concatenation, so the path is
     * expected to end with a separator.
     */
    public static final String DIR_PATH = EMFileUtils.getHaoguDirPath();

    /**
     * Filled from the YAML by YamlReader. It stays null in the builtin fallback instance, so
     * callers must allow for null.
     */
    public List<HaoguConfig.Haogu> haogu;

    //单例
    private static volatile L2StockSelHaoguConfig instance = null;

    /**
     * Uses double-checked locking: the volatile field lets other threads see the finished instance
     * without taking the lock. The read helpers also assign instance themselves before returning,
     * and getInstance then stores the same value again.
     */
    public static L2StockSelHaoguConfig getInstance() {
        if (instance == null) {
            synchronized (L2StockSelHaoguConfig.class) {
                if (instance == null) {
                    //1.先从服务端读取
                    instance = readFromDownloadFile();
                    //2.如果不存在，则读Assets
                    if (instance == null) {
                        instance = readFromAssert();
                    }
                    //3.builtin
                    if (instance == null) {
                        instance = new L2StockSelHaoguConfig();
                    }
                }
            }
        }
        return instance;
    }

    private static L2StockSelHaoguConfig readFromAssert() {
        BufferedReader bufferedReader = null;

        try {
            bufferedReader = new BufferedReader(FileUtils2.getReaderFromAssets(Util.getApplicationContext(), FILE_NAME));
            YamlReader reader = new YamlReader(bufferedReader);
            // Unknown YAML keys are skipped instead of failing the whole read.
            reader.getConfig().readConfig.setIgnoreUnknownProperties(true);

            instance = reader.read(L2StockSelHaoguConfig.class);

            return instance;
        } catch (Exception e) {
            e.printStackTrace();
            Util.showHealthCheckMsg("L2StockSelHaoguConfig Assets:" + e.getMessage());
        } finally {
            // Still null when opening the reader threw before assignment.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    private static L2StockSelHaoguConfig readFromDownloadFile() {
        BufferedReader bufferedReader = null;

        try {
            // Before the first successful download the file is absent, so FileReader throws. A
            // health-check message is then shown and the caller falls back to assets.
            bufferedReader = new BufferedReader(new FileReader(DIR_PATH + FILE_NAME));
            YamlReader reader = new YamlReader(bufferedReader);
            reader.getConfig().readConfig.setIgnoreUnknownProperties(true);

            instance = reader.read(L2StockSelHaoguConfig.class);

            return instance;
        } catch (Exception e) {
            e.printStackTrace();
            Util.showHealthCheckMsg("L2StockSelHaoguConfig Server File :" + e.getMessage());
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 下载最新的配置文件
     */
    public void updateConfigFile() {
        //固定文件名下载
        final String url = RequestUrl.L2_STOCKSEL_HAOGU_CONFIG_FILE + "?random=" + System.currentTimeMillis();

        final String tempDir = EMFileUtils.getTempSaveDirPath();

        // Downloading into the temp directory keeps a partial file from replacing the stored copy.
        // Callbacks are delivered on the main thread.
        HttpClient.download(url, tempDir, FILE_NAME)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceSubscriber<DownloadInfo>() {

                    boolean success = false;

                    // Moves the temp file over the stored copy without checking the success flag.
                    @Override
                    public void onComplete() {
                        //将下载的文件移入存储目录下
                        FileUtils2.moveFile(tempDir + FILE_NAME, DIR_PATH + FILE_NAME);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // success reflects only the last progress event, so a failure after a full
                        // transfer keeps the temp file.
                        if (!success) {
                            FileUtils2.deleteFile(tempDir + FILE_NAME);
                        }
                    }

                    @Override
                    public void onNext(DownloadInfo downloadInfo) {
                        // Percent by integer division, e.g. 512 of 2048 bytes gives 25. A total of
                        // 0 makes this long division throw ArithmeticException.
                        long progress = downloadInfo.getDownloadedBytes() * 100L / downloadInfo.getTotalBytes();
                        success = downloadInfo.getDownloadedBytes() == downloadInfo.getTotalBytes() && downloadInfo.isComplete();
                        Logger.log("haogu下载 " + url + ": 进度" + progress + "%");
                    }
                });

    }

}
