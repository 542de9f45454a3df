/*
 * Registers ScoreUpdateViewModel with Hilt under its fully qualified class name, adding the name
 * to a string set and mapping it to the view model as a ViewModel.
 */
package com.raldalor.platform.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ScoreUpdateViewModel_HiltModules {
  private ScoreUpdateViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldalor.platform.viewmodel.ScoreUpdateViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.raldalor.platform.viewmodel.ScoreUpdateViewModel")
    public abstract ViewModel binds(ScoreUpdateViewModel viewmodel);
  }
}
