/*
 * Holder filled by getVideoInfo; each field defaults to zero or null.
 */
package cn.galvizo.acg.util

import android.graphics.Bitmap

class VideoInfo {
    var width = 0
    var height = 0
    var duration: Long = 0
    var bitRate = 0
    var fileSize: Long = 0
    var thumbnail: Bitmap? = null
}
