/*
 * Serializable topic record that pairs a long id and a title with its list of Article entries.
 */
package cn.galvizo.acg.data.protocol.webapi.info;

import java.io.Serializable;
import java.util.List;

public class Subject implements Serializable {
    public long id;//专题id
    public String subjectTitle;//专题标题
    public List<Article> articleList;
}
