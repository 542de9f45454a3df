/*
 * Registers LoginViewModel with Hilt by adding its fully qualified class name to a string set and
 * binding the view model into a string-keyed ViewModel map under that same name.
 */
package com.raldalor.platform.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldalor.platform.viewmodel.LoginViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to KeyModule's string, since the set entry and the map entry are
     * matched by that text.
     */
    @Binds
    @IntoMap
    @StringKey("com.raldalor.platform.viewmodel.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel viewmodel);
  }
}
