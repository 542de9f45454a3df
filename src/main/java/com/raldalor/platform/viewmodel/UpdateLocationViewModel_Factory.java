/*
 * Produces UpdateLocationViewModel objects: the factory keeps a provider of
 * UpdatelocationRepository, and each get call fetches a repository from it and constructs a new
 * view model through newInstance.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.UpdatelocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateLocationViewModel_Factory implements Factory<UpdateLocationViewModel> {
  private final Provider<UpdatelocationRepository> repositoryProvider;

  public UpdateLocationViewModel_Factory(Provider<UpdatelocationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateLocationViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateLocationViewModel_Factory create(
      Provider<UpdatelocationRepository> repositoryProvider) {
    // Nothing is resolved here; the provider is first queried when get runs.
    return new UpdateLocationViewModel_Factory(repositoryProvider);
  }

  public static UpdateLocationViewModel newInstance(UpdatelocationRepository repository) {
    return new UpdateLocationViewModel(repository);
  }
}
