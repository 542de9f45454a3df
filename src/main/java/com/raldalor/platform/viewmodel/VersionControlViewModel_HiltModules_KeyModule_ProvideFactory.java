/*
 * Turns VersionControlViewModel_HiltModules.KeyModule.provide into a factory; the class keeps no
 * fields, so one instance from InstanceHolder serves every create call.
 */
package com.raldalor.platform.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VersionControlViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VersionControlViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Same literal each time; the not-null check throws a NullPointerException on a null module
    // result.
    return Preconditions.checkNotNullFromProvides(VersionControlViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VersionControlViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VersionControlViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
