/*
 * Builds DeleteAccountRepository objects for Dagger, holding only a RetrofitService provider; get
 * resolves that provider and hands the service to newInstance, which calls the repository
 * constructor.
 */
package com.raldalor.platform.data.repository;

import com.raldalor.platform.network.RetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountRepository_Factory implements Factory<DeleteAccountRepository> {
  private final Provider<RetrofitService> retServiceProvider;

  public DeleteAccountRepository_Factory(Provider<RetrofitService> retServiceProvider) {
    this.retServiceProvider = retServiceProvider;
  }

  @Override
  public DeleteAccountRepository get() {
    // Each call resolves the provider again and constructs a distinct repository; nothing is
    // stored between calls.
    return newInstance(retServiceProvider.get());
  }

  public static DeleteAccountRepository_Factory create(
      Provider<RetrofitService> retServiceProvider) {
    return new DeleteAccountRepository_Factory(retServiceProvider);
  }

  public static DeleteAccountRepository newInstance(RetrofitService retService) {
    return new DeleteAccountRepository(retService);
  }
}
