/*
 * Builds GetBattleHistoryRepository objects for Dagger: get asks the stored RetrofitService
 * provider for a service and passes it to newInstance, which invokes the repository constructor.
 */
package com.raldalor.platform.data.repository;

import com.raldalor.platform.network.RetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBattleHistoryRepository_Factory implements Factory<GetBattleHistoryRepository> {
  private final Provider<RetrofitService> retServiceProvider;

  public GetBattleHistoryRepository_Factory(Provider<RetrofitService> retServiceProvider) {
    this.retServiceProvider = retServiceProvider;
  }

  @Override
  public GetBattleHistoryRepository get() {
    return newInstance(retServiceProvider.get());
  }

  public static GetBattleHistoryRepository_Factory create(
      Provider<RetrofitService> retServiceProvider) {
    // Equivalent to calling the constructor directly; it only stores the provider and resolves
    // nothing until get.
    return new GetBattleHistoryRepository_Factory(retServiceProvider);
  }

  public static GetBattleHistoryRepository newInstance(RetrofitService retService) {
    return new GetBattleHistoryRepository(retService);
  }
}
