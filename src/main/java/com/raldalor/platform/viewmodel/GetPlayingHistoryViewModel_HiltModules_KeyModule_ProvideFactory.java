/*
 * Provides the GetPlayingHistoryViewModel key string to Dagger via a single shared factory object,
 * passing the KeyModule value through a not-null check before returning it.
 */
package com.raldalor.platform.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetPlayingHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetPlayingHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GetPlayingHistoryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazily created singleton: INSTANCE is initialized exactly once, on the first call to create,
   * through JVM class loading.
   */
  private static final class InstanceHolder {
    private static final GetPlayingHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetPlayingHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
