/*
 * Tests TaskLoop through an anonymous subclass whose dispatch runs blocks at once and whose
 * shutdown only counts calls. One test checks that queued tasks run first in, first out, even when
 * more are added after some have run. The other checks the acquire and release counting that
 * decides when shutdown fires.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import org.junit.Test;

/** TaskLoop's task queue and its use counters. */
public class TaskLoopTest {
    private int shutdowns;

    private final TaskLoop loop = new TaskLoop() {
        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            block.run();
        }

        @Override
        public void shutdown() {
            shutdowns++;
        }
    };

    @Test
    public void tasksRunInOrderAcrossQueueGrowth() {
        List<Integer> ran = new ArrayList<>();
        for (int i = 0; i < 10; i++) enqueue(ran, i);
        for (int i = 0; i < 5; i++) assertTrue(loop.runNextTask());
        // Thirty tasks added after five have run make the queue grow while its head is past the
        // start, and the order must still hold.
        for (int i = 10; i < 40; i++) enqueue(ran, i);
        while (loop.runNextTask()) { }
        List<Integer> expected = new ArrayList<>();
        for (int i = 0; i < 40; i++) expected.add(i);
        assertEquals(expected, ran);
        assertFalse(loop.runNextTask());
    }

    @Test
    public void acquireReleaseAndShutdown() {
        loop.acquire(true);
        // One acquire(true) is enough to reach the threshold, and releasing it clears the
        // threshold again.
        assertTrue(loop.isThresholdReached());
        loop.release(true);
        assertFalse(loop.isThresholdReached());
        assertEquals(0, shutdowns);

        // With one true and one false acquire held, only the final release, which brings refCount
        // to zero, triggers shutdown, and it does so once.
        loop.acquire(true);
        loop.acquire(false);
        loop.release(false);
        assertEquals(0, shutdowns);
        loop.release(true);
        assertEquals(1, shutdowns);
        assertEquals(0, loop.refCount);
    }

    private void enqueue(List<Integer> ran, int i) {
        loop.enqueue(new DispatchedTask<Object>() {
            @Override
            public void run() {
                ran.add(i);
            }
        });
    }
}
