/*
 * Titled section with a summary and route, holding subject picks plus message items used as tips.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.push.MessageItem;

import java.util.List;

public class SubjectFundPickSection {

    public String title;
    public String summary;
    public String route;
    public List<SubjectFundPick> subjectList;
    public List<MessageItem> tipList;
}
