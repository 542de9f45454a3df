/*
 * Declares one void method taking a PlayAgainPage to inject into.
 */
package com.raldalor.platform.ui.playwithfriends;

public interface PlayAgainPage_GeneratedInjector {
  void injectPlayAgainPage(PlayAgainPage playAgainPage);
}
