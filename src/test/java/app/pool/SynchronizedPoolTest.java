/*
 * Tests the locking pool. Four threads repeatedly take and put back eight items, and afterwards
 * the test checks that no put was refused and no item was lost or duplicated. A second test checks
 * null on empty, refusal when full, and last-in-first-out order.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/** Job 12: the pool. */
public class SynchronizedPoolTest {

    @Test
    public void threadsTakingAndPuttingNeitherLoseNorDuplicate() throws InterruptedException {
        // Capacity equals the number of items, so the pool starts full. A put can fail only if
        // size is miscounted between threads.
        SynchronizedPool<Object> pool = new SynchronizedPool<>(8);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            items.add(new Object());
            assertTrue(pool.put(items.get(i)));
        }
        AtomicBoolean refused = new AtomicBoolean();
        List<Thread> threads = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            Thread thread = new Thread(() -> {
                for (int i = 0; i < 200000; i++) {
                    Object item = pool.take();
                    // A null take means other threads hold every item at that moment, so the
                    // iteration is skipped. A refused put means the pool counted more than the
                    // eight items that exist.
                    if (item != null && !pool.put(item))
                        refused.set(true);
                }
            });
            threads.add(thread);
            thread.start();
        }
        for (Thread thread : threads)
            thread.join();
        assertFalse(refused.get());
        // An identity-based set compares items by reference, so duplicates collapse and a size of
        // 8 proves eight distinct objects came back.
        Set<Object> back = Collections.newSetFromMap(new IdentityHashMap<>());
        for (int i = 0; i < 8; i++)
            back.add(pool.take());
        assertEquals(Set.copyOf(items).size(), back.size());
        assertTrue(back.containsAll(items));
        // A ninth take returns null, so the pool held nothing extra.
        assertNull(pool.take());
    }

    @Test
    public void emptyGivesNullAndFullRefuses() {
        SynchronizedPool<String> pool = new SynchronizedPool<>(2);
        assertNull(pool.take());
        assertTrue(pool.put("a"));
        assertTrue(pool.put("b"));
        assertFalse(pool.put("c"));
        // The pool is last in, first out: b was on top, and after it is taken, c goes on top of a,
        // so c comes out before a.
        assertEquals("b", pool.take());
        assertTrue(pool.put("c"));
        assertEquals("c", pool.take());
        assertEquals("a", pool.take());
        assertNull(pool.take());
    }
}
