/*
 * Creates UpdateKycViewModel instances from a provider of UpdateKycRepository; get resolves a
 * repository and forwards it to newInstance, while create only wraps the provider.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.UpdateKycRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateKycViewModel_Factory implements Factory<UpdateKycViewModel> {
  private final Provider<UpdateKycRepository> repositoryProvider;

  public UpdateKycViewModel_Factory(Provider<UpdateKycRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateKycViewModel get() {
    // Each call constructs a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateKycViewModel_Factory create(Provider<UpdateKycRepository> repositoryProvider) {
    return new UpdateKycViewModel_Factory(repositoryProvider);
  }

  public static UpdateKycViewModel newInstance(UpdateKycRepository repository) {
    // Usable directly when a repository is already at hand, skipping the provider.
    return new UpdateKycViewModel(repository);
  }
}
