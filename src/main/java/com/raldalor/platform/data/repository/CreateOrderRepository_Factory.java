/*
 * Turns a Provider of RetrofitService into CreateOrderRepository objects; create and the
 * constructor both just store the provider, and all construction happens in get via newInstance.
 */
package com.raldalor.platform.data.repository;

import com.raldalor.platform.network.RetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOrderRepository_Factory implements Factory<CreateOrderRepository> {
  private final Provider<RetrofitService> retServiceProvider;

  public CreateOrderRepository_Factory(Provider<RetrofitService> retServiceProvider) {
    this.retServiceProvider = retServiceProvider;
  }

  @Override
  public CreateOrderRepository get() {
    // No caching here: a fresh repository comes back from every single call.
    return newInstance(retServiceProvider.get());
  }

  public static CreateOrderRepository_Factory create(
      Provider<RetrofitService> retServiceProvider) {
    return new CreateOrderRepository_Factory(retServiceProvider);
  }

  public static CreateOrderRepository newInstance(RetrofitService retService) {
    return new CreateOrderRepository(retService);
  }
}
