/*
 * Delivers the WalletMoneyAddViewModel key string through a shared factory; get and provide both
 * call KeyModule.provide and check the result.
 */
package com.raldalor.platform.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletMoneyAddViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WalletMoneyAddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result is turned into a NullPointerException, so the contributed set never receives
    // null from here.
    return Preconditions.checkNotNullFromProvides(WalletMoneyAddViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WalletMoneyAddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalletMoneyAddViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
