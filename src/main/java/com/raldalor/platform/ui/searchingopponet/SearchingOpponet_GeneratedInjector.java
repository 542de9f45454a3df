/*
 * Declares one void method taking a SearchingOpponet to inject into.
 */
package com.raldalor.platform.ui.searchingopponet;

public interface SearchingOpponet_GeneratedInjector {
  void injectSearchingOpponet(SearchingOpponet searchingOpponet);
}
