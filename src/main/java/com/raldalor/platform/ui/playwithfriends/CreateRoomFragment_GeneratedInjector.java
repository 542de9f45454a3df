/*
 * Declares one void method taking a CreateRoomFragment to inject into.
 */
package com.raldalor.platform.ui.playwithfriends;

public interface CreateRoomFragment_GeneratedInjector {
  void injectCreateRoomFragment(CreateRoomFragment createRoomFragment);
}
