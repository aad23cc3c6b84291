/*
 * Holds one question with its answer, long answer time, link and related stock.
 */
package cn.galvizo.acg.data.protocol.webapi.flowrecommend;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;

public class AskDongmi {
    public String link;
    public String question;
    public String answer;
    public long answerTime;
    public StockInfo stockInfo;
}
