/*
 * Registers GetLobbyListViewModel with Dagger multibindings: BindsModule adds the injected
 * instance to a String-keyed ViewModel map, and KeyModule adds the identical class name to a
 * string set.
 */
package com.raldalor.platform.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GetLobbyListViewModel_HiltModules {
  private GetLobbyListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and KeyModule's returned string must stay the same text, since nothing else ties
     * the two entries together.
     */
    @Binds
    @IntoMap
    @StringKey("com.raldalor.platform.viewmodel.GetLobbyListViewModel")
    public abstract ViewModel binds(GetLobbyListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldalor.platform.viewmodel.GetLobbyListViewModel";
    }
  }
}
