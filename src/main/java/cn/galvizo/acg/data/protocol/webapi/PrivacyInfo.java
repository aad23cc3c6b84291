/*
 * A named privacy setting identified by code, with an on/off flag.
 */
package cn.galvizo.acg.data.protocol.webapi;

public class PrivacyInfo {
    public String name;
    public String code;
    public boolean isOpen;
}
