/*
 * One advertisement: image, link, style type, short and long text, button image, creation time and
 * slot code.
 */
package cn.galvizo.acg.data.protocol.webapi.ad;

public class AdvertisementsInfo {
    public int id;
    public String title; // 标题
    public String imageUrl;
    public String linkUrl;
    public int styleType;
    public String buttonText;//短文案
    public String summary; //长文案
    public String buttonImg;

    public long createTime;
    public String adCode;
}
