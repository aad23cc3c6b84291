/*
 * A news page that inherits all behaviour from GeneralNewsPage and adds no members.
 */
package cn.galvizo.acg.act.info.news.hotread;

import cn.galvizo.acg.act.info.general.GeneralNewsPage;

public class HotReadPage extends GeneralNewsPage
{
}
