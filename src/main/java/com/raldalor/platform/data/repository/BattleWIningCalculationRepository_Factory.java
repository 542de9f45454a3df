/*
 * Creates BattleWIningCalculationRepository objects by pairing a Provider of RetrofitService with
 * the repository constructor: get resolves the provider, then newInstance constructs.
 */
package com.raldalor.platform.data.repository;

import com.raldalor.platform.network.RetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BattleWIningCalculationRepository_Factory implements Factory<BattleWIningCalculationRepository> {
  private final Provider<RetrofitService> retServiceProvider;

  public BattleWIningCalculationRepository_Factory(Provider<RetrofitService> retServiceProvider) {
    this.retServiceProvider = retServiceProvider;
  }

  @Override
  public BattleWIningCalculationRepository get() {
    // The provider is first consulted here, not when the factory is constructed, and each call
    // yields a new repository.
    return newInstance(retServiceProvider.get());
  }

  public static BattleWIningCalculationRepository_Factory create(
      Provider<RetrofitService> retServiceProvider) {
    return new BattleWIningCalculationRepository_Factory(retServiceProvider);
  }

  public static BattleWIningCalculationRepository newInstance(RetrofitService retService) {
    return new BattleWIningCalculationRepository(retService);
  }
}
