/*
 * Declares one void method taking a PlayWithFriendHistory to inject into.
 */
package com.raldalor.platform.ui.playwithfriends;

public interface PlayWithFriendHistory_GeneratedInjector {
  void injectPlayWithFriendHistory(PlayWithFriendHistory playWithFriendHistory);
}
