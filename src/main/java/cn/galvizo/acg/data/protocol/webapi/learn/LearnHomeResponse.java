/*
 * Web response whose detail holds the learning index view model.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class LearnHomeResponse extends WebResponse {
    public LearningIndexViewModel detail;
}
