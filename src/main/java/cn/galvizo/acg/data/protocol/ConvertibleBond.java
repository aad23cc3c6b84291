/*
 * Quote row for a convertible bond. The numeric fields are longs taken as received, with no
 * scaling applied here.
 */
package cn.galvizo.acg.data.protocol;

public class ConvertibleBond {
    public int id;//0,
    public String code;//"128138",
    public String name;//"金禾转债",
    public long price;//139829,
    public long change;//1360,
    public long ratio;//1000,
    public long premium;//1823
}
