/*
 * Keeps account state in one enum singleton: a login flag, an account list with a default account
 * chosen from it, and a map of share records keyed by stock code. setAccountList stores the list
 * and picks the default, and clear() resets all of it, including the map.
 */
package cn.galvizo.acg.data;

import cn.galvizo.acg.data.protocol.simulate.SimulateAccount;
import cn.galvizo.acg.share.model.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nano.SecuShareResponse;

public enum SimulateInfo {
    SINGLETON_INSTANCE;
    private boolean isAccountLogin;
    private List<SimulateAccount> accountList = new ArrayList<SimulateAccount>();
    /**
     * Only ever replaced by a new object or by a list element whose zoneId was read, so
     * getDefaultAccount does not return null.
     */
    private SimulateAccount defaultAccount = new SimulateAccount();
    private HashMap<Integer, SecuShareResponse.SecuShare_Response.SecuShare> mapPos = new HashMap<>();

    public static SimulateInfo getInstance() {
        return SINGLETON_INSTANCE;
    }

    public void clear() {
        isAccountLogin = false;
        accountList.clear();
        defaultAccount = new SimulateAccount();
        clearPosInfoAll();
    }

    public void setAccountLogin(boolean isAccountLogin) {
        this.isAccountLogin = isAccountLogin;
    }

    public boolean isAccountLogin() {
        // Reads false after sign-out even if the flag is still set, since UserManager must also
        // report a logged-in user.
        return UserManager.getInstance().isLoggedIn() && isAccountLogin;
    }

    public void setAccountList(List<SimulateAccount> p_list) {
        // Keeps the caller's own list object, so clear() empties that same list; a null list
        // throws NullPointerException in setDefaultAccount.
        accountList = p_list;
        setDefaultAccount();
    }

    public List<SimulateAccount> getAccountList() {
        return accountList;
    }

    public SimulateAccount getDefaultAccount() {
        return defaultAccount;
    }

    private void setDefaultAccount() {
        if (accountList.size() > 0)
        {
            for (int i = 0; i < accountList.size(); i++) {
                // Picks the last account with zoneId 100, so zones 200, 100, 100 pick the third;
                // with no match, the previous default stays.
                if(accountList.get(i).zoneId == 100){
                    defaultAccount = accountList.get(i);
                }
            }
        }
    }

    /**
     * The map methods lock on the singleton; an entry with an already stored stock code replaces
     * the earlier one.
     */
    public synchronized void addPosInfo(SecuShareResponse.SecuShare_Response.SecuShare obj) {
        if (obj != null) {
            mapPos.put(obj.getStockCode(), obj);
        }
    }

    public synchronized void addPosInfoArr(SecuShareResponse.SecuShare_Response.SecuShare[] shares) {
        if (shares != null && shares.length > 0) {
            for (SecuShareResponse.SecuShare_Response.SecuShare share : shares) {
                mapPos.put(share.getStockCode(), share);
            }
        }
    }

    public synchronized void removePosInfo(int nCode) {
        mapPos.remove(nCode);
    }

    public synchronized void clearPosInfoAll() {
        mapPos.clear();
    }

    public synchronized SecuShareResponse.SecuShare_Response.SecuShare getPosInfo(int code) {
        return mapPos.get(code);
    }
}
