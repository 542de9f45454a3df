/*
 * Exposes the TournamentHistoryViewModel key string as a Dagger factory; create() returns the same
 * holder-held instance on each call.
 */
package com.raldalor.platform.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TournamentHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TournamentHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException on null; the literal from
    // KeyModule.provide passes unchanged.
    return Preconditions.checkNotNullFromProvides(TournamentHistoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TournamentHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TournamentHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
