/*
 * Runs one of two helper methods as a Runnable, chosen by kind, through
 * AggregateOrRenamingTask.invoke.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;

public final class AdapterOrCallableTask implements Runnable {
  public final int kind;
  public final Object target;

  public AdapterOrCallableTask(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    // Kind 0 puts target where the other kind passes null, with no parameter types; otherwise
    // target, cast to Callable, matches the single Callable parameter type.
    switch (kind) {
      case 0:
        AggregateOrRenamingTask.invoke(JdkFutureAdapters.class.getName() + "$ListenableFutureAdapter", "lambda$addListener$0", new Class<?>[0], target);
        return;
      default:
        AggregateOrRenamingTask.invoke(WrappingExecutorService.class.getName(), "lambda$wrapTask$0", new Class<?>[] {Callable.class}, null, (Callable) target);
        return;
    }
  }
}
