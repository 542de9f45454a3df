/*
 * Exposes the UpdateLocationViewModel key string as a factory; get forwards to the static provide,
 * and create hands back one shared instance.
 */
package com.raldalor.platform.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpdateLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UpdateLocationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Initialized when InstanceHolder is first touched, which happens on the first create call.
     */
    private static final UpdateLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
