/*
 * Pairs a route string with a list of JiFenAction entries.
 */
package cn.galvizo.acg.data.protocol.webapi.jifen;

import java.util.List;

public class JiFenLink {
    public String route;
    public List<JiFenAction> actions;
}
