/*
 * Produces BattleHistroyRepository instances: the stored provider supplies a RetrofitService at
 * each get, and newInstance feeds it to the repository constructor, while create just wraps the
 * constructor.
 */
package com.raldalor.platform.data.repository;

import com.raldalor.platform.network.RetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BattleHistroyRepository_Factory implements Factory<BattleHistroyRepository> {
  private final Provider<RetrofitService> apiInterfaceProvider;

  public BattleHistroyRepository_Factory(Provider<RetrofitService> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public BattleHistroyRepository get() {
    // Every call builds a new repository, with whatever service the provider returns at that
    // moment.
    return newInstance(apiInterfaceProvider.get());
  }

  public static BattleHistroyRepository_Factory create(
      Provider<RetrofitService> apiInterfaceProvider) {
    return new BattleHistroyRepository_Factory(apiInterfaceProvider);
  }

  public static BattleHistroyRepository newInstance(RetrofitService apiInterface) {
    return new BattleHistroyRepository(apiInterface);
  }
}
