/*
 * Extends WebResponse with one nested model holding a game id and a game detail string.
 */
package cn.galvizo.acg.data.protocol.webapi.kgame;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class KGameStartNewResponse extends WebResponse {

    public static class GameInfoModel {
        public String gameId;
        public String gameDetail;
    }
    public GameInfoModel detail;
}
