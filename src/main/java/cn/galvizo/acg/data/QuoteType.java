/*
 * Integer codes 1 through 15 for categories of quoted securities, kept as interface constants so a
 * type field can be compared against them.
 */
package cn.galvizo.acg.data;

public interface QuoteType {
    int TYPE_A = 1;
    int TYPE_INDEX = 2;
    int TYPE_BK = 3;
    int TYPE_FJ_JJ = 4;
    int TYPE_ETF = 5;
    int TYPE_LOF_CET = 6;
    int TYPE_ZQ = 7;
    int TYPE_KZZ = 8;
    int TYPE_HG = 9;
    int TYPE_GLOBALINDEX = 10;
    int TYPE_ZGG = 11;
    int TYPE_GZQH = 12;
    int TYPE_WH = 13;
    int TYPE_GJQH = 14;
    int TYPE_OTHER = 15;
}
