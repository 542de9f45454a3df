/*
 * Builds GetPlayingHistroyRepository objects: a Provider of RetrofitService is stored at
 * construction, resolved at each get, and the service goes through newInstance to the repository
 * constructor.
 */
package com.raldalor.platform.data.repository;

import com.raldalor.platform.network.RetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPlayingHistroyRepository_Factory implements Factory<GetPlayingHistroyRepository> {
  private final Provider<RetrofitService> retServiceProvider;

  public GetPlayingHistroyRepository_Factory(Provider<RetrofitService> retServiceProvider) {
    this.retServiceProvider = retServiceProvider;
  }

  @Override
  public GetPlayingHistroyRepository get() {
    // Because nothing is cached, how long each repository and its service live is decided outside
    // this factory.
    return newInstance(retServiceProvider.get());
  }

  public static GetPlayingHistroyRepository_Factory create(
      Provider<RetrofitService> retServiceProvider) {
    return new GetPlayingHistroyRepository_Factory(retServiceProvider);
  }

  public static GetPlayingHistroyRepository newInstance(RetrofitService retService) {
    return new GetPlayingHistroyRepository(retService);
  }
}
