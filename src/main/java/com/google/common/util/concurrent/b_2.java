package com.google.common.util.concurrent;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableCollection;

/**
 * Shared Runnable for two tasks, chosen by kind; target and argument must have the types that
 * kind's branch casts them to.
 */
public final class b_2 implements Runnable {
  public final int b;
  public final Object c;
  public final Object d;

  public b_2(Object target, Object argument, int kind) {
    this.b = kind;
    this.c = target;
    this.d = argument;
  }

  @Override
  public final void run() {
    int kind = this.b;
    Object argument = this.d;
    Object target = this.c;
    switch (kind) {
      case 0:
        AggregateFuture.b((AggregateFuture) target, (ImmutableCollection) argument);
        return;
      // Any kind other than 0 lands here.
      default:
        Callables.b((Supplier) target, (Runnable) argument);
        return;
    }
  }
}
