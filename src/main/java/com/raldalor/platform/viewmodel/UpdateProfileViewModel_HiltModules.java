/*
 * Contributes UpdateProfileViewModel to a string-keyed ViewModel map through BindsModule and its
 * class name to a string set through KeyModule, with both keyed by the same fully qualified name.
 */
package com.raldalor.platform.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UpdateProfileViewModel_HiltModules {
  private UpdateProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldalor.platform.viewmodel.UpdateProfileViewModel")
    public abstract ViewModel binds(UpdateProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Renaming or moving the view model class means updating this literal and the StringKey
      // together.
      return "com.raldalor.platform.viewmodel.UpdateProfileViewModel";
    }
  }
}
