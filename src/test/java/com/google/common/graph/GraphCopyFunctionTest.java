/*
 * Checks both branches of GraphCopyFunction on small directed graphs, and checks that a ValueGraph
 * given kind 0 fails its Network cast.
 */
package com.google.common.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class GraphCopyFunctionTest {
  @Test
  public void appliesTheAdjacentNodeAndEdgeValueFunctions() {
    MutableNetwork<String, String> network = NetworkBuilder.directed().build();
    network.addEdge("a", "b", "ab");
    // For edge ab, the node adjacent to a is b; a mutable network is accepted too, and from b the
    // answer is a.
    assertEquals("b", new GraphCopyFunction(ImmutableNetwork.copyOf(network), "a", 0).apply("ab"));
    assertEquals("a", new GraphCopyFunction(network, "b", 0).apply("ab"));

    MutableValueGraph<String, Integer> graph = ValueGraphBuilder.directed().build();
    graph.putEdgeValue("a", "b", 7);
    // Kind 1 on a ValueGraph, from a toward node b, yields the edge value 7.
    assertEquals(7, new GraphCopyFunction(graph, "a", 1).apply("b"));
    assertThrows(ClassCastException.class, () -> new GraphCopyFunction(graph, "a", 0).apply("b"));
  }
}
