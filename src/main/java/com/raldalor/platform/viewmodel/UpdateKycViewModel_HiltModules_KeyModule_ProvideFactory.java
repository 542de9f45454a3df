/*
 * Wraps UpdateKycViewModel_HiltModules.KeyModule.provide as a stateless factory whose one instance
 * is shared by every create call.
 */
package com.raldalor.platform.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateKycViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpdateKycViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method surfaces here as a NullPointerException rather than as a null
    // key.
    return Preconditions.checkNotNullFromProvides(UpdateKycViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UpdateKycViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateKycViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
