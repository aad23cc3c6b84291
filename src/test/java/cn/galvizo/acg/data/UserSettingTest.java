package cn.galvizo.acg.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galvizo.acg.act.my.setting.AutoRefreshViewModel;
import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.util.Util;

/** Chart and refresh settings the user makes are stored and read back when the app starts (UserSetting.init). */
@RunWith(RobolectricTestRunner.class)
public class UserSettingTest {

    private static final String VOLUME = "成交量";

    /**
     * Clears settings left by earlier tests, so only values saved here are read back.
     */
    @Before
    public void noSettingsYet() {
        Util.getDBHelper().clear();
    }

    @Test
    public void chartAndRefreshChoicesAreReadBackAtStart() {
        UserSetting.saveSubIndCount(UserSetting.STATUS_CLOSE);
        // Types 1 and 2 with false fill curKlineInd and curKlineIndSub. Type 1 with true fills
        // curKlineIndKStory.
        UserSetting.saveCurIndByType(1, "KDJ", false);
        UserSetting.saveCurIndByType(2, "MACD", false);
        UserSetting.saveCurIndByType(1, "MACD", true);
        UserSetting.saveIndValue("MACD", new int[]{10, 20, 7});
        UserSetting.saveZGZD(UserSetting.STATUS_CLOSE);
        AutoRefreshViewModel refresh = new AutoRefreshViewModel();
        refresh.initData();
        // Choice 3 reads back as an interval of 5.
        refresh.onIntervalSelected(null, true, 3);

        // Blanks the in-memory values, so only init's reading of the DB can restore them.
        UserSetting.curKlineInd = UserSetting.curKlineIndSub = UserSetting.curKlineIndKStory = "";
        UserSetting.indMap.clear();
        UserSetting.zgzdStatus = UserSetting.subIndChartStatus = 0;
        DataModule.G_WIFIREFRESHTIMEINTERVAL = 0;
        UserSetting.init();

        assertEquals(UserSetting.STATUS_CLOSE, UserSetting.subIndChartStatus);
        assertEquals("KDJ", UserSetting.curKlineInd);
        assertEquals("MACD", UserSetting.curKlineIndSub);
        assertEquals("MACD", UserSetting.curKlineIndKStory);
        assertArrayEquals(new int[]{10, 20, 7}, UserSetting.indMap.get("MACD"));
        assertEquals(UserSetting.STATUS_CLOSE, UserSetting.zgzdStatus);
        assertEquals(5, DataModule.G_WIFIREFRESHTIMEINTERVAL);
    }

    @Test
    public void savedIndicatorParametersReachTheCalculationWithoutUnsetPeriods() {
        // A period of -1 is unset. Of these seven, 5, 10 and 60 are set, giving three shorts. The
        // keys follow positions, so 60 is P4, not P3.
        UserSetting.saveIndValue("MA", new int[]{5, 10, -1, 60, -1, -1, -1});
        UserSetting.indMap.clear();
        UserSetting.init();
        java.util.Map<String, Short> params = IndicatorConfig.getParamShorts("MA");
        assertEquals(3, params.size());
        assertEquals(Short.valueOf((short) 5), params.get("P1"));
        assertEquals(Short.valueOf((short) 60), params.get("P4"));
        // The string form still holds the unset -1.
        assertEquals("-1", IndicatorConfig.getParamStrings("MA").get("P3"));
        // An unknown indicator gives an empty map rather than null.
        assertEquals(0, IndicatorConfig.getParamShorts("NOSUCH").size());
    }

    @Test
    public void unlistedOrClashingIndicatorsFallBackAndOldNamesAreRenamed() {
        // The old name VOL in a saved list is read back as 成交量.
        Util.getDBHelper().putString("keyCheckedIndList2", "[\"VOL\",\"MACD\"]");
        UserSetting.saveSubIndCount(UserSetting.STATUS_OPEN);
        // Types 1 and 2 both ask for 成交量, and the unlisted CPX asks for the K-story slot. init
        // moves type 1 to MACD and the K-story slot to 成交量.
        UserSetting.saveCurIndByType(1, VOLUME, false);
        UserSetting.saveCurIndByType(2, VOLUME, false);
        UserSetting.saveCurIndByType(1, "CPX", true);
        UserSetting.init();
        assertEquals(Arrays.asList(VOLUME, "MACD"), UserSetting.checkedIndList);
        assertEquals("MACD", UserSetting.curKlineInd);
        assertEquals(VOLUME, UserSetting.curKlineIndSub);
        assertEquals(VOLUME, UserSetting.curKlineIndKStory);

        // With the sub chart closed, checkIndSetting replaces the just-saved KDJ with 成交量.
        UserSetting.saveCurIndByType(1, "KDJ", false);
        UserSetting.saveSubIndCount(UserSetting.STATUS_CLOSE);
        UserSetting.checkIndSetting();
        assertEquals(VOLUME, UserSetting.curKlineInd);
    }
}
