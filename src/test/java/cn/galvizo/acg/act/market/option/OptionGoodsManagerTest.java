package cn.galvizo.acg.act.market.option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galvizo.acg.util.Util;

/** The watch list: goods added, removed and ordered in groups, saved to the settings DB and loaded back. */
@RunWith(RobolectricTestRunner.class)
public class OptionGoodsManagerTest {

    /**
     * A shared singleton, cleared before each test so earlier state does not leak in.
     */
    private final OptionGoodsManager manager = OptionGoodsManager.getInstance();

    @Before
    public void emptyStore() {
        manager.clear();
    }

    @Test
    public void goodsAddedAndRemovedInOrderSurviveSaveAndLoad() {
        manager.addGroup(new OptionGroup(7, "tech"));
        // true appends to the end and false puts the goods first: [600000], [600000, 1], [300750,
        // 600000, 1].
        assertTrue(manager.addGoods(0, 600000, true));
        assertTrue(manager.addGoods(0, 1, true));
        assertTrue(manager.addGoods(0, 300750, false));
        // Adding a goods already in the group still returns true and keeps a single copy.
        assertTrue(manager.addGoods(0, 1, true));
        // The group 99 does not exist, so nothing is added.
        assertFalse(manager.addGoods(99, 5, true));
        manager.addNewGoodsIds(7, Arrays.asList(1, 2, 3), true);
        assertTrue(manager.removeGoods(0, 600000));
        // Removing goods that are absent returns false.
        assertFalse(manager.removeGoods(0, 600000));
        assertEquals(Arrays.asList(300750, 1), manager.getGroupGoodsIds(0));
        // The ids of all groups in group order, each only once: group 0's [300750, 1], then 2 and
        // 3 from group 7.
        assertEquals(Arrays.asList(300750, 1, 2, 3), manager.getAllGoodsIds());

        manager.saveToDb();
        manager.clear();
        assertTrue(manager.isEmpty());
        manager.loadFromDb();

        assertEquals(Arrays.asList(300750, 1), manager.getGroupGoodsIds(0));
        assertEquals(Arrays.asList(1, 2, 3), manager.getGroupGoodsIds(7));
        // The default group 0 and group 7.
        assertEquals(2, manager.getGroups().size());
        assertEquals("tech", manager.findGroup(7).groupName);
        assertEquals(0, manager.getDataVersion());
        assertEquals("[1,2,3]", manager.observeGroupGoodsJson(7).blockingFirst());
        // An unknown group gives "", not null.
        assertEquals("", manager.observeGroupGoodsJson(8).blockingFirst());
    }

    @Test
    public void savedColumnsAreFilteredDeduplicatedAndPaddedFromTheDefaults() {
        // Any known field name will do. Index 5 of the unselected fields, with none selected, is
        // one.
        String known = manager.getUnselectedFields(Arrays.<String>asList()).get(5);
        // The saved columns hold a duplicate and an unknown name.
        Util.getDBHelper().putString(manager.getListFieldsKey(), known + "," + known + ",nosuchfield");
        java.util.List<String> fields = manager.getListFields();
        // The known field stays first, the duplicate and the unknown name are dropped, and
        // defaults fill up to 4 columns.
        assertEquals(4, fields.size());
        assertEquals(known, fields.get(0));
        assertEquals(4, new java.util.HashSet<>(fields).size());
        assertFalse(fields.contains("nosuchfield"));
        // The key is removed so later tests read the default columns.
        Util.getDBHelper().remove(manager.getListFieldsKey());
    }
}
