/*
 * Turns content, document and file URIs, mainly for images, into file-system paths, and turns a
 * path back into a Uri. getRealPathFromUri picks a strategy by API level. On 19 and above,
 * document URIs are resolved through their document id. Every content lookup goes through
 * getDataColumn, which reads the data column of the first matching row. path2Uri builds a
 * FileProvider URI on Android 7 and above and otherwise falls back to a file URI.
 */
package cn.galvizo.acg.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * URI相关的工具类
 */
public class UriUtils {

    /**
     * 获取文件路径
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Yields null when the query returns no cursor or no rows, or throws; the cursor is closed
        // in every case.
        Cursor cursor = null;
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};
        String path = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                path =  cursor.getString(column_index);
            }
        } catch (Exception e) {
            // 查询失败时返回null
        } finally {
            if (cursor != null) cursor.close();
        }
        return path;
    }

    /**
     * 根据图片的uri获取绝对路径名
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String path = null;
        // KITKAT is API 19, the level where document URIs appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // api >= 19
            path = getRealPathFromUriAboveApi19(context, contentUri);
        } else { // api < 19
            path = getRealPathFromUriBelowAPI19(context, contentUri);
        }

        return path;
    }

    /**
     * 适配api19及以上
     */
    @SuppressLint("NewApi")
    private static String getRealPathFromUriAboveApi19(Context context, Uri uri) {
        String filePath = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的 uri, 则通过document id来进行处理
            String documentId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) { // MediaProvider
                // 使用':'分割
                String id = documentId.split(":")[1];

                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {id};
                filePath = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) { // DownloadsProvider
                // Downloads document ids must be numeric, because Long.valueOf throws on anything
                // else.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));

                filePath = getDataColumn(context, contentUri, null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是 content 类型的 Uri
            filePath = getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // 如果是 file 类型的 Uri,直接获取图片对应的路径
            filePath = uri.getPath();
        }
        // Null for document URIs from any other provider and for schemes other than content and
        // file.
        return filePath;
    }

    /**
     * 适配api19以下(不包括api19),根据uri获取图片的绝对路径
     *
     * @param context 上下文对象
     * @param uri     图片的Uri
     * @return 如果Uri对应的图片存在, 那么返回该图片的绝对路径, 否则返回null
     */
    private static String getRealPathFromUriBelowAPI19(Context context, Uri uri) {
        return getDataColumn(context, uri, null, null);
    }

    /**
     * @param uri the Uri to check
     * @return Whether the Uri authority is DownloadsProvider
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri the Uri to check
     * @return Whether the Uri authority is MediaProvider
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * 将一个路径转成一个uri
     */
    public static Uri path2Uri(String path) {
        Uri uri = null;

        // From Android 7, file URIs passed to other apps are rejected, so a FileProvider URI is
        // built; the authority must match a provider declared in the manifest.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                File file = new File(path);
                // A missing file gives null only on this branch; older versions build a file Uri
                // whether or not the file exists.
                if(!file.exists()) return null;

                Context context = Util.getApplicationContext();
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".emprovider", file);

                //授予读取权限
                context.grantUriPermission(Util.getApplicationContext().getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception e) {
                // Any FileProvider failure, such as a path outside the provider's configured
                // roots, falls back to a plain file Uri.
                e.printStackTrace();
                //如果上面方案失败，降级处理
                uri = Uri.fromFile(new File(path));
            }
        } else {
            uri = Uri.fromFile(new File(path));
        }

        return uri;
    }

}
