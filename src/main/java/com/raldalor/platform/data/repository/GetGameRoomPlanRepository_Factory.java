/*
 * Supplies GetGameRoomPlanRepository instances by resolving a stored RetrofitService provider in
 * get and passing the service to newInstance, which calls the repository constructor.
 */
package com.raldalor.platform.data.repository;

import com.raldalor.platform.network.RetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGameRoomPlanRepository_Factory implements Factory<GetGameRoomPlanRepository> {
  private final Provider<RetrofitService> retServiceProvider;

  public GetGameRoomPlanRepository_Factory(Provider<RetrofitService> retServiceProvider) {
    this.retServiceProvider = retServiceProvider;
  }

  @Override
  public GetGameRoomPlanRepository get() {
    // No instance is retained, so two calls give two separate repositories, each built with the
    // provider's current result.
    return newInstance(retServiceProvider.get());
  }

  public static GetGameRoomPlanRepository_Factory create(
      Provider<RetrofitService> retServiceProvider) {
    return new GetGameRoomPlanRepository_Factory(retServiceProvider);
  }

  public static GetGameRoomPlanRepository newInstance(RetrofitService retService) {
    return new GetGameRoomPlanRepository(retService);
  }
}
