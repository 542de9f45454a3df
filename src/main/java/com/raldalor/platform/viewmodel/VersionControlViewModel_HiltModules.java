/*
 * Exposes VersionControlViewModel to a name-keyed ViewModel map and a set of names: BindsModule
 * upcasts the injected instance to ViewModel under its class name, and KeyModule returns that
 * name.
 */
package com.raldalor.platform.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VersionControlViewModel_HiltModules {
  private VersionControlViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldalor.platform.viewmodel.VersionControlViewModel")
    public abstract ViewModel binds(VersionControlViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldalor.platform.viewmodel.VersionControlViewModel";
    }
  }
}
