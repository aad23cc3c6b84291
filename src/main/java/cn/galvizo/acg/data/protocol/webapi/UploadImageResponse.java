/*
 * Reply listing uploaded images with size, content type and URL; each item can also hold a local
 * path, so the local image shows before the server URL is synced.
 */
package cn.galvizo.acg.data.protocol.webapi;

import java.util.List;

public class UploadImageResponse extends WebResponse {
    public List<ImageItem> detail;

    public static class ImageItem {
        public int width;
        public int height;
        public String contentType;
        public String url;

        private String tLocalPath;//增加本地路径属性保存，图片上传先用本地url,再同步服务器url

        public String gettLocalPath() {
        return tLocalPath;
    }

        public ImageItem settLocalPath(String tLocalPath) {
            this.tLocalPath = tLocalPath;
            return this;
        }

        /**
         * 防止原始数据源被转化格式改变
         * @param imageItem
         * @return
         */
        public ImageItem setData(ImageItem imageItem) {
            this.width = imageItem.width;
            this.height = imageItem.height;
            this.contentType = imageItem.contentType;
            this.url = imageItem.url;
            this.tLocalPath = imageItem.tLocalPath;
            return this;
        }
    }
}
