/*
 * Payload for the personal center. It holds an account identity with a title and status codes, and
 * top and bottom notices that each carry a button title and a route. It also holds a list of
 * authorization entries, each with an icon, titles and a route.
 */
package cn.galvizo.acg.data.protocol.webapi.personalcenter;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class PersonalCenterResponse extends WebResponse {

    public Detail detail;

    public static class Detail {
        public AccountIdentity accountIdentity;
        public Notify topNotify;
        public List<AuthPack> authList;
        public Notify bottomNotify;
    }

    public static class AccountIdentity {
        public String title;
        public int titleStatus;
        public int iconStatus;
    }

    public static class Notify {
        public String title;
        public String buttonTitle;
        public String route;
    }

    public static class AuthPack {
        public String iconUrl;
        public String title;
        public String subTitle;
        public String route;
    }
}
