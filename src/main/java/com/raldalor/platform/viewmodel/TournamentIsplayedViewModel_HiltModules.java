/*
 * Registers TournamentIsplayedViewModel with Hilt under its fully qualified class name,
 * contributing the name to a string set and a map entry binding the view model as a ViewModel.
 */
package com.raldalor.platform.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TournamentIsplayedViewModel_HiltModules {
  private TournamentIsplayedViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldalor.platform.viewmodel.TournamentIsplayedViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey and KeyModule's string are the same literal; changing one without the other
     * breaks the pairing between set and map.
     */
    @Binds
    @IntoMap
    @StringKey("com.raldalor.platform.viewmodel.TournamentIsplayedViewModel")
    public abstract ViewModel binds(TournamentIsplayedViewModel viewmodel);
  }
}
