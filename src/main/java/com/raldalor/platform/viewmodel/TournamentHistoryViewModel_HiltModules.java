/*
 * Registers TournamentHistoryViewModel with Hilt: its fully qualified class name is added to a
 * string set and used as the map key binding the view model as a ViewModel.
 */
package com.raldalor.platform.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TournamentHistoryViewModel_HiltModules {
  private TournamentHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldalor.platform.viewmodel.TournamentHistoryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and KeyModule's returned string must match exactly, or the two registrations no
     * longer refer to the same entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.raldalor.platform.viewmodel.TournamentHistoryViewModel")
    public abstract ViewModel binds(TournamentHistoryViewModel viewmodel);
  }
}
