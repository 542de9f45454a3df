/*
 * Makes VersionControlViewModel instances: get fetches a GetVersionControlRepository from the
 * stored provider and passes it to newInstance, which invokes the constructor; create builds a new
 * factory around a provider.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.GetVersionControlRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionControlViewModel_Factory implements Factory<VersionControlViewModel> {
  private final Provider<GetVersionControlRepository> repositoryProvider;

  public VersionControlViewModel_Factory(
      Provider<GetVersionControlRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VersionControlViewModel get() {
    // No caching: each call yields a new view model, and the repository comes from a fresh
    // provider lookup.
    return newInstance(repositoryProvider.get());
  }

  public static VersionControlViewModel_Factory create(
      Provider<GetVersionControlRepository> repositoryProvider) {
    return new VersionControlViewModel_Factory(repositoryProvider);
  }

  public static VersionControlViewModel newInstance(GetVersionControlRepository repository) {
    return new VersionControlViewModel(repository);
  }
}
