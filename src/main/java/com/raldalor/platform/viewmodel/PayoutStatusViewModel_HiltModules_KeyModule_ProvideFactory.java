/*
 * Provides the PayoutStatusViewModel key string to Dagger through one shared factory whose get()
 * calls the static provide().
 */
package com.raldalor.platform.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayoutStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PayoutStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PayoutStatusViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized when create() first reads this field, so the instance is
     * built once and then reused for all callers.
     */
    private static final PayoutStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayoutStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
