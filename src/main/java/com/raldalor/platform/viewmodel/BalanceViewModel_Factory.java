/*
 * Builds BalanceViewModel objects for Dagger from a stored BalanceRepository provider; get() asks
 * the provider for a repository on each call and passes it to newInstance.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.BalanceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceViewModel_Factory implements Factory<BalanceViewModel> {
  private final Provider<BalanceRepository> repositoryProvider;

  public BalanceViewModel_Factory(Provider<BalanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BalanceViewModel get() {
    // Every call constructs a new view model; any sharing of the repository comes from the
    // provider, not from this class.
    return newInstance(repositoryProvider.get());
  }

  public static BalanceViewModel_Factory create(
      Provider<BalanceRepository> repositoryProvider) {
    return new BalanceViewModel_Factory(repositoryProvider);
  }

  public static BalanceViewModel newInstance(BalanceRepository repository) {
    return new BalanceViewModel(repository);
  }
}
