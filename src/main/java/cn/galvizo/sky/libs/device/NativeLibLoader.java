/*
 * Copies a native library for the device's ABI out of a given directory into the app's private
 * "myso_ex" directory, then loads it from there. findAbiLibFile picks the source file, and
 * copyAndLoadSo copies it and loads it.
 */
package cn.galvizo.sky.libs.device;

import android.content.Context;
import android.os.Build;

import java.io.File;

import cn.galvizo.sky.libs.log.Logger;

public class NativeLibLoader {
    //按 ABI 查找本地 so 文件
    private static File findAbiLibFile(String sourceDir, String lib) {
        File file;

        // Looks for sourceDir/abi/lib. On API 21 and later it tries Build.SUPPORTED_ABIS in their
        // preference order; before that it tries CPU_ABI, then armeabi-v7a. It returns null when
        // no file exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            for (String s : Build.SUPPORTED_ABIS) {
                file = new File(sourceDir, s + File.separator + lib);
                if (file.exists()) {
                    return file;
                }
            }
        } else {
            File file1 = new File(sourceDir, Build.CPU_ABI + File.separator + lib);
            if (file1.exists()) {
                return file1;
            }
            File file2 = new File(sourceDir, "armeabi-v7a" + File.separator + lib);
            if (file2.exists()) {
                return file2;
            }
        }
        return null;
    }

    public static boolean copyAndLoadSo(Context context, String soName, String abi) {

        // The abi argument is used as the directory that is searched, and findAbiLibFile chooses
        // the ABI subfolder.
        final File srcFile = findAbiLibFile(abi, soName);

        final String dstPath = context.getDir("myso_ex", Context.MODE_PRIVATE).getAbsolutePath() + File.separator + soName;

        if(srcFile != null){

            Logger.log("JNI_SO", srcFile.getAbsolutePath());
            Logger.log("JNI_SO", dstPath);
            // Loads only after a successful copy; returns false when no file was found or the copy
            // failed.
            if(FileUtils2.copyFile(srcFile,dstPath)) {
                System.load(dstPath);
                return true;
            }
        }
        return false;
    }
}
