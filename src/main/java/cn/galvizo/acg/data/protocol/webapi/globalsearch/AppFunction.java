/*
 * Describes an app feature found by global search: its module, permission code, login requirement
 * and the route that opens it. Feed id 22 parses into this type.
 */
package cn.galvizo.acg.data.protocol.webapi.globalsearch;

public class AppFunction {

    public String name; // 名称

    public String module; // 模块；示意代吗：FUND、COURSE
    public String subModule;

    public String description; // 描述

    public String authorityCode; //权限码
    public boolean needLogin; // 是否需要登录，true需要，反之，不需要

    public String route; // 路由、跳转地址；比如：page://goodsdetail?goodscode=SH600569&mtype=0
}
