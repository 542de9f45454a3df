/*
 * Declares two module bindings for TransactionHistoryViewModel: BindsModule maps the class-name
 * string to the view model, typed as ViewModel, in a multibound map, and KeyModule adds the same
 * string to a multibound set.
 */
package com.raldalor.platform.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TransactionHistoryViewModel_HiltModules {
  private TransactionHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldalor.platform.viewmodel.TransactionHistoryViewModel")
    public abstract ViewModel binds(TransactionHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the StringKey on binds above, so the set entry names the map key.
      return "com.raldalor.platform.viewmodel.TransactionHistoryViewModel";
    }
  }
}
