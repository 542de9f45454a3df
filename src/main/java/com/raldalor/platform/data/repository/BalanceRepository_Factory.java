/*
 * Builds BalanceRepository objects for Dagger: get pulls a RetrofitService from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.raldalor.platform.data.repository;

import com.raldalor.platform.network.RetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceRepository_Factory implements Factory<BalanceRepository> {
  private final Provider<RetrofitService> retServiceProvider;

  public BalanceRepository_Factory(Provider<RetrofitService> retServiceProvider) {
    this.retServiceProvider = retServiceProvider;
  }

  @Override
  public BalanceRepository get() {
    // Nothing is cached, so each call asks the provider again and returns a new repository.
    return newInstance(retServiceProvider.get());
  }

  public static BalanceRepository_Factory create(Provider<RetrofitService> retServiceProvider) {
    return new BalanceRepository_Factory(retServiceProvider);
  }

  public static BalanceRepository newInstance(RetrofitService retService) {
    return new BalanceRepository(retService);
  }
}
