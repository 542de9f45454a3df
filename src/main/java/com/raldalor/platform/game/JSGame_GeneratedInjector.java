/*
 * Contract for injecting dependencies into a given JSGame instance.
 */
package com.raldalor.platform.game;

public interface JSGame_GeneratedInjector {
  void injectJSGame(JSGame jsGame);
}
