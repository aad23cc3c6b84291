/*
 * Groups sector entries for the panorama view into one index list and eight further lists, each
 * holding SectorGoods pairs.
 */
package cn.galvizo.acg.data.protocol.l2;

import cn.galvizo.acg.data.protocol.quote.SectorGoods;

import java.util.ArrayList;

/**
 * 全景图数据
 */
public class PanoramaData {
    /**
     * Every list is created empty at construction, so callers can add or iterate without a null
     * check unless a field is replaced.
     */
    public ArrayList<SectorGoods> indexList = new ArrayList<SectorGoods>();
    public ArrayList<SectorGoods> hyjgList = new ArrayList<SectorGoods>();
    public ArrayList<SectorGoods> hyyzList = new ArrayList<SectorGoods>();
    public ArrayList<SectorGoods> gnjgList = new ArrayList<SectorGoods>();
    public ArrayList<SectorGoods> gnyzList = new ArrayList<SectorGoods>();
    public ArrayList<SectorGoods> dqjgList = new ArrayList<SectorGoods>();
    public ArrayList<SectorGoods> dqyzList = new ArrayList<SectorGoods>();
    public ArrayList<SectorGoods> ggjgList = new ArrayList<SectorGoods>();
    public ArrayList<SectorGoods> ggyzList = new ArrayList<SectorGoods>();
}
