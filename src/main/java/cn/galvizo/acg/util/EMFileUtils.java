/*
 * Resolves the app's working folders on external storage: getEMAPPFilePath builds a base path from
 * the app-specific external files directory plus DataModule.G_LOC_PATH, and each per-feature
 * getter appends a fixed subfolder name, returning null whenever the base is unavailable.
 * createEMAppFileDir creates the base folders, clearCacheData prunes aged files, and openFile
 * hands a file to FileReaderAct.
 */
package cn.galvizo.acg.util;

import android.text.TextUtils;

import cn.galvizo.acg.act.common.FileReaderAct;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.device.FileUtils2;

import java.io.File;

public class EMFileUtils extends FileUtils2{

	public static void openFile(EMActivity act, String filePath, String name) {
		// Paths that Util.isEmpty reports as empty are ignored silently, so no reader screen
		// opens.
		if (Util.isEmpty(filePath)) return;
		FileReaderAct.start(act, filePath, name);
	}

	public static void createEMAppFileDir() {
		FileUtils2.createAppExternalFilesDir(Util.getApplicationContext(), DataModule.G_LOC_PATH);
		// The second folder is the shared-storage path, not the app-specific one the getters below
		// build on.
		FileUtils2.createAppExternalStoragePath(getEMAPPStoragePath());
	}

	public static String getEMAPPStoragePath() {
		// Unlike getEMAPPFilePath, this adds no separator and does not check that storage exists.
		return FileUtils2.getStoragePath() + DataModule.G_LOC_STORAGE_PATH;
	}

	public static String getTempSaveDirPath(){
        String appPath = getEMAPPFilePath();
        if (TextUtils.isEmpty(appPath)){
            return null;
        }
        // Subfolder names are appended with no separator, so they land inside the base folder only
        // if G_LOC_PATH ends with one; this holds for every getter here.
        return appPath + "tempsave/";
	}

    /** K 线游戏的截图与分享图 */
    public static String getKGameCacheDirPath(){
        String appPath = getEMAPPFilePath();
        if (TextUtils.isEmpty(appPath)){
            return null;
        }
        return appPath + "kgame/";
    }

    public static String getDownloadAudioDirPath(){
        String appPath = getEMAPPFilePath();
        if (TextUtils.isEmpty(appPath)){
            return null;
        }
        return appPath + "audioTemp/";
    }

    public static String getKankanPublishCacheDirPath(){
		String path = getTempSaveDirPath();
		if (TextUtils.isEmpty(path)){
			return null;
		}
		// Nests under the tempsave folder rather than the base, and is null whenever
		// getTempSaveDirPath is.
		return path + "kankan_publish/";
	}

    public static String getHaoguDirPath(){
        String appPath = getEMAPPFilePath();
        if (TextUtils.isEmpty(appPath)){
            return null;
        }
        return appPath + "haogu/";
    }

    public static String getDownloadPdfDirPath(){
        String appPath = getEMAPPFilePath();
        if (TextUtils.isEmpty(appPath)){
            return null;
        }
        return appPath + "pdf/";
    }

    public static String getDownloadImgDirPath(){
		String appPath = getEMAPPFilePath();
		if (TextUtils.isEmpty(appPath)){
			return null;
		}
		return appPath + "image/";
	}

    public static String getOfflineVideoDirPath(){
        String appPath = getEMAPPFilePath();
        if (TextUtils.isEmpty(appPath)){
            return null;
        }
        // Unlike the other getters the result has no trailing slash, so callers must add a
        // separator before a file name.
        return appPath + "video/offline";
    }

    public static String getIMCacheDirPath(){
        String appPath = getEMAPPFilePath();
        if (TextUtils.isEmpty(appPath)){
            return null;
        }
        return appPath + "im/cache/";
    }

    public static String getBootAdDirPath(){
        String appPath = getEMAPPFilePath();
        if (TextUtils.isEmpty(appPath)){
            return null;
        }
        return appPath + "bootAd/";
    }

    public static void clearCacheData(){
        // Ages are in milliseconds: 3 * 24 * 60 * 60 * 1000 = 259,200,000 (three days) for PDFs
        // and 172,800,000 (two days) for tempsave below; either getter may pass null when storage
        // is missing.
        FileUtils2.deleteFileOutOfDate(getDownloadPdfDirPath(), 3 * 24 * 60 * 60 * 1000L);

        FileUtils2.deleteFileOutOfDate(getTempSaveDirPath(), 2 * 24 * 60 * 60 * 1000L);

    }

    public static String getBootProverbPath() {
        String appPath = getEMAPPFilePath();
        if (TextUtils.isEmpty(appPath)) {
            return null;
        }
        return appPath + "bootProverb/";
    }

	public static String getEMAPPFilePath() {
		// getExternalFilesDir(null) can still return null when external storage is unavailable,
		// hence the second check.
		if (FileUtils2.isExistsStorage()){

			File path = Util.getApplicationContext().getExternalFilesDir(null);
			if (path != null){
				return path.getAbsolutePath() + File.separator + DataModule.G_LOC_PATH;
			}
		}
		return null;
	}
}
