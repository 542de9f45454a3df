/*
 * Registers PayoutStatusViewModel with Hilt: its fully qualified class name goes into a string
 * set, and the same name keys a map entry binding the view model as a ViewModel.
 */
package com.raldalor.platform.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PayoutStatusViewModel_HiltModules {
  private PayoutStatusViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldalor.platform.viewmodel.PayoutStatusViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey and KeyModule's returned string are the same literal and must be changed
     * together.
     */
    @Binds
    @IntoMap
    @StringKey("com.raldalor.platform.viewmodel.PayoutStatusViewModel")
    public abstract ViewModel binds(PayoutStatusViewModel viewmodel);
  }
}
