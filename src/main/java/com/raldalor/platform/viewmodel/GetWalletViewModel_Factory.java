/*
 * Builds GetWalletViewModel objects for Dagger: get pulls a GetWalletAddOnListRepository from the
 * stored provider and hands it to newInstance, which calls the view model constructor.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.GetWalletAddOnListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWalletViewModel_Factory implements Factory<GetWalletViewModel> {
  private final Provider<GetWalletAddOnListRepository> repositoryProvider;

  public GetWalletViewModel_Factory(Provider<GetWalletAddOnListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetWalletViewModel get() {
    // Every call queries the provider and builds a new view model; nothing is cached in this
    // factory.
    return newInstance(repositoryProvider.get());
  }

  public static GetWalletViewModel_Factory create(
      Provider<GetWalletAddOnListRepository> repositoryProvider) {
    return new GetWalletViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, so a caller already holding the repository can build the view model without a factory
   * instance.
   */
  public static GetWalletViewModel newInstance(GetWalletAddOnListRepository repository) {
    return new GetWalletViewModel(repository);
  }
}
