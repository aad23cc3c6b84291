/*
 * Helpers for a video given by a Uri. They resolve the Uri to a file path to read a size or make a
 * thumbnail, and they read metadata with MediaMetadataRetriever into a VideoInfo. They can also
 * hand the video to an external player.
 */
package cn.galvizo.acg.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Returns 0 when the resolved path does not exist or reading fails with an IOException.
 */
fun getFileSize(uri: Uri?): Long {
    val realFilePath = UriUtils.getRealPathFromUri(Util.getApplicationContext(), uri)
    val file = File(realFilePath)
    if (file.exists()) {
        try {
            FileInputStream(file).use { fileInputStream ->
                return fileInputStream.available().toLong()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return 0
}

fun getThumbnail(uri: Uri?, kind: Int): Bitmap? {
    val videoPath: String? = UriUtils.getRealPathFromUri(Util.getApplicationContext(), uri)
    return ThumbnailUtils.createVideoThumbnail(videoPath, kind)
}


fun getVideoInfo(uri: Uri?): VideoInfo {
    val result = VideoInfo()
    val mmr = MediaMetadataRetriever()
    mmr.setDataSource(Util.getApplicationContext(), uri)
    // A missing metadata key becomes 0 through the null-safe toInt or toLong chain.
    result.width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()?:0
    result.height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()?:0
    result.duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()?:0
    result.bitRate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toInt()?:0
    result.fileSize = getFileSize(uri)
    // A negative time lets the retriever return any frame it considers representative.
    result.thumbnail = mmr.getFrameAtTime(-1, MediaMetadataRetriever.OPTION_NEXT_SYNC)
    return result
}

fun playVideOSPlayer(context: Context, uri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.setDataAndType(uri, "video/*")
    context.startActivity(intent)
}
