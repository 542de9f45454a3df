/*
 * Registers GetbattleHistoryViewModel with Hilt under its fully qualified class name, adding that
 * name to a string set and mapping the same name to the view model, typed as ViewModel.
 */
package com.raldalor.platform.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GetbattleHistoryViewModel_HiltModules {
  private GetbattleHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldalor.platform.viewmodel.GetbattleHistoryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must stay identical to the string KeyModule.provide returns, or the set entry
     * and map entry no longer pair up.
     */
    @Binds
    @IntoMap
    @StringKey("com.raldalor.platform.viewmodel.GetbattleHistoryViewModel")
    public abstract ViewModel binds(GetbattleHistoryViewModel viewmodel);
  }
}
