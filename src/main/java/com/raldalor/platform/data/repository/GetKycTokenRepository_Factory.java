/*
 * Creates GetKycTokenRepository objects: the factory keeps a Provider of RetrofitService, get
 * resolves it, and newInstance hands the service to the repository constructor.
 */
package com.raldalor.platform.data.repository;

import com.raldalor.platform.network.RetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetKycTokenRepository_Factory implements Factory<GetKycTokenRepository> {
  private final Provider<RetrofitService> retServiceProvider;

  public GetKycTokenRepository_Factory(Provider<RetrofitService> retServiceProvider) {
    this.retServiceProvider = retServiceProvider;
  }

  @Override
  public GetKycTokenRepository get() {
    return newInstance(retServiceProvider.get());
  }

  public static GetKycTokenRepository_Factory create(
      Provider<RetrofitService> retServiceProvider) {
    return new GetKycTokenRepository_Factory(retServiceProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold a RetrofitService; get also ends
   * here.
   */
  public static GetKycTokenRepository newInstance(RetrofitService retService) {
    return new GetKycTokenRepository(retService);
  }
}
