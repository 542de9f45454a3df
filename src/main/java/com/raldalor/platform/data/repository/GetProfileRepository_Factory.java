/*
 * Supplies GetProfileRepository instances: get resolves the stored RetrofitService provider and
 * newInstance constructs the repository with that service, while create only wraps the
 * constructor.
 */
package com.raldalor.platform.data.repository;

import com.raldalor.platform.network.RetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProfileRepository_Factory implements Factory<GetProfileRepository> {
  private final Provider<RetrofitService> retServiceProvider;

  public GetProfileRepository_Factory(Provider<RetrofitService> retServiceProvider) {
    this.retServiceProvider = retServiceProvider;
  }

  @Override
  public GetProfileRepository get() {
    // A new repository is returned on every call, built from whatever the provider gives at that
    // time.
    return newInstance(retServiceProvider.get());
  }

  public static GetProfileRepository_Factory create(Provider<RetrofitService> retServiceProvider) {
    return new GetProfileRepository_Factory(retServiceProvider);
  }

  public static GetProfileRepository newInstance(RetrofitService retService) {
    return new GetProfileRepository(retService);
  }
}
