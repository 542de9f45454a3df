/*
 * Declares one void method taking a PrizeBreakupLeaderBoard to inject into.
 */
package com.raldalor.platform.ui.prizebreakupleaderboard;

public interface PrizeBreakupLeaderBoard_GeneratedInjector {
  void injectPrizeBreakupLeaderBoard(PrizeBreakupLeaderBoard prizeBreakupLeaderBoard);
}
