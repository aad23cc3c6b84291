/*
 * Pairs one question item with its list of answer items.
 */
package cn.galvizo.acg.data.protocol.guide;

import java.util.List;

public class GuideQuestionInfo {

    public GuideQuestionItem question; //问题
    public List<GuideQuestionItem> answerList;  //答案列表

}
