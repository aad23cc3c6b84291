/*
 * Reply whose detail is one gift box entry with an id, title, image, link and button text.
 */
package cn.galvizo.acg.data.protocol.webapi.ad;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class GiftBoxResponse extends WebResponse {
    public GiftBoxInfo detail;

    public static class GiftBoxInfo{
        public int id;
        public String title;
        public String imageUrl;
        public String url;
        public String buttonText;
    }
}
