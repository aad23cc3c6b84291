package com.syvonix.lib.applet.api.file

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import android.webkit.MimeTypeMap
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi2
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiMsg
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.ext.getOrDefaultLazy
import com.syvonix.lib.applet.ext.isJsonObjectEmpty
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.base.BaseActivity
import com.syvonix.lib.applet.modules.documentviewer.DocumentViewerActivity
import com.syvonix.lib.applet.modules.media.MediaItem
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.lib.applet.tls.CertUtils
import com.syvonix.lib.applet.utils.AsyncUtils
import com.syvonix.lib.applet.utils.FileSizeUtils
import com.syvonix.lib.applet.utils.FileUtils2
import com.syvonix.lib.applet.utils.FlowEntryData
import org.jetbrains.anko.runOnUiThread
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.IllegalCharsetNameException
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Expects context to be a BaseActivity for the async read and write paths and an Activity for
 * chooseFile, because those paths cast it directly.
 */
internal class FileModuleHandler(
    private val context: Context,
    private val fileModule: BaseApi2,
    private val mApiListener: ApiListener
) {

    /**
     * Single worker thread for copying picked files, so several picker results are processed one
     * after another, never in parallel.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Pairs a payload with a flag: when success is false, data holds the error message instead of
     * file content.
     */
    private class FileResult(val data: String, val success: Boolean)

    private fun createUserFile(filePath: String): File {
        // 14 is the length of "finfile://usr/"
        val finalPath = if (filePath.length > 14) {
            filePath.substring(14)
        } else {
            UUID.randomUUID().toString()
        }
        return File(getUserDataDir(), finalPath)
    }

    private fun isInsideDir(file: File, dir: String): Boolean {
        return try {
            val base = File(dir).canonicalPath
            file.canonicalPath.startsWith(base + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Reads a byte range of a finfile and encodes it. Failures come back as a failed FileResult,
     * except an unsupported encoding, which throws IllegalCharsetNameException out of this method.
     */
    private fun readFile(args: JSONObject): FileResult {
        val filePath = args.getString("filePath")
        if (!filePath.startsWith("finfile://")) {
            return FileResult(
                "permission denied, open $filePath",
                false
            )
        }

        val localFilePath = mApiListener.getAppConfig().getLocalFile(context, filePath)
        if (!localFilePath.exists()) {
            return FileResult("no such file or directory, open $filePath", false)
        }

        // The Long file length is narrowed to Int, and every range check below compares against
        // this value.
        val size = localFilePath.length().toInt()
        FinAppTrace.d("FileModuleHandler", "doReadFile fileSize=$size")

        val encoding = args.optString("encoding").getOrDefaultLazy {
            FinAppTrace.d("FileModuleHandler", "doReadFile empty encoding")
            "binary"
        }

        // position must be a whole number in [0, size). A zero-byte file therefore always fails
        // here, since 0 >= 0.
        val position = args.optDouble("position", 0.0)
        if (position < 0) {
            return FileResult("the value of \"position\" is out of range", false)
        } else if (position >= size) {
            return FileResult("the value of \"position\" is out of range", false)
        } else if (position % 1 != 0.0) {
            return FileResult("the value of \"position\" is out of range", false)
        }

        // length defaults to the full size, so a request with position > 0 and no length fails.
        // For example, size 10 and position 4 give 4 + 10 > 10.
        val length = args.optDouble("length", size.toDouble())
        if (length <= 0) {
            return FileResult("the value of \"length\" is out of range", false)
        } else if (position + length > size) {
            return FileResult("the value of \"length\" is out of range", false)
        } else if (length % 1 != 0.0) {
            return FileResult("the value of \"length\" is out of range", false)
        }

        // Allocates exactly length bytes, skips to position and fills the buffer with one read
        // call. Any throwable becomes a failed result carrying the exception class and message.
        val bytes = try {
            localFilePath.inputStream().use {
                val buffer = ByteArray(length.toInt())
                if (position > 0) {
                    it.skip(position.toLong())
                }
                it.read(buffer)
                buffer
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            return FileResult("${t::class.java.name}(${t.localizedMessage})", false)
        }
        // "binary" decodes the bytes as UTF-8, "base64" produces one unwrapped line, "hex" uses
        // CertUtils, and any other name must be accepted by resolveCharset.
        val result = when (encoding) {
            "binary" -> {
                String(bytes, Charsets.UTF_8)
            }
            "base64" -> {
                Base64.encodeToString(bytes, Base64.NO_WRAP)
            }
            "hex" -> {
                CertUtils.bytesToHex(bytes)
            }
            else -> {
                val charset = resolveCharset(encoding)
                    ?: throw IllegalCharsetNameException("Unknown charset for encoding($encoding)")
                String(bytes, charset)
            }
        }
        return FileResult(result, true)
    }

    /**
     * Runs readFile off the calling thread, tied to the BaseActivity lifecycle. On success it
     * replies with apiOk plus "data", or with apiFail carrying the FileResult message.
     */
    internal fun readFileAsync(event: String, args: JSONObject, callback: ICallback) {
        AsyncUtils.supplyWith(args) {
            readFile(it)
        }.onSuccess {
            if (it.success) {
                val res = apiOk(event).apply {
                    put("data", it.data)
                }
                callback.onSuccess(res)
            } else {
                callback.onFail(apiFail(event, it.data))
            }
        }.bindTo(context as BaseActivity).start()
    }

    @Throws(JSONException::class)
    internal fun readFileSync(event: String, args: JSONObject): String {
        val res = readFile(args)
        return if (res.success) {
            apiOk(event).apply {
                put("data", res.data)
            }
        } else {
            apiFail(event, res.data)
        }.toString()
    }

    /**
     * Resolves the mini-app store directory from the app config and creates it on first use.
     * saveFile without a target path and getSavedFileList both rely on it.
     */
    private fun getStoreDir(): String {
        val storePathStr = mApiListener.getAppConfig().getMiniAppStorePath(context)
        val dir = File(storePathStr)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    /**
     * Returns an empty string on success and a human-readable error message otherwise. The
     * buildWrite*Result and write*Async callers branch on isEmpty().
     */
    private fun writeText(filePath: String, data: String, encoding: String): String {
        if (!filePath.startsWith("finfile://usr/")) {
            return "permission denied, open $filePath"
        }
        val file = createUserFile(filePath)
        // Rejects paths that escape the user data directory after canonicalisation, even though
        // they start with the usr prefix.
        if (!isInsideDir(file, getUserDataDir())) {
            return "permission denied, open $filePath"
        }

        // Creates missing parent directories. It reports "no such file or directory" only if they
        // still do not exist afterwards.
        if (file.parentFile?.exists() != true) {
            file.parentFile?.mkdirs()
            if (file.parentFile?.exists() != true) {
                return "no such file or directory, open $filePath"
            }
        }

        // Unsupported encodings are rejected before the file is opened, so no empty file is
        // created for them.
        val charset = resolveCharset(encoding) ?: return "invalid coding $encoding"

        try {
            file.writeText(data, charset)
        } catch (t: Throwable) {
            // A full disk is recognised by the IOException message text and mapped to the
            // storage-limit message. Other errors pass their own message through.
            return if (t is IOException && t.message?.contains("No space left on device") == true) {
                "the maximum size of the file storage limit is exceeded"
            } else {
                t.message ?: "Unknown error message"
            }
        }
        return ""
    }

    /**
     * Turns writeText's message into the serialized success or failure response used by
     * writeFileSync. A non-empty message becomes the failure text.
     */
    private fun buildWriteTextResult(
        event: String,
        filePath: String,
        data: String,
        encoding: String
    ): String {
        val msg = writeText(filePath, data, encoding)
        FinAppTrace.d("FileModuleHandler", "writeFileSync msg=$msg")
        return if (msg.isEmpty()) {
            fileModule.getSuccessRes(event).toString()
        } else {
            fileModule.getFailureRes(event, msg)
        }
    }

    /**
     * Same as buildWriteTextResult, but for pre-decoded bytes written through writeBytes.
     */
    private fun buildWriteBytesResult(
        event: String,
        filePath: String,
        data: ByteArray
    ): String {
        val msg = writeBytes(filePath, data)
        FinAppTrace.d("FileModuleHandler", "writeFileSync msg=$msg")
        return if (msg.isEmpty()) {
            fileModule.getSuccessRes(event).toString()
        } else {
            fileModule.getFailureRes(event, msg)
        }
    }

    /**
     * Byte-level twin of writeText, with the same prefix and containment checks, parent creation
     * and disk-full mapping. No charset step is needed because the data is already bytes.
     */
    private fun writeBytes(filePath: String, data: ByteArray): String {
        if (!filePath.startsWith("finfile://usr/")) {
            return "permission denied, open $filePath"
        }
        val file = createUserFile(filePath)
        if (!isInsideDir(file, getUserDataDir())) {
            return "permission denied, open $filePath"
        }
        if (file.parentFile?.exists() != true) {
            file.parentFile?.mkdirs()
            if (file.parentFile?.exists() != true) {
                return "no such file or directory, open $filePath"
            }
        }

        try {
            file.writeBytes(data)
        } catch (t: Throwable) {
            return if (t is IOException && t.message?.contains("No space left on device") == true) {
                "the maximum size of the file storage limit is exceeded"
            } else {
                t.message ?: "Unknown error message"
            }
        }
        return ""
    }

    /**
     * Accepts only the listed names. The first four go through Charset.forName by name, and all
     * UTF-16 little-endian aliases map to UTF_16LE. Anything else yields null, which callers treat
     * as an invalid encoding.
     */
    private fun resolveCharset(encoding: String): Charset? {
        return when (encoding) {
            "utf8", "utf-8", "ascii", "latin1" ->
                Charset.forName(encoding)
            "ucs2", "ucs-2", "utf16le", "utf-16le" ->
                Charsets.UTF_16LE
            else -> null
        }
    }

    /**
     * Runs writeText in the background. An empty result replies with apiOk, a message replies with
     * apiFail, and a thrown error replies with its message or, when that is null, its class name.
     */
    private fun writeTextAsync(
        event: String,
        filePath: String,
        data: String,
        encoding: String,
        callback: ICallback
    ) {
        AsyncUtils.supply {
            writeText(filePath, data, encoding)
        }.onSuccess {
            FinAppTrace.d("FileModuleHandler", "writeFile msg=$it")
            if (it.isEmpty()) {
                callback.onSuccess(apiOk(event))
            } else {
                callback.onFail(apiFail(event, it))
            }
        }.onError {
            callback.onFail(
                apiFail(
                    event,
                    it.message ?: it::class.java.name
                )
            )
        }.bindTo(context as BaseActivity).start()
    }

    /**
     * Background counterpart of buildWriteBytesResult, with the same reply rules as
     * writeTextAsync.
     */
    private fun writeBytesAsync(
        event: String,
        filePath: String,
        data: ByteArray,
        callback: ICallback
    ) {
        AsyncUtils.supply {
            writeBytes(filePath, data)
        }.onSuccess {
            FinAppTrace.d("FileModuleHandler", "writeFile msg=$it")
            if (it.isEmpty()) {
                callback.onSuccess(apiOk(event))
            } else {
                callback.onFail(apiFail(event, it))
            }
        }.onError {
            callback.onFail(
                apiFail(
                    event,
                    it.message ?: it::class.java.name
                )
            )
        }.bindTo(context as BaseActivity).start()
    }

    /**
     * Copies each picked item into the mini-app temp directory and reports it as a finfile URL. It
     * runs on the executor, so every callback is posted back to the UI thread.
     */
    private fun handleChooseMessageFileResult(selectedItems: List<MediaItem>, callback: ICallback) {
        try {
            val selectedFileObj = JSONObject()
            val selectedFileList = JSONArray()
            val context = context
            selectedItems.forEach {
                val mimeType = it.getMimeType(context)
                val isImg = mimeType?.startsWith("image") == true
                val isVideo = mimeType?.startsWith("video") == true
                val type = when {
                    isImg -> "image"
                    isVideo -> "video"
                    else -> "file"
                }
                val flowData = FlowEntryData.resolve(context, it.getUri(), mimeType)

                // The copy is named tmp_<millis>. Its extension comes from MimeTypeMap or, failing
                // that, from the MIME subtype, so "application/x-foo" with no known mapping gives
                // "tmp_<millis>.x-foo".
                var name = "tmp_${System.currentTimeMillis()}"
                var ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                if (ext.isNullOrBlank()) {
                    val pos = mimeType.lastIndexOf("/")
                    if (pos >= 0) {
                        ext = mimeType.substring(pos + 1)
                    }
                }
                if (!ext.isNullOrBlank()) {
                    name = "$name.$ext"
                }
                val tempFilePath =
                    FileUtils2.getTempFilePath(
                        flowData?.uri,
                        mApiListener.getAppConfig().getMiniAppTempPath(context),
                        name,
                        mimeType
                    )
                val savedFile = File(tempFilePath)
                val exists = savedFile.exists()
                FinAppTrace.e("FileModuleHandler", "handleChooseMessageFileResult savedFile exists : $exists")
                // The result list and "tempFiles" are updated per item, and onSuccess is posted
                // after each copy that exists with the list accumulated so far. A missing copy
                // posts onFail for that item.
                if (exists) {
                    val fileItem = JSONObject()
                    fileItem.put("path", "finfile://$name")
                    fileItem.put("size", FileUtils2.getFileSize(tempFilePath))
                    fileItem.put("name", it.getName(context))
                    fileItem.put("type", type)
                    fileItem.put("time", savedFile.lastModified())
                    selectedFileList.put(fileItem)
                    selectedFileObj.put("tempFiles", selectedFileList)
                    FinAppTrace.d("FileModuleHandler", "handleChooseMessageFileResult : $selectedFileList")
                    context.runOnUiThread {
                        callback.onSuccess(selectedFileObj)
                    }
                } else {
                    context.runOnUiThread {
                        callback.onFail()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            FinAppTrace.e("FileModuleHandler", "handleChooseMessageFileResult : ${e.localizedMessage}")
            context.runOnUiThread {
                callback.onFail()
            }
        }
    }

    private fun getUserDataDir(): String {
        val userDataPathStr = mApiListener.getAppConfig().getMiniAppUserDataPath(context)
        val dir = File(userDataPathStr)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    private fun getLocalFilePath(filePath: String): String {
        return mApiListener.getAppConfig().getLocalFileAbsolutePath(context, filePath)
    }

    /**
     * Only the bare file name is kept, so the URL is correct only for files directly inside the
     * directory being listed.
     */
    private fun toFinFileUrl(file: File): String {
        return "finfile://${file.name}"
    }

    internal fun saveFile(event: String, param: JSONObject, callback: ICallback) {
        var tempFilePath = param.optString("tempFilePath")
        if (tempFilePath.isBlank()) {
            callback.onFail(apiMsg("tempFilePath is empty"))
            return
        }
        var filePathFin = param.optString("filePath")
        // finfile URLs are resolved through the app config, and "file:" URLs lose their
        // five-character scheme. Anything else is used as a plain local path.
        if (tempFilePath.startsWith("finfile://")) {
            tempFilePath =
                File(mApiListener.getAppConfig().getFinFileAbsolutePath(context, tempFilePath)).absolutePath
        } else if (tempFilePath.startsWith("file:")) {
            tempFilePath = tempFilePath.substring(5)
        }
        val fileTmp = File(tempFilePath)
        if (TextUtils.isEmpty(tempFilePath) || !fileTmp.exists() || !fileTmp.isFile) {
            callback.onFail(apiMsg("tempFilePath file not exist"))
            return
        }

        var fileName: String
        val savedFilePath: String
        if (filePathFin.isEmpty()) {
            val userDataDir =
                getStoreDir() + File.separator
            fileName =
                "store_${FileUtils2.getFileMd5(fileTmp)}${System.currentTimeMillis()}${FileUtils2.getExtension(
                    tempFilePath
                )}"
            savedFilePath = userDataDir + fileName
        } else {
            var filePath = filePathFin
            if (filePath.startsWith("finfile://usr/")) {
                // 14 is the length of "finfile://usr/"
                if (filePath.endsWith("/") && filePath.length > 14) {
                    filePath = filePath.substringBeforeLast("/")
                    filePathFin = filePath
                }
                val last = if (filePath.lastIndexOf("/") > 14) filePath.lastIndexOf("/") else 14
                val userDir = filePath.substring(14, last)
                val userDataDir =
                    getUserDataDir() + "/$userDir"
                fileName = filePath.substring(filePath.lastIndexOf("/"))
                savedFilePath = userDataDir + File.separator + fileName
                // The combined target is checked against the user data directory before any
                // directory is created, so ".." segments cannot write outside it.
                if (!isInsideDir(File(savedFilePath), getUserDataDir())) {
                    callback.onFail(apiMsg("permission denied, open $filePath"))
                    return
                }
                val userDirFile = File(userDataDir)
                if (!userDirFile.exists()) {
                    userDirFile.mkdirs()
                }
            } else {
                callback.onFail(apiMsg("permission denied, open $filePath"))
                return
            }
        }

        // Success requires both that the copy reports true and that the target exists afterwards.
        // Every other outcome, including a JSON error, ends in a bare onFail.
        if (FileUtils2.copyFile(tempFilePath, savedFilePath)
            && File(savedFilePath).exists()
        ) {
            try {
                val result = JSONObject()
                result.put(
                    "savedFilePath",
                    if (filePathFin.isNotEmpty()) filePathFin else "finfile://$fileName"
                )
                callback.onSuccess(result)
                return
            } catch (e: Exception) {
                FinAppTrace.e("FileModuleHandler", "saveFile assemble result exception!")
            }
        }
        callback.onFail()
    }


    /**
     * Replies with size and last-modified time in seconds for the resolved path. An empty filePath
     * or an exception while assembling the reply ends in onFail.
     */
    internal fun getSavedFileInfo(param: JSONObject, callback: ICallback) {
        val finFilePath = param.optString("filePath")
        if (!TextUtils.isEmpty(finFilePath)) {
            val filePath = getLocalFilePath(finFilePath)
            try {
                val size = FileSizeUtils.getSize(File(filePath))
                val time = File(filePath).lastModified() / 1000
                val result = JSONObject()
                result.put("size", size)
                result.put("createTime", time)
                callback.onSuccess(result)
                return
            } catch (e: Exception) {
                FinAppTrace.e("FileModuleHandler", "getSavedFileInfo assemble result exception!")
            }
        }
        callback.onFail()
    }

    /**
     * The digest defaults to MD5, stored under "digest". Any other requested algorithm computes
     * SHA-1 and stores it under "sha1". Missing files and empty paths end in onFail.
     */
    internal fun getFileInfo(param: JSONObject, callback: ICallback) {
        val finFilePath = param.optString("filePath")
        var digestAlgorithm = param.optString("digestAlgorithm")
        if (digestAlgorithm.isNullOrBlank()) {
            digestAlgorithm = "md5"
        }
        if (!TextUtils.isEmpty(finFilePath)) {
            val filePath = getLocalFilePath(finFilePath)
            val file = File(filePath)
            if (file.exists()) {
                try {
                    val size = FileSizeUtils.getSize(file)
                    val result = JSONObject()
                    result.put("size", size)
                    if ("md5" == digestAlgorithm) {
                        result.put("digest", FileUtils2.getFileMd5(file))
                    } else {
                        result.put("sha1", FileUtils2.getFileSha1(filePath))
                    }
                    callback.onSuccess(result)
                    return
                } catch (e: Exception) {
                    FinAppTrace.e("FileModuleHandler", "getFileInfo assemble result exception!")
                }
            }
        }
        callback.onFail()
    }

    /**
     * Writes `data` to `filePath` asynchronously, decoding it according to `encoding`.
     *
     * @param event    write file event
     * @param param    write file param
     * @param callback result callback
     */
    internal fun writeFile(event: String, param: JSONObject, callback: ICallback) {
        FinAppTrace.d("FileModuleHandler", "writeFile event=$event param=$param")
        val filePath = param.getString("filePath")
        val data = param.getString("data")
        val encoding = param.optString("encoding").getOrDefaultLazy {
            FinAppTrace.d("FileModuleHandler", "writeFile empty encoding")
            "utf8"
        }
        FinAppTrace.d("FileModuleHandler", "writeFile filePath=$filePath")
        FinAppTrace.d("FileModuleHandler", "writeFile encoding=$encoding")
        FinAppTrace.d("FileModuleHandler", "writeFile data=$data")
        // Byte encodings are decoded here, before the async job starts, so a malformed base64 or
        // hex payload fails in this call rather than in the callback. Every other encoding is
        // written as text through resolveCharset.
        when (encoding) {
            "binary" -> {
                val bytes = data.toByteArray(Charsets.UTF_8)
                writeBytesAsync(event, filePath, bytes, callback)
            }
            "base64" -> {
                writeBytesAsync(event, filePath, Base64.decode(data, Base64.DEFAULT), callback)
            }
            "hex" -> {
                writeBytesAsync(event, filePath, CertUtils.hexToBytes(data), callback)
            }
            else -> {
                writeTextAsync(event, filePath, data, encoding, callback)
            }
        }
    }

    @Throws(JSONException::class)
    internal fun writeFileSync(event: String, param: JSONObject): String {
        FinAppTrace.d("FileModuleHandler", "writeFileSync event=$event")
        val filePath = param.getString("filePath")
        val data = param.getString("data")
        val encoding = param.optString("encoding").getOrDefaultLazy {
            FinAppTrace.d("FileModuleHandler", "writeFileSync empty encoding")
            "utf8"
        }
        FinAppTrace.d("FileModuleHandler", "writeFileSync filePath=$filePath")
        FinAppTrace.d("FileModuleHandler", "writeFileSync encoding=$encoding")
        FinAppTrace.d("FileModuleHandler", "writeFileSync data=$data")
        // Same encoding dispatch as writeFile, but returns the serialized response synchronously.
        return when (encoding) {
            "binary" -> {
                val bytes = data.toByteArray(Charsets.UTF_8)
                buildWriteBytesResult(event, filePath, bytes)
            }
            "base64" -> {
                buildWriteBytesResult(event, filePath, Base64.decode(data, Base64.DEFAULT))
            }
            "hex" -> {
                buildWriteBytesResult(event, filePath, CertUtils.hexToBytes(data))
            }
            else -> {
                buildWriteTextResult(event, filePath, data, encoding)
            }
        }
    }

    /**
     * Opens the file in DocumentViewerActivity. It reports onFail for a blank path or when the
     * file cannot be found, and invokes no callback on success.
     */
    fun openDocument(param: JSONObject, callback: ICallback) {
        val filePath = param.optString("filePath")
        if (filePath.isBlank()) {
            callback.onFail()
            return
        }
        var localFilePath = getLocalFilePath(filePath)
        // If the resolved path is missing, it retries once with every "store" in the path replaced
        // by "temp".
        if (!File(localFilePath).exists()) {
            localFilePath = localFilePath.replace("store", "temp")
            if (!File(localFilePath).exists()) {
                callback.onFail()
                return
            }
        }
        DocumentViewerActivity.start(context, localFilePath, "")
    }

    /**
     * <p>
    delete saved file.
    </p>
     *
     * @param param    param
     * @param callback result callback. with noParam.
     */
    internal fun removeSavedFile(param: JSONObject, callback: ICallback) {
        val filePath = param.optString("filePath")
        var localFilePath = getLocalFilePath(filePath)
        val file = File(localFilePath)
        if (file.exists()) {
            file.delete()
        }
        callback.onSuccess(null)
    }

    /**
     * Lists the files in the store directory as
     * `{ fileList: [{ filePath, size, createTime }] }`.
     *
     * @param callback result callback
     */
    internal fun getSavedFileList(callback: ICallback) {
        // Lists only regular files directly in the store directory. Subdirectories are skipped,
        // and a null listing gives an empty fileList. createTime is in seconds.
        val storeDir = getStoreDir()
        val dir = File(storeDir)
        val filesTmp = dir.listFiles()
        val obj = JSONObject()
        val fileList = JSONArray()
        if (filesTmp != null) {
            val files = ArrayList<File>()
            filesTmp.forEach {
                if (it.isFile) {
                    files.add(it)
                }
            }
            files.forEach {
                val path = toFinFileUrl(it)
                val size = FileSizeUtils.getSize(it)
                val time = it.lastModified() / 1000
                fileList.put(
                    JSONObject().put("filePath", path).put("size", size).put("createTime", time)
                )
            }
        }
        try {
            obj.put("fileList", fileList)
            callback.onSuccess(obj)
        } catch (e: JSONException) {
            FinAppTrace.e("FileModuleHandler", "getSavedFileList assemble result exception!")
            callback.onFail()
        }
    }

    /**
     * Requests storage permissions, then opens the system picker for the
     * requested `type` and `count`. The picked files are delivered through
     * [onActivityResult] as `{ tempFiles: [{ path, size, name, type, time }] }`.
     *
     * @param event    choose file event
     * @param param    choose file param
     * @param callback result callback
     */
    internal fun chooseFile(event: String, param: JSONObject, callback: ICallback) {
        // Without an Activity context there is no picker, so the method returns and the callback
        // is never invoked.
        val act = context as? Activity ?: return
        act.checkPermissions(arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ), {
            if (!param.isJsonObjectEmpty()) {
                val count = param.optInt("count")
                val type = param.optString("type")
                val exts = param.optJSONArray("extension")
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1)
                intent.type = when (type) {
                    "all" -> "*/*"
                    "video" -> "video/*"
                    "image" -> "image/*"
                    "file" -> "application/*"
                    else -> "*/*"
                }
                // Request code 1 is the value onActivityResult checks before processing the picks.
                act.startActivityForResult(intent, 1)
            }
        }, null, {
            // Denied permission answers through unauthorized, and a disabled permission answers
            // through disableAuthorized.
            unauthorized(callback, event)
        }, {
            disableAuthorized(callback, event)
        })

    }

    /**
     * Reads a whole file given as a finfile or "file:" URL and replies with its content. Anything
     * else is rejected up front with "url is empty or invalid".
     */
    fun readFileContent(param: JSONObject, callback: ICallback) {
        var url = param.optString("url")
        if (url.isEmpty() || !(url.startsWith("finfile://usr/") || url.startsWith("finfile://") || url.startsWith("file:"))) {
            callback.onFail(JSONObject().apply {
                put("errMsg", "url is empty or invalid")
            })
            return
        }
        url = when {
            url.startsWith("finfile://usr/") -> mApiListener.getAppConfig().getUserDataFileAbsolutePath(context, url)
            url.startsWith("finfile://") -> mApiListener.getAppConfig().getFinFileAbsolutePath(context, url)
            else -> url
        }
        // Null or empty content both count as failure and produce errMsg "fail".
        FileUtils2.readContent(File(url))?.let { content ->
            if (content.isNotEmpty()) {
                callback.onSuccess(JSONObject().apply {
                    put("data", content)
                })
                return
            }
        }
        callback.onFail(JSONObject().apply {
            put("errMsg", "fail")
        })
    }

    /**
     * Handles only request code 1 from chooseFile and ignores any other code. A cancelled or
     * failed pick answers onFail.
     */
    internal fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // Selected items come from the intent data first. If that yields nothing, they
                // come from the intent's extras bundle.
                var selectedItems = MediaItem.getSelectedItems(data)
                if (selectedItems == null || selectedItems.isEmpty()) {
                    selectedItems = MediaItem.getSelectedItemsFromBundle(data?.extras)
                }
                val items = MediaItem.handleSelected(context, selectedItems)
                // Copying happens on the single-thread executor, so large picks do not block the
                // thread that delivers the activity result.
                executor.execute {
                    handleChooseMessageFileResult(items, callback)
                }
            } else {
                callback.onFail()
            }
        }
    }

}
