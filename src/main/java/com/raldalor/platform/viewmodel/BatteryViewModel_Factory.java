/*
 * Creates BatteryViewModel objects, which need no dependencies; the factory is therefore stateless
 * and create() returns one shared instance, yet each get() still builds a new view model.
 */
package com.raldalor.platform.viewmodel;

import dagger.internal.Factory;

public final class BatteryViewModel_Factory implements Factory<BatteryViewModel> {
  @Override
  public BatteryViewModel get() {
    return newInstance();
  }

  public static BatteryViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BatteryViewModel newInstance() {
    return new BatteryViewModel();
  }

  private static final class InstanceHolder {
    private static final BatteryViewModel_Factory INSTANCE = new BatteryViewModel_Factory();
  }
}
