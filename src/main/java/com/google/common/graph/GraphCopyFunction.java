/*
 * Adapts one of two graph helpers to Function: apply passes the stored graph, argument and node to
 * AggregateOrRenamingTask.invoke, naming the method by class, name and parameter types.
 */
package com.google.common.graph;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AggregateOrRenamingTask;

public final class GraphCopyFunction implements Function {
  public final int kind;
  public final Object graph;
  public final Object argument;

  public GraphCopyFunction(Object graph, Object argument, int kind) {
    this.kind = kind;
    this.graph = graph;
    this.argument = argument;
  }

  @Override
  public final Object apply(Object node) {
    // Kind 0 needs a Network as graph; any other kind needs a ValueGraph, or the cast throws.
    switch (kind) {
      case 0:
        return AggregateOrRenamingTask.invoke(ImmutableNetwork.class.getName(), "lambda$adjacentNodeFn$0", new Class<?>[] {Network.class, Object.class, Object.class}, null, (Network) graph, argument, node);
      default:
        return AggregateOrRenamingTask.invoke(ImmutableValueGraph.class.getName(), "lambda$connectionsOf$0", new Class<?>[] {ValueGraph.class, Object.class, Object.class}, null, (ValueGraph) graph, argument, node);
    }
  }
}
