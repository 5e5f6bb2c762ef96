/*
 * Runs each branch of AdapterOrCallableTask by hand: kind 0 drives the listener dispatch of a
 * JdkFutureAdapters adapter, and kind 1 calls a Callable and shows how a checked exception comes
 * out.
 */
package com.google.common.util.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class AdapterOrCallableTaskTest {
  @Test
  public void adapterTaskWaitsForTheFutureThenRunsListeners() {
    CompletableFuture<String> future = new CompletableFuture<>();
    // The adapter's executor drops its own task, so only AdapterOrCallableTask runs it.
    ListenableFuture<String> adapter = JdkFutureAdapters.listenInPoolThread(future, task -> {});
    AtomicBoolean ran = new AtomicBoolean();
    adapter.addListener(() -> ran.set(true), MoreExecutors.directExecutor());
    future.complete("done");
    // The source future is complete, but the listener has not run, because nothing has executed
    // the adapter's pending task.
    assertFalse(ran.get());
    // Running kind 0 on this thread finds the future already complete and then fires the listener
    // through the direct executor.
    new AdapterOrCallableTask(adapter, 0).run();
    assertTrue(ran.get());
  }

  @Test
  public void callableTaskCallsAndWrapsCheckedExceptions() {
    AtomicInteger calls = new AtomicInteger();
    // The cast gives the method reference a target type, since the constructor takes Object; kind
    // 1 later casts it back to Callable.
    new AdapterOrCallableTask((Callable<Integer>) calls::incrementAndGet, 1).run();
    assertEquals(1, calls.get());
    Callable<Object> failing = () -> { throw new IOException("x"); };
    // The IOException surfaces as the cause of a RuntimeException and is not thrown as it is.
    RuntimeException e = assertThrows(RuntimeException.class, () -> new AdapterOrCallableTask(failing, 1).run());
    assertTrue(e.getCause() instanceof IOException);
  }
}
