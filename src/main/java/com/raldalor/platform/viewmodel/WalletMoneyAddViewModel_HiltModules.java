/*
 * Places WalletMoneyAddViewModel into a multibound map of ViewModel keyed by its qualified class
 * name, and that same name into a multibound string set, via BindsModule and KeyModule
 * respectively.
 */
package com.raldalor.platform.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WalletMoneyAddViewModel_HiltModules {
  private WalletMoneyAddViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldalor.platform.viewmodel.WalletMoneyAddViewModel")
    public abstract ViewModel binds(WalletMoneyAddViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // A plain constant; each call returns the same literal as the map key above.
      return "com.raldalor.platform.viewmodel.WalletMoneyAddViewModel";
    }
  }
}
