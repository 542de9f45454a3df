/*
 * Produces GetLobbyRepository instances for Dagger, resolving the stored RetrofitService provider
 * inside get and passing the result to newInstance, which calls the repository constructor.
 */
package com.raldalor.platform.data.repository;

import com.raldalor.platform.network.RetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLobbyRepository_Factory implements Factory<GetLobbyRepository> {
  private final Provider<RetrofitService> retServiceProvider;

  public GetLobbyRepository_Factory(Provider<RetrofitService> retServiceProvider) {
    this.retServiceProvider = retServiceProvider;
  }

  @Override
  public GetLobbyRepository get() {
    // Each call builds a new repository; the factory keeps no reference to earlier results.
    return newInstance(retServiceProvider.get());
  }

  public static GetLobbyRepository_Factory create(Provider<RetrofitService> retServiceProvider) {
    return new GetLobbyRepository_Factory(retServiceProvider);
  }

  public static GetLobbyRepository newInstance(RetrofitService retService) {
    return new GetLobbyRepository(retService);
  }
}
