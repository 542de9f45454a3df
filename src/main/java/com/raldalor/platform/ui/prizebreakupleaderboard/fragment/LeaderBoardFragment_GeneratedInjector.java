/*
 * Declares one void method taking a LeaderBoardFragment to inject into.
 */
package com.raldalor.platform.ui.prizebreakupleaderboard.fragment;

public interface LeaderBoardFragment_GeneratedInjector {
  void injectLeaderBoardFragment(LeaderBoardFragment leaderBoardFragment);
}
