/*
 * Web response whose detail holds one game record: id, replay and detail strings, and a boxed
 * player id that may be null.
 */
package cn.galvizo.acg.data.protocol.webapi.kgame;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class GetKGameDateResponse extends WebResponse {

    public GameInfoModel detail;

    public static class GameInfoModel {
        public String gameId;

        public String replay;

        public String gameDetail;

        public Integer playerId;
    }

}
