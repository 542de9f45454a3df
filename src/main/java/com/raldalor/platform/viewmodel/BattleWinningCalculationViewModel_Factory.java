/*
 * Builds BattleWinningCalculationViewModel objects for Dagger from a stored
 * BattleWIningCalculationRepository provider. Each get() pulls a repository from the provider and
 * forwards it to newInstance, which calls the constructor, so every call returns a new view model.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.BattleWIningCalculationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BattleWinningCalculationViewModel_Factory implements Factory<BattleWinningCalculationViewModel> {
  private final Provider<BattleWIningCalculationRepository> repositoryProvider;

  public BattleWinningCalculationViewModel_Factory(
      Provider<BattleWIningCalculationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BattleWinningCalculationViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BattleWinningCalculationViewModel_Factory create(
      Provider<BattleWIningCalculationRepository> repositoryProvider) {
    return new BattleWinningCalculationViewModel_Factory(repositoryProvider);
  }

  /**
   * Usable directly when a repository is already at hand, skipping the provider.
   */
  public static BattleWinningCalculationViewModel newInstance(
      BattleWIningCalculationRepository repository) {
    return new BattleWinningCalculationViewModel(repository);
  }
}
