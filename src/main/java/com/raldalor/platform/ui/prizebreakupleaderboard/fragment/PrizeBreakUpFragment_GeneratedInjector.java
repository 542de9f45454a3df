/*
 * Declares one void method taking a PrizeBreakUpFragment to inject into.
 */
package com.raldalor.platform.ui.prizebreakupleaderboard.fragment;

public interface PrizeBreakUpFragment_GeneratedInjector {
  void injectPrizeBreakUpFragment(PrizeBreakUpFragment prizeBreakUpFragment);
}
