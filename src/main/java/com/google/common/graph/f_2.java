package com.google.common.graph;

import com.google.common.base.Function;
import com.google.common.util.concurrent.b_2;

/**
 * Shared Function for two graph copy paths, chosen by kind; the casts in apply fail with
 * ClassCastException if graph does not match kind.
 */
public final class f_2 implements Function {
  public final int b;
  public final Object d;
  public final Object c;

  public f_2(Object graph, Object argument, int kind) {
    this.b = kind;
    this.d = graph;
    this.c = argument;
  }

  @Override
  public final Object apply(Object node) {
    int kind = this.b;
    Object argument = this.c;
    Object graph = this.d;
    switch (kind) {
      case 0:
        // Kind 0 needs a Network graph; every other kind takes the ValueGraph branch.
        return b_2.invoke(ImmutableNetwork.class.getName(), "lambda$adjacentNodeFn$0", new Class<?>[] {Network.class, Object.class, Object.class}, null, (Network) graph, argument, node);
      default:
        return b_2.invoke(ImmutableValueGraph.class.getName(), "lambda$connectionsOf$0", new Class<?>[] {ValueGraph.class, Object.class, Object.class}, null, (ValueGraph) graph, argument, node);
    }
  }
}
