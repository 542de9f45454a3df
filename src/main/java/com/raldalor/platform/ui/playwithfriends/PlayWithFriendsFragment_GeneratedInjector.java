/*
 * Declares one void method taking a PlayWithFriendsFragment to inject into.
 */
package com.raldalor.platform.ui.playwithfriends;

public interface PlayWithFriendsFragment_GeneratedInjector {
  void injectPlayWithFriendsFragment(PlayWithFriendsFragment playWithFriendsFragment);
}
