/*
 * Holds an enable flag with title, route and icon URL strings.
 */
package cn.galvizo.acg.data.protocol.webapi.option;

public class OptionalIM {

    public boolean enable;
    public String title;
    public String route;
    public String iconUrl;


}
