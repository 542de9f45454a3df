/*
 * Builds PayoutStatusViewModel for Dagger, taking a PayoutStatusRepository from the stored
 * provider on each get() and passing it to newInstance.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.PayoutStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayoutStatusViewModel_Factory implements Factory<PayoutStatusViewModel> {
  private final Provider<PayoutStatusRepository> repositoryProvider;

  public PayoutStatusViewModel_Factory(Provider<PayoutStatusRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PayoutStatusViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PayoutStatusViewModel_Factory create(
      Provider<PayoutStatusRepository> repositoryProvider) {
    return new PayoutStatusViewModel_Factory(repositoryProvider);
  }

  /**
   * Constructs the view model straight from a repository, bypassing any provider; get() routes
   * through here so construction stays in one place.
   */
  public static PayoutStatusViewModel newInstance(PayoutStatusRepository repository) {
    return new PayoutStatusViewModel(repository);
  }
}
