/*
 * Declares one void method taking a WalletFragment to inject into.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet;

public interface WalletFragment_GeneratedInjector {
  void injectWalletFragment(WalletFragment walletFragment);
}
