/*
 * Builds PrizeBreakUpViewModel for Dagger: each get() pulls a PrizebreakRepository from the stored
 * provider and passes it to newInstance.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.PrizebreakRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrizeBreakUpViewModel_Factory implements Factory<PrizeBreakUpViewModel> {
  private final Provider<PrizebreakRepository> repositoryProvider;

  public PrizeBreakUpViewModel_Factory(Provider<PrizebreakRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PrizeBreakUpViewModel get() {
    // Every call creates a separate view model; the repository it receives is whatever the
    // provider returns at that moment, shared or not according to its scope.
    return newInstance(repositoryProvider.get());
  }

  public static PrizeBreakUpViewModel_Factory create(
      Provider<PrizebreakRepository> repositoryProvider) {
    return new PrizeBreakUpViewModel_Factory(repositoryProvider);
  }

  public static PrizeBreakUpViewModel newInstance(PrizebreakRepository repository) {
    return new PrizeBreakUpViewModel(repository);
  }
}
