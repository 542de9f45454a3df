/*
 * Creates GameSessionRepository objects from a stored RetrofitService provider; get resolves it
 * and delegates construction to newInstance, and create is a static form of the constructor.
 */
package com.raldalor.platform.data.repository;

import com.raldalor.platform.network.RetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSessionRepository_Factory implements Factory<GameSessionRepository> {
  private final Provider<RetrofitService> retServiceProvider;

  public GameSessionRepository_Factory(Provider<RetrofitService> retServiceProvider) {
    this.retServiceProvider = retServiceProvider;
  }

  @Override
  public GameSessionRepository get() {
    // Returns a new repository on every call, since neither the service nor the result is kept.
    return newInstance(retServiceProvider.get());
  }

  public static GameSessionRepository_Factory create(
      Provider<RetrofitService> retServiceProvider) {
    return new GameSessionRepository_Factory(retServiceProvider);
  }

  public static GameSessionRepository newInstance(RetrofitService retService) {
    return new GameSessionRepository(retService);
  }
}
