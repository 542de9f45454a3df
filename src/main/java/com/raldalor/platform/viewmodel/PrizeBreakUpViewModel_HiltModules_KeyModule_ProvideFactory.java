/*
 * Hands the PrizeBreakUpViewModel key string to Dagger; create() returns one cached factory, and
 * get() delegates to provide().
 */
package com.raldalor.platform.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrizeBreakUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PrizeBreakUpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide returns null; its string literal passes
    // through as is.
    return Preconditions.checkNotNullFromProvides(PrizeBreakUpViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PrizeBreakUpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrizeBreakUpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
