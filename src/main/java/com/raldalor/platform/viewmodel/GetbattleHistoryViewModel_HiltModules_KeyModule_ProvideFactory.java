/*
 * Supplies the GetbattleHistoryViewModel key string to Dagger; get() delegates to the static
 * provide(), and create() returns one shared factory.
 */
package com.raldalor.platform.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetbattleHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetbattleHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException on a null result; KeyModule.provide
    // returns a string literal, so the value passes through unchanged.
    return Preconditions.checkNotNullFromProvides(GetbattleHistoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GetbattleHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetbattleHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
