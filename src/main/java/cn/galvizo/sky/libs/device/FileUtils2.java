package cn.galvizo.sky.libs.device;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件工具: reading, writing, copying and deleting files and folders, assets, digests and the
 * content Uris of shared files (FileProvider authority: package name + ".emprovider").
 */
public class FileUtils2 {

    /**
     * Copy, read and digest loops all use this 8 KiB chunk size.
     */
    private static final int BUFFER = 8192;

    /**
     * Protected so the class can be extended; every member is static.
     */
    protected FileUtils2() {
    }

    // ------------------------------------------------------------------ storage and folders

    public static boolean isExistsStorage() {
        // True only when mounted read-write. MEDIA_MOUNTED_READ_ONLY gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * External storage root, ending with a separator.
     */
    public static String getStoragePath() {
        // The trailing separator lets callers append a file name directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    public static boolean createDir(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        // Also true when path already exists as a file rather than a folder.
        return dir.exists() || dir.mkdirs();
    }

    public static File createAppExternalFilesDir(Context context, String name) {
        // getExternalFilesDir gives null when external storage is unavailable; the internal files
        // folder is then used instead.
        File dir = context.getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(context.getFilesDir(), name);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static boolean createAppExternalStoragePath(String path) {
        return createDir(path);
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static List<File> getFiles(File dir) {
        List<File> list = new ArrayList<>();
        // A null dir or a non-folder gives an empty list. Only direct children are listed, and
        // sub-folders are left out.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    list.add(f);
                }
            }
        }
        return list;
    }

    /**
     * Adds every file under dir, sub-folders included, to list.
     */
    public static void listFiles(List<File> list, File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                listFiles(list, f);
            } else {
                list.add(f);
            }
        }
    }

    /**
     * Total bytes of a file, or of all files under a folder.
     */
    public static long caclFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += caclFileSize(f);
            }
        }
        return size;
    }

    public static long getFileSize(String path) {
        return path == null ? 0 : caclFileSize(new File(path));
    }

    // ------------------------------------------------------------------ delete

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File f = new File(path);
        // Folders are not deleted here and give false.
        return f.isFile() && f.delete();
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // Failures inside sub-folders are ignored. The result only tells whether dir
                    // itself was removed, which fails if anything is left inside it.
                    deleteDir(f);
                } else {
                    f.delete();
                }
            }
        }
        return dir.delete();
    }

    /**
     * Empties the folder and keeps it.
     */
    public static void clearDir(File dir) {
        // Unlike deleteDir, dir itself stays. A null dir or a non-folder does nothing.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteDir(f);
                } else {
                    f.delete();
                }
            }
        }
    }

    public static void clearDir(String dir) {
        if (dir != null) {
            clearDir(new File(dir));
        }
    }

    public static void deleteFileOfDir(String dir) {
        clearDir(dir);
    }

    /**
     * Deletes the files of dir last modified more than maxAge milliseconds ago.
     */
    public static void deleteFileOutOfDate(String dir, long maxAge) {
        long now = System.currentTimeMillis();
        for (File f : getFiles(dir == null ? null : new File(dir))) {
            // maxAge is in milliseconds. Only direct files are checked, and sub-folders and their
            // contents are kept.
            if (now - f.lastModified() > maxAge) {
                f.delete();
            }
        }
    }

    // ------------------------------------------------------------------ copy and move

    public static boolean copyStreamToFile(InputStream in, String dstPath) {
        // Once both arguments are non-null, this method closes in when it finishes.
        if (in == null || dstPath == null) {
            return false;
        }
        File dst = new File(dstPath);
        if (dst.getParentFile() != null) {
            dst.getParentFile().mkdirs();
        }
        // An existing file at dstPath is overwritten. A failed copy can leave a partial file
        // behind.
        try (InputStream input = in; OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[BUFFER];
            int n;
            while ((n = input.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyFile(String srcPath, String dstPath) {
        try {
            // A missing source file throws FileNotFoundException, which gives false.
            return copyStreamToFile(new FileInputStream(srcPath), dstPath);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyFile(File src, String dstPath) {
        return src != null && copyFile(src.getAbsolutePath(), dstPath);
    }

    public static boolean moveFile(String srcPath, String dstPath) {
        File src = new File(srcPath);
        File dst = new File(dstPath);
        if (dst.getParentFile() != null) {
            dst.getParentFile().mkdirs();
        }
        // Any file already at dstPath is deleted before the move is tried.
        if (dst.exists()) {
            dst.delete();
        }
        if (src.renameTo(dst)) {
            return true;
        }
        // renameTo can fail, for example across storage volumes, so the file is copied instead.
        // The result is false when the source cannot be deleted, even though the copy exists.
        return copyFile(srcPath, dstPath) && src.delete();
    }

    /**
     * Copies the asset assetName into the folder dstDir under the same name.
     */
    public static boolean copyFilesFromAssets(Context context, String assetName, String dstDir) {
        try {
            // An assetName with folders in it is recreated as the same relative path under dstDir.
            return copyStreamToFile(context.getAssets().open(assetName), new File(dstDir, assetName).getAbsolutePath());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Unpacks the zip file into dstDir; entries that would leave dstDir are skipped.
     */
    public static boolean unZipFile(String zipPath, String dstDir) {
        File root = new File(dstDir);
        root.mkdirs();
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)))) {
            ZipEntry entry;
            byte[] buf = new byte[BUFFER];
            // The trailing separator keeps a sibling such as "/data/out2/x" from passing as inside
            // "/data/out".
            String rootPath = root.getCanonicalPath() + File.separator;
            while ((entry = zin.getNextEntry()) != null) {
                File out = new File(root, entry.getName());
                // Entries whose names use ".." or an absolute path land outside root and are
                // skipped silently.
                if (!out.getCanonicalPath().startsWith(rootPath)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                if (out.getParentFile() != null) {
                    out.getParentFile().mkdirs();
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    // zin.read returns -1 at the end of the current entry, not at the end of the
                    // archive.
                    while ((n = zin.read(buf)) != -1) {
                        os.write(buf, 0, n);
                    }
                }
            }
            // True even when some entries were skipped.
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // ------------------------------------------------------------------ read and write

    public static byte[] fileToByteArray(String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            return readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[BUFFER];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * The UTF-8 text of the file, or null when it cannot be read.
     */
    public static String fileToString(String path) {
        byte[] data = fileToByteArray(path);
        // Invalid UTF-8 sequences decode to U+FFFD rather than failing.
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public static String readContent(File file) {
        return file == null ? null : fileToString(file.getAbsolutePath());
    }

    public static String readFileContent(File file) {
        String s = readContent(file);
        // A missing or unreadable file gives "", so callers cannot tell it from an empty file.
        return s == null ? "" : s;
    }

    public static boolean stringToFile(String path, String content, boolean append) {
        if (path == null || content == null) {
            return false;
        }
        File f = new File(path);
        if (f.getParentFile() != null) {
            f.getParentFile().mkdirs();
        }
        // With append false an existing file is replaced. The text is written as UTF-8 without a
        // byte order mark.
        try (OutputStream out = new FileOutputStream(f, append)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The caller must close the reader. A missing asset throws IOException.
     */
    public static Reader getReaderFromAssets(Context context, String name) throws IOException {
        return new InputStreamReader(context.getAssets().open(name), StandardCharsets.UTF_8);
    }

    /**
     * The UTF-8 text of an asset, or null when it is missing.
     */
    public static String readJsonStrFromAssets(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean saveBitmap(File file, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        if (file == null || bitmap == null) {
            return false;
        }
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Returns the compress result. Android ignores quality for PNG.
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean saveBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        return path != null && saveBitmap(new File(path), bitmap, format, quality);
    }

    // ------------------------------------------------------------------ names

    /**
     * The last path segment of the url, without query or fragment.
     */
    public static String getFileNameFromUrl(String url) {
        if (url == null) {
            return "";
        }
        String s = url;
        int cut = s.indexOf('?');
        if (cut >= 0) {
            s = s.substring(0, cut);
        }
        cut = s.indexOf('#');
        if (cut >= 0) {
            s = s.substring(0, cut);
        }
        return s.substring(s.lastIndexOf('/') + 1);
    }

    public static String getFileName(String path) {
        return getFileNameFromUrl(path);
    }

    /**
     * The extension with its dot (".png"), or "" when there is none.
     */
    public static String getFileExtension(String path) {
        String name = getFileNameFromUrl(path);
        int dot = name.lastIndexOf('.');
        // Only the last dot counts: "a.tar.gz" gives ".gz" and ".hidden" gives ".hidden". A '?' or
        // '#' in a plain path also cuts the name there.
        return dot >= 0 ? name.substring(dot) : "";
    }

    public static String getExtension(String path) {
        return getFileExtension(path);
    }

    public static String getFileUrl(File file) {
        return Uri.fromFile(file).toString();
    }

    public static String getPathUrl(String path) {
        return getFileUrl(new File(path));
    }

    /**
     * The path of the temporary file name in dir (the folder is created); uri and mimeType
     * describe the source it will hold.
     */
    public static String getTempFilePath(String uri, String dir, String name, String mimeType) {
        // Only the folder is created. An existing file with this name is neither checked nor
        // removed.
        createDir(dir);
        return new File(dir, name).getAbsolutePath();
    }

    private static String copyUriToFile(Context context, Uri uri, File out) {
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            // copyStreamToFile closes the stream. A null stream or a failed copy gives null.
            return copyStreamToFile(in, out.getAbsolutePath()) ? out.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ digests

    private static String digest(File file, String algorithm) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] buf = new byte[BUFFER];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                // Two lower-case hex digits per byte: 0x0f gives "0f". MD5 yields 32 characters
                // and SHA-1 yields 40.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getMd5(File file) {
        return digest(file, "MD5");
    }

    public static String getFileMd5(File file) {
        return digest(file, "MD5");
    }

    public static String getFileMd5(String path) {
        return path == null ? null : digest(new File(path), "MD5");
    }

    public static String getFileSha1(String path) {
        return path == null ? null : digest(new File(path), "SHA-1");
    }

    // ------------------------------------------------------------------ content uris and media

    private static String authority(Context context) {
        // FileProvider.getUriForFile throws IllegalArgumentException when file lies outside the
        // paths configured for this authority.
        return context.getPackageName() + ".emprovider";
    }

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, authority(context), file);
        }
        return Uri.fromFile(file);
    }

    /**
     * The Uri of file for intent, which is granted read and write access to it.
     */
    public static Uri getUri(Context context, Intent intent, File file) {
        Uri uri = getUriForFile(context, file);
        // The grant flags are added to the caller's intent, which is changed in place.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return uri;
    }

    public static File createMediaFile(String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        return new File(dir, name);
    }

    public static Uri createMediaUri(Activity activity, String name, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // A null mimeType, or any type not starting with "video", goes to the images collection.
        Uri collection = mimeType != null && mimeType.startsWith("video")
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Null when the resolver refuses the insert.
        return activity.getContentResolver().insert(collection, values);
    }

    /**
     * A file path for uri: its own path for file Uris, the data column otherwise, or a copy in the
     * cache folder when the provider gives no path.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // The path is returned without checking that the file exists.
            return uri.getPath();
        }
        String name = null;
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                // Many providers lack the DATA column or leave it null; the copy below covers that
                // case.
                int data = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && c.getString(data) != null) {
                    return c.getString(data);
                }
                int display = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) {
                    name = c.getString(display);
                }
            }
        } catch (Exception ignored) {
        }
        if (name == null) {
            // Without a display name the copy has a timestamp name and no extension.
            name = "tmp_" + System.currentTimeMillis();
        }
        // A same-named file in the cache folder is overwritten. The copy stays there after this
        // method returns.
        return copyUriToFile(context, uri, new File(context.getCacheDir(), name));
    }

    public static String getMimeType(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        if (type == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            // getFileExtensionFromUrl gives "" when there is no extension. The extension is
            // lower-cased because MimeTypeMap matches lower-case extensions.
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase());
        }
        return type;
    }

    /**
     * Copies file into the public folder dir (through MediaStore downloads from Q on).
     */
    public static boolean saveFileToDirectory(Activity activity, File file, File dir, String name, String mimeType) {
        // dir only applies below Q. From Q on the file goes to Downloads under name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            Uri uri = activity.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (InputStream in = new FileInputStream(file); OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                // openOutputStream may return null for a provider that cannot open the Uri.
                if (out == null) {
                    return false;
                }
                byte[] buf = new byte[BUFFER];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return copyFile(file.getAbsolutePath(), new File(dir, name).getAbsolutePath());
    }

    /**
     * Opens the file with an app that views its type.
     */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String ext = getFileExtension(path);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.length() > 1 ? ext.substring(1).toLowerCase() : "");
        // getUri adds the read and write grants to this same intent before it is started.
        intent.setDataAndType(getUri(context, intent, file), type != null ? type : "*/*");
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity throws unless NEW_TASK
            // is set.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // ActivityNotFoundException propagates when no installed app handles the type.
        context.startActivity(intent);
    }
}
