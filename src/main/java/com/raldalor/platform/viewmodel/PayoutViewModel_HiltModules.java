/*
 * Registers PayoutViewModel with Hilt under its fully qualified class name, contributing the name
 * to a string set and a map entry from that name to the view model typed as ViewModel.
 */
package com.raldalor.platform.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PayoutViewModel_HiltModules {
  private PayoutViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldalor.platform.viewmodel.PayoutViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal KeyModule's returned string for the two entries to correspond.
     */
    @Binds
    @IntoMap
    @StringKey("com.raldalor.platform.viewmodel.PayoutViewModel")
    public abstract ViewModel binds(PayoutViewModel viewmodel);
  }
}
