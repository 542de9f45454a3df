/*
 * Registers VerifyOtpViewModel under its class name twice: once as a map entry of type ViewModel
 * via the abstract binds method, and once as a set element via the static provide method.
 */
package com.raldalor.platform.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VerifyOtpViewModel_HiltModules {
  private VerifyOtpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldalor.platform.viewmodel.VerifyOtpViewModel")
    public abstract ViewModel binds(VerifyOtpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the StringKey on binds.
      return "com.raldalor.platform.viewmodel.VerifyOtpViewModel";
    }
  }
}
