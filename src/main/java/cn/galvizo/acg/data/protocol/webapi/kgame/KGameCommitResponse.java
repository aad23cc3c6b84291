/*
 * Web response whose detail carries a message and a double weekly profit after a commit.
 */
package cn.galvizo.acg.data.protocol.webapi.kgame;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class KGameCommitResponse extends WebResponse {

    public GameCommitModel detail;

    public static class GameCommitModel {
        public String message;
        public double weekProfit;
    }
}
