/*
 * Registers DeleteAccountViewModel with Hilt: BindsModule contributes it to a ViewModel map under
 * its fully qualified class name, and KeyModule contributes that identical name to a string set.
 */
package com.raldalor.platform.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeleteAccountViewModel_HiltModules {
  private DeleteAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * A mismatch between this key and KeyModule's string would split the two registrations.
     */
    @Binds
    @IntoMap
    @StringKey("com.raldalor.platform.viewmodel.DeleteAccountViewModel")
    public abstract ViewModel binds(DeleteAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldalor.platform.viewmodel.DeleteAccountViewModel";
    }
  }
}
