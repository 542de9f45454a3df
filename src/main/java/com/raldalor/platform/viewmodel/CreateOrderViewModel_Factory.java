/*
 * Builds CreateOrderViewModel objects for Dagger from a CreateOrderRepository provider stored at
 * construction; each get() fetches a repository and passes it to newInstance, so every call
 * produces a distinct view model.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.CreateOrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOrderViewModel_Factory implements Factory<CreateOrderViewModel> {
  private final Provider<CreateOrderRepository> repositoryProvider;

  public CreateOrderViewModel_Factory(Provider<CreateOrderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateOrderViewModel get() {
    // The repository is requested at this point, not when the factory is built.
    return newInstance(repositoryProvider.get());
  }

  public static CreateOrderViewModel_Factory create(
      Provider<CreateOrderRepository> repositoryProvider) {
    return new CreateOrderViewModel_Factory(repositoryProvider);
  }

  public static CreateOrderViewModel newInstance(CreateOrderRepository repository) {
    return new CreateOrderViewModel(repository);
  }
}
