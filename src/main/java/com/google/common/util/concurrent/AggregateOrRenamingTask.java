/*
 * Runnable that calls private Guava methods by reflection, choosing the call by kind. A kind of 0
 * calls AggregateFuture's lambda$init$1 on target, with argument as an ImmutableCollection. Any
 * other value calls Callables' static lambda$threadRenaming$1 with target as a Supplier and
 * argument as a Runnable.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableCollection;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AggregateOrRenamingTask implements Runnable {
  public final int kind;
  public final Object target;
  public final Object argument;

  public AggregateOrRenamingTask(Object target, Object argument, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        invoke(AggregateFuture.class.getName(), "lambda$init$1", new Class<?>[] {ImmutableCollection.class}, (AggregateFuture) target, (ImmutableCollection) argument);
        return;
      default:
        invoke(Callables.class.getName(), "lambda$threadRenaming$1", new Class<?>[] {Supplier.class, Runnable.class}, null, (Supplier) target, (Runnable) argument);
        return;
    }
  }

  /** Calls Guava's private member name of the class named owner; AdapterOrCallableTask and graph.GraphCopyFunction share it. */
  public static Object invoke(
      String owner, String name, Class<?>[] types, Object receiver, Object... args) {
    try {
      Method method = Class.forName(owner).getDeclaredMethod(name, types);
      method.setAccessible(true);
      return method.invoke(receiver, args);
    } catch (InvocationTargetException e) {
      Throwables.throwIfUnchecked(e.getCause());
      throw new RuntimeException(e.getCause());
    } catch (ReflectiveOperationException e) {
      // Lookup and access failures, such as a missing class or method, become
      // IllegalStateException.
      throw new IllegalStateException(e);
    }
  }
}
