/*
 * A strategy tag: a code and its display title.
 */
package cn.galvizo.acg.data.protocol.webapi.strategy;

public class StrategyTagModel {


    public String code;
    public String title;
}
