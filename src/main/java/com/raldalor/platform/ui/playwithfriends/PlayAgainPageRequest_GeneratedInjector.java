/*
 * Declares one void method taking a PlayAgainPageRequest to inject into.
 */
package com.raldalor.platform.ui.playwithfriends;

public interface PlayAgainPageRequest_GeneratedInjector {
  void injectPlayAgainPageRequest(PlayAgainPageRequest playAgainPageRequest);
}
