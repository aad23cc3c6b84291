package com.syvonix.lib.applet.media.g;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.util.Range;

import com.syvonix.lib.applet.client.FinAppTrace;

import java.io.IOException;

/**
 * Target width, height and bitrate for re-encoding a video to AVC, derived from the source and
 * clamped to the device encoder.
 */
public class VideoCompressParams {

  public static class VideoCompressBuilder {

    /**
     * Reads source size and bitrate from metadata; Integer.valueOf throws NumberFormatException if
     * a key is missing.
     */
    private VideoCompressBuilder(String videoUrl) throws IOException {

      MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
      mediaMetadataRetriever.setDataSource(videoUrl);
      srcWidth = Integer.valueOf(mediaMetadataRetriever.extractMetadata(
          MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
      srcHeight = Integer.valueOf(mediaMetadataRetriever
          .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
      srcBitrate = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
      mediaMetadataRetriever.close();
      mediaMetadataRetriever.release();

      FinAppTrace.d("CompressOptions", "srcWidth=" + srcWidth + " srcHeight=" + srcHeight + " srcBitrate=" + srcBitrate);
    }

    private int dstWidth;

    private int dstHeight;

    private int dstBitrate;

    private final int srcWidth;

    private final int srcHeight;

    private final int srcBitrate;

    /**
     * Scale is capped at 1, so bitrate never exceeds the source; e.g. 0.1 of 2000000 gives 200000.
     */
    public VideoCompressBuilder scaleBitrate(float scale) {
      if (scale <= 0) {
        throw new IllegalArgumentException("scale must > 0.0");
      }
      if (scale > 1.0f) {
        scale = 1.0f;
      }
      dstBitrate = Math.round(srcBitrate * scale);
      return this;
    }

    /**
     * A width larger than the source ignores the target; otherwise the target ratio acts as a
     * floor. E.g. source 1920, width 176: ratio about 0.0917, scale 0.1 wins, giving 192.
     */
    public VideoCompressBuilder scaleToWidth(float scale, int width) {
      float ratio = width * 1.0f / srcWidth;
      if (ratio <= 1.0f) {
        scale(Math.max(scale, ratio));
      } else {
        scale(scale);
      }
      return this;
    }

    /**
     * On API 21 and above the values are clamped to the AVC encoder's ranges; below that they pass
     * through unchanged. An IOException leaves the codec unreleased.
     */
    public VideoCompressParams build() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        try {
          MediaCodec mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
          MediaCodecInfo.VideoCapabilities videoCapabilities = mediaCodec.getCodecInfo()
              .getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC).getVideoCapabilities();
          Range<Integer> bitrateRange = videoCapabilities.getBitrateRange();
          dstBitrate = Math
              .min(Math.max(bitrateRange.getLower(), dstBitrate), bitrateRange.getUpper());
          Range<Integer> widthRange = videoCapabilities.getSupportedWidths();
          dstWidth = Math.min(Math.max(widthRange.getLower(), dstWidth), widthRange.getUpper());
          Range<Integer> heightRange = videoCapabilities.getSupportedHeights();
          dstHeight = Math.min(Math.max(heightRange.getLower(), dstHeight), heightRange.getUpper());

          boolean progress;
          // Widths in the lower half of the supported range step upward, others step downward,
          // wrapping at the range ends.
          if (dstWidth < (widthRange.getLower() + widthRange.getUpper()) / 2) {
            progress = true;
          } else {
            progress = false;
          }
          // Step the width by 2 until the encoder reports supported heights for it.
          Range<Integer> before = null;
          // Stops once a height range is found or the width reaches the source width; if none is
          // found the height is left unadjusted.
          while (before == null && dstWidth < srcWidth) {
            try {
              before = videoCapabilities.getSupportedHeightsFor(dstWidth);
            } catch (Throwable e) {
              if (progress) {
                dstWidth = dstWidth + 2;
                if (dstWidth > widthRange.getUpper()) {
                  dstWidth = widthRange.getLower();
                }
              } else {
                dstWidth = dstWidth - 2;
                if (dstWidth < widthRange.getLower()) {
                  dstWidth = widthRange.getUpper();
                }
              }
            }
          }
          if (before != null) {
            // Heights step by 2 toward the middle of the range allowed for this width until the
            // size is supported or a bound is hit, so the result may still be unsupported.
            if (dstHeight < (before.getLower() + before.getUpper()) / 2) {
              while (!videoCapabilities.isSizeSupported(dstWidth, dstHeight) && dstHeight < srcHeight
                  && dstHeight < before.getUpper()) {
                dstHeight = dstHeight + 2;
              }
            } else {
              while (!videoCapabilities.isSizeSupported(dstWidth, dstHeight) && dstHeight > before.getLower()) {
                dstHeight = dstHeight - 2;
              }
            }
          }
          mediaCodec.release();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      VideoCompressParams options = new VideoCompressParams(dstWidth, dstHeight, dstBitrate);
      return options;
    }

    /**
     * Scale is capped at 1; both sides are truncated then made even, e.g. 1080 * 0.1 = 108, 1281 *
     * 0.1 = 128.
     */
    public VideoCompressBuilder scale(float scale) {
      if (scale <= 0) {
        throw new IllegalArgumentException("scale must > 0.0");
      }
      if (scale > 1.0f) {
        scale = 1.0f;
      }
      dstWidth = (int)(srcWidth * scale);
      dstHeight = (int)(srcHeight * scale);
      if (dstWidth % 2 != 0) {
        dstWidth--;
      }
      if (dstHeight % 2 != 0) {
        dstHeight--;
      }
      return this;
    }

  }

  /**
   * Default preset: about a tenth of the source size, at least 176 wide when the source is wider,
   * and a tenth of the bitrate.
   */
  public static VideoCompressParams create(String videoUrl) throws IOException {
    return builder(videoUrl).scaleToWidth(0.1f, 176).scaleBitrate(0.1f).build();
  }

  public static VideoCompressBuilder builder(String videoUrl) throws IOException {
    return new VideoCompressBuilder(videoUrl);
  }

    public int getBitrate() {
        return bitrate;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    private VideoCompressParams(int width, int height, int bitrate) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
    }

    private final int width;
    private final int height;
    private final int bitrate;

}
