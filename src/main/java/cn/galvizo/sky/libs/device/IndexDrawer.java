package cn.galvizo.sky.libs.device;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Draws the indexes start .. start+count-1 in random order, each once; next gives null when all
 * are drawn.
 */
public class IndexDrawer {

    private final List<Integer> remaining = new ArrayList<>();
    private final Random random = new Random();

    /**
     * A count of zero or less leaves nothing to draw, so next gives null at once.
     */
    public IndexDrawer(int start, int count) {
        for (int i = 0; i < count; i++) {
            remaining.add(start + i);
        }
    }

    public Integer next() {
        if (remaining.isEmpty()) {
            return null;
        }
        // Removing the drawn index means no index comes twice. With start 5 and count 3, the draws
        // are 5, 6 and 7 in some order, then null.
        return remaining.remove(random.nextInt(remaining.size()));
    }
}
