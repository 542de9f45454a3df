/*
 * Supplies GamePlayRequestRepository instances: a stored Provider of RetrofitService is resolved
 * in get, and newInstance passes the service straight to the repository constructor.
 */
package com.raldalor.platform.data.repository;

import com.raldalor.platform.network.RetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamePlayRequestRepository_Factory implements Factory<GamePlayRequestRepository> {
  private final Provider<RetrofitService> retServiceProvider;

  public GamePlayRequestRepository_Factory(Provider<RetrofitService> retServiceProvider) {
    this.retServiceProvider = retServiceProvider;
  }

  @Override
  public GamePlayRequestRepository get() {
    return newInstance(retServiceProvider.get());
  }

  public static GamePlayRequestRepository_Factory create(
      Provider<RetrofitService> retServiceProvider) {
    return new GamePlayRequestRepository_Factory(retServiceProvider);
  }

  /**
   * Static so a repository can be built from an existing RetrofitService without a factory; get
   * delegates here as well.
   */
  public static GamePlayRequestRepository newInstance(RetrofitService retService) {
    return new GamePlayRequestRepository(retService);
  }
}
