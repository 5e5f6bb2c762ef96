/*
 * Exercises both branches of AggregateOrRenamingTask directly: kind 0 completes a successfulAsList
 * aggregate, and kind 1 runs a Runnable under a thread name taken from a Supplier.
 */
package com.google.common.util.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.common.collect.ImmutableList;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

public class AggregateOrRenamingTaskTest {
  @Test
  public void lastDecrementCompletesTheAggregateFromTheGivenFutures() throws Exception {
    ListenableFuture<java.util.List<String>> all =
        Futures.successfulAsList(SettableFuture.<String>create());
    assertFalse(all.isDone());
    // The value comes from the list handed in here, not from the settable future given to
    // successfulAsList, which is never set; so the result is [v].
    new AggregateOrRenamingTask(all, ImmutableList.of(Futures.immediateFuture("v")), 0).run();
    assertEquals(ImmutableList.of("v"), all.get());
  }

  @Test
  public void runsTheTaskUnderTheSuppliedThreadName() {
    String before = Thread.currentThread().getName();
    AtomicReference<String> seen = new AtomicReference<>();
    new AggregateOrRenamingTask((com.google.common.base.Supplier<String>) () -> "worker",
        (Runnable) () -> seen.set(Thread.currentThread().getName()), 1).run();
    assertEquals("worker", seen.get());
    // The rename lasts only while the task runs, so the test thread keeps its earlier name
    // afterwards.
    assertEquals(before, Thread.currentThread().getName());
  }
}
