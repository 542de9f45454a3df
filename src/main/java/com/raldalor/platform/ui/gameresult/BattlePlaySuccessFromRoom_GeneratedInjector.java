/*
 * Declares one void method taking a BattlePlaySuccessFromRoom to inject into.
 */
package com.raldalor.platform.ui.gameresult;

public interface BattlePlaySuccessFromRoom_GeneratedInjector {
  void injectBattlePlaySuccessFromRoom(BattlePlaySuccessFromRoom battlePlaySuccessFromRoom);
}
