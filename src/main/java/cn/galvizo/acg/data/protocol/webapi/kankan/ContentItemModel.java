/*
 * Models one content item whose kind is one of the six TYPE constants, with counters, flags, text
 * and link fields, and a publisher. Plain strings sit beside CharSequence _emoji copies: the two
 * getters build styled text only from the copies, and trim cleans only the plain strings.
 */
package cn.galvizo.acg.data.protocol.webapi.kankan;

import cn.galvizo.acg.R;
import cn.galvizo.acg.util.SpanUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;

import java.util.List;

public class ContentItemModel {
    public static final int TYPE_SIMPLE = 1;//纯文本
    public static final int TYPE_TEXT_IMAGE = 2;//普通图文
    public static final int TYPE_ARTICLE = 3;//文章
    public static final int TYPE_LINK = 4;//外链图文
    public static final int TYPE_FORWARD = 5;//转发
    public static final int TYPE_VIDEO = 6;//视频

    public int id;
    public int additionalContentId;
    public ContentItemModel additionalContent;
    public int type;
    public boolean isTop;
    public boolean isHomeTop;//是否首页置顶
    public boolean isLecturerTop;//是否讲师置顶
    public int isChoiceness;//精选类型
    public boolean isPraise;
    public boolean isFavorite;
    public boolean isOrigin;
    public int praiseNum;
    public int repostNum;
    public int commentNum;
    public int favoriteNum;
    public long publishTime;
    public long timeId;
    public String title;
    public CharSequence title_emoji;
    public String summary;
    public CharSequence summary_emoji;
    public String externalLink;
    public String externalLinkImage;
    public String externalLinkTitle;
    public CharSequence externalLinkTitle_emoji;
    public String externalLinkSummary;
    public CharSequence externalLinkSummary_emoji;
    public String commentLink;
    public List<String> imageUrl;
    public int publishState;

    public LecturerModel publisher;

    /**
     * Yields text when summary is non-empty, or when the type is TYPE_LINK with an
     * externalLinkSummary. summary_emoji wins whenever summary is non-empty. For example, type 2
     * with an empty summary returns "" even when externalLinkSummary is set.
     */
    public CharSequence getLinkSummary(){
        return (type == TYPE_LINK && Util.isNotEmpty(externalLinkSummary)) || Util.isNotEmpty(summary) ? new SpanUtils().append(Util.isNotEmpty(summary) ? summary_emoji : externalLinkSummary_emoji).create() : "";
    }
    /**
     * Only a TYPE_LINK item with an externalLinkTitle gets output: the external_link icon, a
     * space, then externalLinkTitle_emoji. Any other case returns "".
     */
    public CharSequence getLinkTitle(){
        return  type == TYPE_LINK && Util.isNotEmpty(externalLinkTitle) ?
                new SpanUtils().appendImage(R.mipmap.external_link, 1).append(" ").append(externalLinkTitle_emoji).create() : "";
    }


    /**
     * Recurses through additionalContent, but the _emoji fields are untouched, so they can drift
     * from the trimmed plain text.
     */
    public void trim() {
        title = AppContextHolder.trim(title);
        summary = AppContextHolder.trim(summary);
        externalLinkTitle = AppContextHolder.trim(externalLinkTitle);
        externalLinkSummary = AppContextHolder.trim(externalLinkSummary);
        if (additionalContent != null)
            additionalContent.trim();
    }
}
