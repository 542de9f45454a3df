/*
 * Declares one void method taking a JoinRoomFragment to inject into.
 */
package com.raldalor.platform.ui.playwithfriends;

public interface JoinRoomFragment_GeneratedInjector {
  void injectJoinRoomFragment(JoinRoomFragment joinRoomFragment);
}
