/*
 * Gives Dagger ContactsupportViewModel's key string: get() delegates to provide(), which calls
 * KeyModule.provide() and lets checkNotNullFromProvides throw if the value is null.
 */
package com.raldalor.platform.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactsupportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactsupportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContactsupportViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the one instance create() returns, created on first use; the factory has no fields to
   * share.
   */
  private static final class InstanceHolder {
    private static final ContactsupportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactsupportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
