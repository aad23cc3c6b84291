package cn.galvizo.acg.share.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signed-in user's session is saved and loaded again at the next start; signing out saves the cleared state. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Test
    public void sessionSurvivesARestartAndSignOutClearsIt() {
        UserManager user = UserManager.getInstance();
        user.setUid(4711);
        user.setNickName("trader");
        user.setToken("tok-1");
        user.setTokenType(3);
        UserManager.PcAccountModel pc = new UserManager.PcAccountModel();
        pc.pid = 7;
        // This cid is above the int range, so it shows the id is saved and loaded as a long.
        pc.cid = 9000000001L;
        pc.isMaster = true;
        user.setPcAccountModel(pc);
        user.hasTradePermission = true;
        user.saveUserInfo();

        // Changed after saving, so the asserts below pass only if loadUserInfo reads the saved
        // values back.
        user.setUid(0);
        user.setNickName("");
        user.setToken("");
        user.setPcAccountModel(new UserManager.PcAccountModel());
        user.hasTradePermission = false;
        user.loadUserInfo();

        assertEquals(4711, user.getUid());
        assertEquals("trader", user.getNickName());
        assertEquals("tok-1", user.getToken());
        assertEquals(3, user.getTokenType());
        assertEquals(7, user.getPcAccountModel().pid);
        assertEquals(9000000001L, user.getPcAccountModel().cid);
        assertTrue(user.isMaster());
        assertTrue(user.hasTradePermission);

        // clearAll must save the cleared state: the uid set in memory below is replaced by 0 on
        // load.
        user.clearAll();
        user.setUid(4711);
        user.loadUserInfo();
        assertEquals(0, user.getUid());
        assertEquals("", user.getToken());
        assertFalse(user.isMaster());
        assertFalse(user.isLoggedIn());
    }
}
