/*
 * Public-field holder for content to publish. id, publishTime and additionalContentId are boxed so
 * they can stay null, while isOrigin, isReward and type are ints that default to 0.
 */
package cn.galvizo.acg.data.protocol.webapi.kankan;

public class KankanPublishModel {
    public String pid;
    public Integer id;
    public String title;
    public String summary;
    public String contentData;
    public String externalLink;
    public String externalLinkTitle;
    public String externalLinkSummary;
    public String externalLinkImage;
    public String imageUrl;
    public int isOrigin;
    public int isReward;
    public int type;
    public Long publishTime;
    public Integer additionalContentId;
}
