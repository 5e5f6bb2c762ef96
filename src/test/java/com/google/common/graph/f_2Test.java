package com.google.common.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class f_2Test {
  @Test
  public void appliesTheAdjacentNodeAndEdgeValueFunctions() {
    MutableNetwork<String, String> network = NetworkBuilder.directed().build();
    network.addEdge("a", "b", "ab");
    assertEquals("b", new f_2(ImmutableNetwork.copyOf(network), "a", 0).apply("ab"));
    assertEquals("a", new f_2(network, "b", 0).apply("ab"));

    MutableValueGraph<String, Integer> graph = ValueGraphBuilder.directed().build();
    graph.putEdgeValue("a", "b", 7);
    assertEquals(7, new f_2(graph, "a", 1).apply("b"));
    assertThrows(ClassCastException.class, () -> new f_2(graph, "a", 0).apply("b"));
  }
}
