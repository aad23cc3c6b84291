// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can't be had): InitParam, what a session joins.
package com.gensee.entity;

import com.gensee.common.ServiceType;

public class InitParam {
    private String domain;
    private String number;
    private String liveId;
    private String k;
    private long userId;
    private String loginAccount;
    private String loginPwd;
    private String joinPwd;
    private String nickName;
    private ServiceType serviceType;
    private boolean download;

    public void setDomain(String domain) { this.domain = domain; }
    public String getDomain() { return domain; }
    public void setNumber(String number) { this.number = number; }
    public String getNumber() { return number; }
    public void setLiveId(String liveId) { this.liveId = liveId; }
    public String getLiveId() { return liveId; }
    public void setK(String k) { this.k = k; }
    public void setUserId(long userId) { this.userId = userId; }
    public void setLoginAccount(String loginAccount) { this.loginAccount = loginAccount; }
    public void setLoginPwd(String loginPwd) { this.loginPwd = loginPwd; }
    public void setJoinPwd(String joinPwd) { this.joinPwd = joinPwd; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public void setServiceType(ServiceType serviceType) { this.serviceType = serviceType; }
    public void setDownload(boolean download) { this.download = download; }
}
