/*
 * Registers UpdateKycViewModel for lookup by name: BindsModule binds it as a ViewModel under its
 * fully qualified class name in a string-keyed map, and KeyModule contributes that name to a
 * string set.
 */
package com.raldalor.platform.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UpdateKycViewModel_HiltModules {
  private UpdateKycViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldalor.platform.viewmodel.UpdateKycViewModel")
    public abstract ViewModel binds(UpdateKycViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the map key above.
      return "com.raldalor.platform.viewmodel.UpdateKycViewModel";
    }
  }
}
