package com.google.common.util.concurrent;

import java.util.concurrent.Callable;

/**
 * Shared Runnable for two tasks, chosen by kind; target must have the type that kind's branch
 * casts it to.
 */
public final class g_2 implements Runnable {
  public final int b;
  public final Object c;

  public g_2(Object target, int kind) {
    this.b = kind;
    this.c = target;
  }

  @Override
  public final void run() {
    int kind = this.b;
    Object target = this.c;
    switch (kind) {
      case 0:
        b_2.invoke(JdkFutureAdapters.class.getName() + "$ListenableFutureAdapter", "lambda$addListener$0", new Class<?>[0], target);
        return;
      default:
        b_2.invoke(WrappingExecutorService.class.getName(), "lambda$wrapTask$0", new Class<?>[] {Callable.class}, null, (Callable) target);
        return;
    }
  }
}
