/*
 * A named permission group with its state, its entries and one button entry.
 */
package cn.galvizo.acg.data.protocol.webapi.access;

import java.util.List;

/**
 * 个人中心 权限组
 */
public class AuthGroupViewModel {
    public int authState;
    public String groupName;
    public List<AuthViewModel> authList;
    public AuthViewModel authButton;
}
