/*
 * Supplies the ScoreUpdateViewModel key string to Dagger through one reused factory; get() calls
 * the static provide().
 */
package com.raldalor.platform.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScoreUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScoreUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result would throw NullPointerException, but the literal from KeyModule.provide is
    // never null.
    return Preconditions.checkNotNullFromProvides(ScoreUpdateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ScoreUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScoreUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
