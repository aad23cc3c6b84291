/*
 * Wraps one cover image id and builds its display URLs. The static getCoverUrl and getBigCoverUrl
 * forward to Companion, which appends the image name to RequestUrl.webStaticHost under the cover
 * path or its big subfolder.
 */
package cn.galvizo.acg.act.kankan.publish;

import cn.galvizo.acg.data.RequestUrl;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class PubVideoItem {

    // 伴生对象
    @NotNull
    public static final Companion Companion = new Companion();

    // 数据
    @NotNull private String imgId;

    @NotNull
    public final String getImgId() {
        return this.imgId;
    }

    public PubVideoItem(@NotNull String imgId) {
        this.imgId = imgId;
    }

    @JvmStatic
    @NotNull
    public static final String getCoverUrl(@NotNull String imgName) {
        return Companion.getCoverUrl(imgName);
    }

    @JvmStatic
    @NotNull
    public static final String getBigCoverUrl(@NotNull String imgName) {
        return Companion.getBigCoverUrl(imgName);
    }

    // 伴生对象
    public static final class Companion {

        private Companion() {
        }

        @JvmStatic
        @NotNull
        public final String getCoverUrl(@NotNull String imgName) {
            // Example: "a.jpg" gives webStaticHost followed by "images/kankan/cover/a.jpg".
            return RequestUrl.webStaticHost + "images/kankan/cover/" + imgName;
        }

        @JvmStatic
        @NotNull
        public final String getBigCoverUrl(@NotNull String imgName) {
            // Same path as getCoverUrl with "big/" inserted before the image name.
            return RequestUrl.webStaticHost + "images/kankan/cover/big/" + imgName;
        }
    }


}
