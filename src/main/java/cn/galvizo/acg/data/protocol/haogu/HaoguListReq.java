/*
 * Plain holder of the model, user id and token for a 号姑 list request.
 */
package cn.galvizo.acg.data.protocol.haogu;

/**
 * 号姑列表
 */
public class HaoguListReq {
    public String model;
    public int uid;
    public String token;
}
