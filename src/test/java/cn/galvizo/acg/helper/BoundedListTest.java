package cn.galvizo.acg.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BoundedListTest {
    /**
     * Capacity 2: pushing a then b fills the list as [b, a]. Pushing c gives [c, b] and returns a.
     * pushBack d gives [b, d] and returns c. Shrinking to 1 keeps the front item, b.
     */
    @Test
    public void pushFrontDropsTheLastOnceFullAndShrinkingCuts() {
        BoundedList<String> list = new BoundedList<>(2);
        assertNull(list.pushFront("a"));
        assertNull(list.pushFront("b"));
        assertEquals("a", list.pushFront("c"));
        assertEquals("c", list.pushBack("d"));
        list.setMaxSize(1);
        assertEquals(1, list.size());
        assertEquals("b", list.get(0));
    }
}
