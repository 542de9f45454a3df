/*
 * Declares one void method taking a BattlePlaySuccess to inject into.
 */
package com.raldalor.platform.ui.gameresult;

public interface BattlePlaySuccess_GeneratedInjector {
  void injectBattlePlaySuccess(BattlePlaySuccess battlePlaySuccess);
}
