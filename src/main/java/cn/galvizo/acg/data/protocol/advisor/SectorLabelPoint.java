/*
 * Pairs an integer time with the Goods at that point.
 */
package cn.galvizo.acg.data.protocol.advisor;

import cn.galvizo.acg.share.model.Goods;

/**
 * 题材点
 */
public class SectorLabelPoint {

    public int time;
    public Goods goods;

}
