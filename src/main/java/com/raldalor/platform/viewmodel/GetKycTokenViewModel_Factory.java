/*
 * Creates GetKycTokenViewModel objects for Dagger: get pulls a GetKycTokenRepository from the
 * stored provider and hands it to newInstance, which calls the constructor.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.GetKycTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetKycTokenViewModel_Factory implements Factory<GetKycTokenViewModel> {
  private final Provider<GetKycTokenRepository> repositoryProvider;

  public GetKycTokenViewModel_Factory(Provider<GetKycTokenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetKycTokenViewModel get() {
    // Each call queries the provider and yields a new view model, so repository sharing is decided
    // by the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static GetKycTokenViewModel_Factory create(
      Provider<GetKycTokenRepository> repositoryProvider) {
    return new GetKycTokenViewModel_Factory(repositoryProvider);
  }

  /**
   * Static so the view model can be built straight from a repository without a factory instance.
   */
  public static GetKycTokenViewModel newInstance(GetKycTokenRepository repository) {
    return new GetKycTokenViewModel(repository);
  }
}
