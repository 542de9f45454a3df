/*
 * Declares one void method taking a PlayAgainDialog to inject into.
 */
package com.raldalor.platform.ui.playwithfriends;

public interface PlayAgainDialog_GeneratedInjector {
  void injectPlayAgainDialog(PlayAgainDialog playAgainDialog);
}
