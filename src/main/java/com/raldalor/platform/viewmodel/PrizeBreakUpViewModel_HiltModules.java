/*
 * Registers PrizeBreakUpViewModel with Hilt: KeyModule adds its fully qualified class name to a
 * string set, and BindsModule binds the view model as a ViewModel under that same map key.
 */
package com.raldalor.platform.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PrizeBreakUpViewModel_HiltModules {
  private PrizeBreakUpViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldalor.platform.viewmodel.PrizeBreakUpViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Must stay textually equal to KeyModule's string; otherwise the key set and map disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.raldalor.platform.viewmodel.PrizeBreakUpViewModel")
    public abstract ViewModel binds(PrizeBreakUpViewModel viewmodel);
  }
}
