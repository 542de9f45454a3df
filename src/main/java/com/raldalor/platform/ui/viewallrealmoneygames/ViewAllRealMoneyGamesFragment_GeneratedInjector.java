/*
 * Declares one void method taking a ViewAllRealMoneyGamesFragment to inject into.
 */
package com.raldalor.platform.ui.viewallrealmoneygames;

public interface ViewAllRealMoneyGamesFragment_GeneratedInjector {
  void injectViewAllRealMoneyGamesFragment(ViewAllRealMoneyGamesFragment viewAllRealMoneyGamesFragment);
}
