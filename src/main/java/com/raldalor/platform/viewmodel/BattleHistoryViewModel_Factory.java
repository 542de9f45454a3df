/*
 * Builds BattleHistoryViewModel objects for Dagger. The constructor stores a
 * BattleHistroyRepository provider; get() fetches a repository from it on each call and passes it
 * to newInstance, which constructs a new view model, so two get() calls give two distinct view
 * models.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.BattleHistroyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BattleHistoryViewModel_Factory implements Factory<BattleHistoryViewModel> {
  /**
   * Queried once per get(), never cached here.
   */
  private final Provider<BattleHistroyRepository> battleHistoryRepositoryProvider;

  public BattleHistoryViewModel_Factory(
      Provider<BattleHistroyRepository> battleHistoryRepositoryProvider) {
    this.battleHistoryRepositoryProvider = battleHistoryRepositoryProvider;
  }

  @Override
  public BattleHistoryViewModel get() {
    return newInstance(battleHistoryRepositoryProvider.get());
  }

  public static BattleHistoryViewModel_Factory create(
      Provider<BattleHistroyRepository> battleHistoryRepositoryProvider) {
    return new BattleHistoryViewModel_Factory(battleHistoryRepositoryProvider);
  }

  public static BattleHistoryViewModel newInstance(
      BattleHistroyRepository battleHistoryRepository) {
    return new BattleHistoryViewModel(battleHistoryRepository);
  }
}
