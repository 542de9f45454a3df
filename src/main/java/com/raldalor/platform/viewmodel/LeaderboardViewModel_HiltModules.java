/*
 * Registers LeaderboardViewModel with Hilt: KeyModule adds its fully qualified class name to a
 * string set, and BindsModule maps that same name to the view model as a ViewModel.
 */
package com.raldalor.platform.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LeaderboardViewModel_HiltModules {
  private LeaderboardViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldalor.platform.viewmodel.LeaderboardViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here and KeyModule's returned string must match exactly; a mismatch leaves the two
     * registrations unpaired.
     */
    @Binds
    @IntoMap
    @StringKey("com.raldalor.platform.viewmodel.LeaderboardViewModel")
    public abstract ViewModel binds(LeaderboardViewModel viewmodel);
  }
}
