/*
 * Backs the mini-app image APIs: picking images from the gallery or camera, compressing, saving to
 * the public camera folder, reading as base64 and opening a media viewer. Picking takes two steps:
 * chooseImage shows a bottom sheet, and its listener checks permissions and starts an activity for
 * result. The host must then forward the result to onActivityResult, which dispatches on the
 * request code. Picked files are copied into the mini-app temp directory and compressed on a
 * single background thread, and the callback is then posted back to the UI thread. The camera flow
 * keeps its target file in pendingFile between the launch and the result.
 */
package com.syvonix.lib.applet.api.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.webkit.MimeTypeMap
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheet
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheetListener
import com.syvonix.lib.applet.externallib.bottomsheet.menu.BottomSheetMenuItem
import com.syvonix.lib.applet.modules.ext.getFileExtension
import com.syvonix.lib.applet.modules.ext.isJsonObjectEmpty
import com.syvonix.lib.applet.modules.ext.toBase64
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.model.FileInfo
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerActivity
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerData
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.lib.applet.utils.FileUtil
import com.syvonix.lib.applet.utils.HashUtil
import com.syvonix.lib.applet.utils.PathUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import kotlin.math.sqrt
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class ImageModuleHandler(
    private val mActivity: Activity,
    private val mApiListener: ApiListener,
) {

    /**
     * One worker thread, so result building for successive picks runs one at a time and never in
     * parallel.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Set just before the camera activity starts and read when its result comes back; the intent
     * from the camera carries no file, so this is the only link to the captured image.
     */
    private var pendingFile: FileInfo? = null

    /**
     * Lazy, so the resolver is fetched only on the first Android 10+ copy.
     */
    private val contentResolver by lazy { mActivity.contentResolver }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        // Any non-OK result, whatever the request code, counts as a cancel.
        if (resultCode != Activity.RESULT_OK) {
            callback.onCancel()
            return
        }
        // A request code other than these two gets no callback from this method.
        when (requestCode) {
            REQUEST_CHOOSE_IMAGE -> {
                handleChooseImageResult(data, callback)
            }
            REQUEST_CHOOSE_IMAGE_FROM_CAMERA -> {
                handleChooseImageResultFromCamera(callback)
            }
        }
    }

    /**
     * Builds the list of picked images from the returned intent and hands it to the worker thread.
     */
    private fun handleChooseImageResult(data: Intent?, callback: ICallback) {
        if (data == null) {
            callback.onFail()
            return
        }
        val fileInfoList: List<FileInfo?>
        // A single pick arrives in data.data; a multi-select (EXTRA_ALLOW_MULTIPLE) arrives in
        // clipData, one item per image.
        if (data.clipData == null) {
            val filename = FileUtil.getFileNameFromUri(mActivity, data.data)
            fileInfoList = listOf(FileInfo(data.data, filename))
        } else {
            fileInfoList = data.clipData!!.let { clipData ->
                val size = clipData.itemCount
                List(size) { index ->
                    val uri = clipData.getItemAt(index).uri
                    FileInfo(uri, FileUtil.getFileNameFromUri(mActivity, uri))
                }
            }
        }
        // File copying and compression can be slow, so they run off the UI thread.
        executor.execute {
            buildChooseResult(fileInfoList, callback)
        }
    }

    /**
     * Expects params like {"sourceType":["album","camera"],"count":9}; fails if sourceType is
     * missing or empty.
     */
    fun chooseImage(event: String, params: JSONObject, callback: ICallback) {
        val sourceTypes = params.optJSONArray("sourceType")
        if (sourceTypes == null) {
            callback.onFail()
            return
        }
        val length = sourceTypes.length()
        if (length < 1) {
            callback.onFail()
            return
        }

        // Each item's id is its position in sourceType, and strings other than "album" and
        // "camera" add no item, so ids can have gaps.
        val menuList = mutableListOf<MenuItem>()
        for (index in 0 until length) {
            val source = sourceTypes.optString(index)
            when (source) {
                "album" -> menuList.add(
                    BottomSheetMenuItem(
                        mActivity,
                        index,
                        mActivity.getString(R.string.fin_applet_album),
                        null
                    )
                )
                "camera" -> menuList.add(
                    BottomSheetMenuItem(
                        mActivity,
                        index,
                        mActivity.getString(R.string.fin_applet_camera),
                        null
                    )
                )
            }
        }
        // Cancel always comes last, with id equal to the array length; its title matches neither
        // branch of the listener, so choosing it does nothing.
        menuList.add(
            BottomSheetMenuItem(
                mActivity,
                length,
                mActivity.getString(R.string.fin_applet_cancel),
                null
            )
        )
        // The count (default 9) only decides whether multi-select is allowed, not how many images
        // are kept.
        val count = params.optInt("count", 9)
        BottomSheet.Builder(mActivity)
            .setMenuItems(menuList)
            .setListener(ImageSourceListener(count, callback, event))
            .show()
    }

    /**
     * Reacts to the chosen bottom-sheet item by asking for permissions and then starting the
     * gallery or camera activity; the choice is matched by the item title, not by its id.
     */
    inner class ImageSourceListener(
        private val count: Int,
        private val callback: ICallback,
        private val event: String
    ) : BottomSheetListener {
        override fun onSheetShown(bottomSheet: BottomSheet, `object`: Any?) {
        }

        override fun onSheetItemSelected(
            bottomSheet: BottomSheet,
            menuItem: MenuItem,
            `object`: Any?
        ) {
            // Titles are compared with the same string resources that built the items in
            // chooseImage, so both must stay in sync.
            when (menuItem.title.toString()) {
                mActivity.getString(R.string.fin_applet_album) -> {
                    val permissionArray = arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    checkPermissions(
                        mActivity,
                        permissionArray,
                        {
                            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                                type = "image/*"
                                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
                                // Multi-select is requested only when more than one image is
                                // wanted, e.g. count 1 gives a single pick.
                                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1)
                            }
                            mActivity.startActivityForResult(intent, REQUEST_CHOOSE_IMAGE)
                        },
                        onUnauthorized = {
                            unauthorized(callback, event)
                        },
                        onDisableAuthorized = {
                            disableAuthorized(callback, event)
                        }
                    )
                }
                // The camera needs CAMERA plus storage permissions, because the photo is written
                // to a file the camera app is told about.
                mActivity.getString(R.string.fin_applet_camera) -> {
                    val permissionArray = arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    checkPermissions(
                        mActivity,
                        permissionArray,
                        {
                            val uri: Uri
                            val currentTime = System.currentTimeMillis().toString()
                            // Android 10+ gets a MediaStore Uri; here pendingFile holds the
                            // display name from that Uri, not a file path, which is why
                            // buildChooseResult reads it through the content resolver on Q and
                            // later.
                            if (Build.VERSION.SDK_INT >= 29) {
                                uri = FileUtil.getUriImageQ(mActivity, "$currentTime.jpg", "image/jpg")
                                val filename = FileUtil.getFileNameFromUri(mActivity, uri)
                                pendingFile = FileInfo(uri, filename)
                            } else {
                                if (Build.VERSION.SDK_INT >= 24) {
                                    val file = FileUtil.createImageFile("$currentTime.jpg")
                                    uri = FileUtil.toContentUri(mActivity, file)
                                    pendingFile = FileInfo(uri, file.absolutePath)
                                } else {
                                    val file = FileUtil.createImageFile("$currentTime.jpg")
                                    uri = Uri.fromFile(file)
                                    pendingFile = FileInfo(uri, file.absolutePath)
                                }
                            }
                            // EXTRA_OUTPUT makes the camera app write the full photo to this Uri
                            // instead of returning a thumbnail.
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                            mActivity.startActivityForResult(intent, REQUEST_CHOOSE_IMAGE_FROM_CAMERA)
                        },
                        onUnauthorized = {
                            unauthorized(callback, event)
                        },
                        onDisableAuthorized = {
                            disableAuthorized(callback, event)
                        }
                    )
                }
            }
        }

        override fun onSheetDismissed(
            bottomSheet: BottomSheet,
            `object`: Any?,
            dismissEvent: Int
        ) {
        }
    }

    /**
     * Fails when no camera launch was recorded; otherwise processes the single pending file like a
     * gallery pick.
     */
    private fun handleChooseImageResultFromCamera(callback: ICallback) {
        if (pendingFile == null) {
            callback.onFail()
            return
        }
        executor.execute {
            buildChooseResult(listOf(pendingFile), callback)
        }
    }

    /**
     * Runs on the worker thread: copies each picked image into the temp directory, compresses it
     * and reports {"tempFilePaths":[...],"tempFiles":[{"path","size"}...]} on the UI thread.
     */
    private fun buildChooseResult(fileInfoList: List<FileInfo?>, callback: ICallback) {
        val tempFilePaths = JSONArray()
        val tempFiles = JSONArray()
        try {
            // Null entries and entries without a Uri or path are skipped, so the result lists may
            // be shorter than the input.
            fileInfoList.forEach { fileInfo ->
                if (fileInfo == null) {
                    return@forEach
                }
                val uri = fileInfo.uri
                val file = fileInfo.path
                if (uri == null || file == null || file.isBlank()) {
                    return@forEach
                }

                val jsonObject = JSONObject()
                // The name hashes the source path, so picking the same path again maps to the same
                // temp file and overwrites it.
                val dstTempFile = File(
                    mApiListener.getAppConfig().getMiniAppTempPath(mActivity),
                    "tmp_" + HashUtil.md5("chooseImage_$file") + FileUtil.getFileSuffix(file)
                )

                // On Android 10+ the stored path may be only a display name, so the bytes are read
                // through the Uri; older versions copy straight from the file path.
                val ret = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    FileUtil.copyStreamToFile(
                        contentResolver.openInputStream(uri),
                        dstTempFile.absolutePath
                    )
                } else {
                    FileUtil.copyFile(file, dstTempFile.absolutePath)
                }

                // If the copy fails the original location is reported with a "file:" prefix and no
                // compression is done.
                if (!ret) {
                    tempFilePaths.put("file:$file")
                    jsonObject.put("path", "file:$file")
                    jsonObject.put("size", FileUtil.getFileSize(file))
                } else {
                    val srcSize = dstTempFile.length()
                    val newDstFile = compressFile(dstTempFile)
                    val dstSize = newDstFile.length()
                    Log.d(TAG, "result: file:${dstTempFile.absolutePath} dstFile:${newDstFile.absolutePath}")
                    Log.d(TAG, "result: size:${srcSize} dstSize:${dstSize}")
                    FinAppTrace.d(TAG, "handleResult tempFilePaths1=$tempFilePaths destFile=$newDstFile")
                    tempFilePaths.put("finfile://${newDstFile.name}")
                    FinAppTrace.d(TAG, "handleResult tempFilePaths2=$tempFilePaths")
                    jsonObject.put("path", "finfile://${newDstFile.name}")
                    jsonObject.put("size", FileUtil.getFileSize(newDstFile.absolutePath))
                }
                tempFiles.put(jsonObject)
            }
            // Both arrays keep the same order, one entry per image processed.
            val resultData = JSONObject()
            resultData.put("tempFilePaths", tempFilePaths)
            resultData.put("tempFiles", tempFiles)
            Log.v(TAG, "resultData=$resultData")
            mActivity.runOnUiThread {
                callback.onSuccess(resultData)
            }
        } catch (e: Exception) {
            FinAppTrace.e(TAG, "chooseImage assemble result exception!")
            mActivity.runOnUiThread {
                callback.onFail()
            }
        }
    }

    /**
     * Shrinks a copied image and returns the file that holds the result; for PNG this is the input
     * file itself, otherwise a ".jpg" file next to it.
     */
    private fun compressFile(file: File): File {
        val filename = file.name.substringBeforeLast(".")
        val fileExtension = file.name.getFileExtension()
        val fileSize = file.length()
        // Only the exact extensions "png" and "PNG" take the PNG path; any other spelling, such as
        // "Png", is re-encoded as JPEG.
        return if (fileExtension == "png" || fileExtension == "PNG") {
            // The scale grows with the square root of the size relative to 512 KiB, truncated: a 2
            // MiB file gives sqrt(4) = 2, and anything under 512 KiB gives 0.
            val scale = sqrt(fileSize.toDouble() / (512.0 * 1024.0)).toInt()
            FileUtil.compressBitmapToFile(
                file.absolutePath,
                file.absolutePath,
                Bitmap.CompressFormat.PNG,
                scale
            )
            file
        } else {
            // A source named "tmp_x.jpeg" yields "tmp_x.jpg", a separate file, while "tmp_x.jpg"
            // is overwritten in place.
            val dstFile = File(file.parentFile, "$filename.jpg")
            val outputStream = ByteArrayOutputStream()
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            var quality = 80
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            // Lower the JPEG quality step by step until the result fits into 512 KB
            while (outputStream.size() > (512 * 1024) && quality > 0) {
                // Quality goes 80, 60, 40, 20, 0, so at most five encodes happen and the last one
                // is kept even if it is still above 512 KiB.
                quality -= 20
                outputStream.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            }
            FileUtil.writeBytesToFile(dstFile, outputStream.toByteArray())
            dstFile
        }
    }

    fun compressImage(params: JSONObject, callback: ICallback) {
        val src = params.optString("src")
        if (src == null || src.isBlank()) {
            callback.onFail()
            return
        }
        val fileExtension = src.getFileExtension()
        // The MIME type is guessed from the extension only; the file's contents are not inspected.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        if (mimeType == null || !mimeType.startsWith("image/")) {
            callback.onFail()
            return
        }
        val filePath = when {
            src.startsWith("finfile://usr/") -> {
                mApiListener.getAppConfig().getUserDataFileAbsolutePath(mActivity, src)
            }
            src.startsWith("finfile://") -> {
                mApiListener.getAppConfig().getFinFileAbsolutePath(mActivity, src)
            }
            else -> {
                val sourceDir = mApiListener.getAppConfig().getMiniAppSourcePath(mActivity)
                val sourcePath = sourceDir + src.removePrefix("/")
                // Rejects paths that escape the source directory, e.g. "/../x.png" becomes
                // sourceDir + "../x.png", whose canonical parent lies outside sourceDir.
                if (!isInsideDirectory(sourceDir, sourcePath)) {
                    callback.onFail()
                    return
                }
                sourcePath
            }
        }

        // Hashing the resolved path gives each source a stable temp name, so repeat calls
        // overwrite the previous output.
        val tmpFile = File(
            mApiListener.getAppConfig().getMiniAppTempPath(mActivity),
            "tmp_" + HashUtil.md5("compressImage_$filePath") + ".$fileExtension"
        )
        if (fileExtension != "png" && fileExtension != "PNG") {
            // When "quality" is absent, optInt returns 0.
            val quality = params.optInt("quality")
            FileUtil.compressImageToFile(
                filePath,
                tmpFile.absolutePath,
                Bitmap.CompressFormat.JPEG,
                quality
            )
        } else {
            FileUtil.compressBitmapToFile(
                filePath,
                tmpFile.absolutePath,
                Bitmap.CompressFormat.PNG,
                2
            )
        }

        val result = JSONObject().put("tempFilePath", "finfile://${tmpFile.name}")
        callback.onSuccess(result)
    }

    /**
     * Canonicalizes both paths to resolve "..", symlinks and the like, then walks up from the
     * target's parent looking for the base; the base directory itself as a target does not count,
     * and an IOException counts as outside.
     */
    private fun isInsideDirectory(baseDir: String, path: String): Boolean {
        return try {
            val base = File(baseDir).canonicalFile
            var current: File? = File(path).canonicalFile.parentFile
            while (current != null) {
                if (current == base) {
                    return true
                }
                current = current.parentFile
            }
            false
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Copies a mini-app image into DCIM/Camera after storage permissions are granted; every check
     * below ends in onFail rather than an exception.
     */
    fun saveImageToPhotosAlbum(event: String, params: JSONObject, callback: ICallback) {
        val saveImage = {
            if (params.isJsonObjectEmpty()) {
                callback.onFail()
            } else {
                val path = params.optString("filePath")
                if (path == null || path.isBlank()) {
                    callback.onFail()
                } else {
                    val file = mApiListener.getAppConfig().getLocalFile(mActivity, path)
                    if (!file.exists()) {
                        callback.onFail()
                    } else {
                        val mimeType = FileUtil.getMimeType(mActivity, Uri.fromFile(file))
                        if (mimeType.isNullOrBlank() || !mimeType.startsWith("image/")) {
                            callback.onFail()
                        } else {
                            val desDir = File(
                                Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DCIM
                                ), "/Camera"
                            )
                            if (!desDir.exists()) {
                                desDir.mkdirs()
                            }
                            // The new name is the current milliseconds plus the source's suffix,
                            // so two saves in the same millisecond would share a name.
                            val newName = System.currentTimeMillis().toString() + FileUtil.getFileSuffix(path)
                            if (FileUtil.saveImageToAlbum(mActivity, file, desDir, newName, mimeType)) {
                                callback.onSuccess(null)
                            } else {
                                callback.onFail()
                            }
                        }
                    }
                }
            }
        }
        val permissionArray = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        checkPermissions(
            mActivity,
            permissionArray,
            onAllGranted = {
                saveImage()
            },
            onUnauthorized = {
                unauthorized(callback, event)
            },
            onDisableAuthorized = {
                disableAuthorized(callback, event)
            }
        )
    }

    /**
     * Returns the whole file as a data URI, e.g. "a.png" gives "data:image/png;base64,...", and
     * "*" is used when there is no extension.
     */
    @Throws(JSONException::class)
    fun getImageInfo(params: JSONObject, callback: ICallback) {
        val path = params.optString("path")
        if (path == null || path.isBlank()) {
            callback.onFail()
            return
        }
        val localFile = mApiListener.getAppConfig().getLocalFile(mActivity, path)
        if (!localFile.exists()) {
            // A missing file fails with an errMsg that includes the requested path.
            callback.onFail(JSONObject().put("errMsg", "图片不存在, path:$path"))
            return
        }
        var format = path.getFileExtension()
        if (format == null || format.isBlank()) {
            format = "*"
        }
        callback.onSuccess(JSONObject().put("localData", "data:image/${format};base64,${localFile.toBase64()}"))
    }

    /**
     * Resolves each URL to a local path, downloading network images first, then opens the media
     * viewer on the entry equal to "current".
     */
    fun previewImage(params: JSONObject, callback: ICallback) {
        val current = params.optString("current", "")
        val urls = params.optJSONArray("urls")
        if (urls == null || urls.length() == 0) {
            FinAppTrace.w(TAG, "urls is null")
            callback.onFail()
            return
        }
        val showMenu = params.optBoolean("showmenu", true)
        val list = mutableListOf<String?>()
        var currentIndex = 0
        for (i in 0 until urls.length()) {
            val url = urls.optString(i)
            // Empty entries are dropped from the list, but currentIndex below still records
            // positions in the original urls array.
            if (TextUtils.isEmpty(url)) {
                continue
            }
            // If several URLs equal current, the last one wins; with no match the viewer starts at
            // 0.
            if (url == current) {
                currentIndex = i
            }
            val path = when {
                url.startsWith("finfile://usr/") -> {
                    mApiListener.getAppConfig().getLocalFileAbsolutePath(mActivity, url)
                }
                url.startsWith("finfile://") -> {
                    mApiListener.getAppConfig().getFinFileAbsolutePath(mActivity, url)
                }
                // Downloads block the calling thread; the temp name hashes the URL, so a URL
                // already fetched maps to the same file, and a failed download adds a null path.
                PathUtils.isNetworkUrl(url) -> {
                    val tmpFileName = "tmp_" + HashUtil.md5("previewImage_$url")
                    val localPath =
                        mApiListener.getAppConfig().getMiniAppTempPath(mActivity) + tmpFileName
                    val target = PathUtils.downloadFile(PathUtils.getRealUrl(url), localPath)
                    target?.absolutePath
                }
                else -> {
                    url
                }
            }
            list.add(path)
        }

        val mediaList = mutableListOf<MediaViewerData>()
        list.forEach {
            // Every entry is type 1, which the later comment gives as an image.
            mediaList.add(MediaViewerData(1, it, showMenu))
        }
        // The store path is passed as the viewer's last argument.
        val mAppId = mApiListener.getAppConfig().getMiniAppStorePath(mActivity)
        MediaViewerActivity.start(mActivity, mediaList, currentIndex, null, mAppId)
        callback.onSuccess(null)
    }

    /**
     * Like previewImage, but each source is an object {"url","type","poster"}, so videos and
     * posters are supported.
     */
    fun previewMedia(params: JSONObject, callback: ICallback) {
        val sources = params.optJSONArray("sources") ?: run { callback.onFail(); return }
        val sourcesSize = sources.length()
        if (sourcesSize < 1) { callback.onFail(); return }
        val showMenu = params.optBoolean("showmenu", true)
        val current = params.optInt("current")
        val mediaList = mutableListOf<MediaViewerData>()
        for (index in 0 until sourcesSize) {
            // Entries that are not JSON objects are skipped, which shifts the positions of the
            // entries after them.
            val item = sources.get(index) as? JSONObject ?: continue
            var url = item.optString("url")
            val type = item.optString("type", "image")
            val poster = item.optString("poster")
            when {
                url.startsWith("finfile://usr/") -> {
                    url = mApiListener.getAppConfig().getLocalFileAbsolutePath(mActivity, url)
                }
                url.startsWith("finfile://") -> {
                    url = mApiListener.getAppConfig().getFinFileAbsolutePath(mActivity, url)
                }
                PathUtils.isNetworkUrl(url) -> {
                    val tmpFileName = "tmp_" + HashUtil.md5("previewMedia_$url")
                    val localPath = mApiListener.getAppConfig().getMiniAppTempPath(mActivity) + tmpFileName
                    val downFile = PathUtils.downloadFile(PathUtils.getRealUrl(url), localPath)
                    // A failed download leaves an empty URL rather than dropping the entry.
                    url = downFile?.absolutePath ?: ""
                }
            }
            // 1 marks an image, 2 a video
            val mediaType = if (type == "image") 1 else 2
            mediaList.add(MediaViewerData(mediaType, url, poster, showMenu))
        }
        val mAppId = mApiListener.getAppConfig().getMiniAppStorePath(mActivity)
        // The "current" value is passed to the viewer unchanged, 0 if absent.
        MediaViewerActivity.start(mActivity, mediaList, current, null, mAppId)
        callback.onSuccess(null)
    }

    companion object {
        private const val TAG = "ImageModuleHandler"

        /**
         * Request codes shared by startActivityForResult in the listener and the dispatch in
         * onActivityResult; both must use these same values.
         */
        const val REQUEST_CHOOSE_IMAGE = 1

        const val REQUEST_CHOOSE_IMAGE_FROM_CAMERA = 2
    }
}
