/*
 * Ties UpdateLocationViewModel into two multibindings keyed by its class name: BindsModule maps
 * the name to the instance typed as ViewModel, and KeyModule adds the bare name to a set of
 * strings.
 */
package com.raldalor.platform.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UpdateLocationViewModel_HiltModules {
  private UpdateLocationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldalor.platform.viewmodel.UpdateLocationViewModel")
    public abstract ViewModel binds(UpdateLocationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldalor.platform.viewmodel.UpdateLocationViewModel";
    }
  }
}
