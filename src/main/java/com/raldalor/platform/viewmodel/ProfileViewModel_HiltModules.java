/*
 * Registers ProfileViewModel with Hilt by putting its fully qualified class name into a string set
 * and binding the view model into a ViewModel map keyed by that name.
 */
package com.raldalor.platform.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldalor.platform.viewmodel.ProfileViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey and KeyModule's string are matched by exact text, so both must be edited
     * together.
     */
    @Binds
    @IntoMap
    @StringKey("com.raldalor.platform.viewmodel.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel viewmodel);
  }
}
