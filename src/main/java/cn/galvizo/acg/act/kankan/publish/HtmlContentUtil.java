package cn.galvizo.acg.act.kankan.publish;

import android.text.TextUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlContentUtil {
    /**
     * Content is empty only when no visible text remains after stripping and no img tag is found.
     * "<p>&nbsp;</p>" is therefore empty.
     */
    public static boolean isContentEmpty(String content) {
        ArrayList<String> imageUrls = extractImageUrls(content, null);
        return TextUtils.isEmpty(stripHtml(content)) && imageUrls.size() == 0;
    }

    /**
     * 正则提取img的src
     *
     * @param str      html字符串
     * @param altParam alt参数，只保留含有指定参数的图片,空则不过滤
     * @return 提取图片链接集合
     */
    public static ArrayList<String> extractImageUrls(String str, String altParam) {
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        String altString = null;
        // With a non-empty altParam "x", only tags whose text contains alt="x" are kept.
        if (!TextUtils.isEmpty(altParam)) {
            altString = MessageFormat.format("alt=\"{0}\"", altParam);
        }
        Pattern p_image;
        Matcher m_image;
        String REGEX_IMG = "<img\\s.*?src=[\\\"|\\'](.*?)[\\\"|\\'].+?>";//创建模式对象，进行规则匹配
        p_image = Pattern.compile(REGEX_IMG, Pattern.CASE_INSENSITIVE);
        m_image = p_image.matcher(str);
        // Matching is case-insensitive, and only the src value (group 1) is collected, in document
        // order.
        while (m_image.find()) {
            if (altString != null) {
                String group = m_image.group();
                if (!group.contains(altString)) {
                    continue;
                }
            }
            String img = m_image.group(1);// 得到src
            list.add(img);
        }
        return list;
    }

    public static String stripHtml(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // All whitespace is removed, including spaces between words. "a b" becomes "ab".
        String regEx = "\\s*|\t|\r|\n";
        content = content.replaceAll(regEx, ""); // 过滤空白字符
        // Tags are removed after the whitespace, and "&nbsp;" last. "<p> a&nbsp;b </p>" becomes
        // "ab".
        content = content.replaceAll("<[^>]*>", ""); // 过滤html标签
        String temp = "&nbsp;";
        content = content.replace(temp, "");
        return content;
    }
}
