/*
 * Login reply holding an error code and message. Its result body carries a type, the account's
 * user record (id, nickname, signature, avatar id) and a list of groups, each with id, name, type,
 * portrait id and permission flag.
 */
package cn.galvizo.emim.pojo;

import java.util.List;

public class LoginResp {

    public ResultBodyBean result_body;
    public int error_code;
    public String error_msg;

    public static class ResultBodyBean {
        public int type;
        public UserBean user;
        public List<GroupsBean> groups;

        public static class UserBean {

            public long accountID;
            public String NickName;
            public String Signature;
            public long avataID;
        }

        public static class GroupsBean {

            public long GroupID;
            public String GroupName;
            public int GroupType;
            public long PortraitID;
            public int PermissionFlag;
        }
    }
}
