/*
 * Produces GetAllBattleRepository instances: the factory keeps a Provider of RetrofitService,
 * which get resolves before newInstance calls the repository constructor with that service.
 */
package com.raldalor.platform.data.repository;

import com.raldalor.platform.network.RetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllBattleRepository_Factory implements Factory<GetAllBattleRepository> {
  private final Provider<RetrofitService> apiInterfaceProvider;

  public GetAllBattleRepository_Factory(Provider<RetrofitService> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public GetAllBattleRepository get() {
    // The provider is only touched here, so building the factory does not obtain a service; each
    // call makes a new repository.
    return newInstance(apiInterfaceProvider.get());
  }

  public static GetAllBattleRepository_Factory create(
      Provider<RetrofitService> apiInterfaceProvider) {
    return new GetAllBattleRepository_Factory(apiInterfaceProvider);
  }

  public static GetAllBattleRepository newInstance(RetrofitService apiInterface) {
    return new GetAllBattleRepository(apiInterface);
  }
}
