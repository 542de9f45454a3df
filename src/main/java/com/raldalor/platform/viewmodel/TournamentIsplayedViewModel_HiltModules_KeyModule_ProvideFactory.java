/*
 * Hands out the key string from TournamentIsplayedViewModel_HiltModules.KeyModule through one
 * shared factory; create always returns the same holder instance, and get simply delegates to the
 * static provide.
 */
package com.raldalor.platform.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TournamentIsplayedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TournamentIsplayedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TournamentIsplayedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TournamentIsplayedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TournamentIsplayedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
