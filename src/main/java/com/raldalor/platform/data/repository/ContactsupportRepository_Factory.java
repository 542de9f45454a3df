/*
 * Supplies ContactsupportRepository instances: the constructor keeps a RetrofitService provider,
 * and get resolves it and passes the result to newInstance, which invokes the repository
 * constructor.
 */
package com.raldalor.platform.data.repository;

import com.raldalor.platform.network.RetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsupportRepository_Factory implements Factory<ContactsupportRepository> {
  private final Provider<RetrofitService> retServiceProvider;

  public ContactsupportRepository_Factory(Provider<RetrofitService> retServiceProvider) {
    this.retServiceProvider = retServiceProvider;
  }

  @Override
  public ContactsupportRepository get() {
    return newInstance(retServiceProvider.get());
  }

  public static ContactsupportRepository_Factory create(
      Provider<RetrofitService> retServiceProvider) {
    return new ContactsupportRepository_Factory(retServiceProvider);
  }

  /**
   * Usable without a provider when a RetrofitService is already at hand; get routes through here
   * too.
   */
  public static ContactsupportRepository newInstance(RetrofitService retService) {
    return new ContactsupportRepository(retService);
  }
}
