/*
 * Creates BattleHistoryPaging instances for Dagger from four providers: a BattleHistroyRepository,
 * the auth token, the page limit and a loading-flag LiveData. Each get() resolves every provider
 * once and passes the values straight to the BattleHistoryPaging constructor through newInstance,
 * so the factory holds no state beyond the providers.
 */
package com.raldalor.platform.paging;

import androidx.lifecycle.MutableLiveData;

import com.raldalor.platform.data.repository.BattleHistroyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BattleHistoryPaging_Factory implements Factory<BattleHistoryPaging> {
  private final Provider<BattleHistroyRepository> battleHistroyRepositoryProvider;

  private final Provider<String> authtokenProvider;

  /**
   * The limit arrives as a String, not a number, and is passed on unparsed.
   */
  private final Provider<String> limitProvider;

  private final Provider<MutableLiveData<Boolean>> isLoadingLiveDataProvider;

  public BattleHistoryPaging_Factory(
      Provider<BattleHistroyRepository> battleHistroyRepositoryProvider,
      Provider<String> authtokenProvider, Provider<String> limitProvider,
      Provider<MutableLiveData<Boolean>> isLoadingLiveDataProvider) {
    this.battleHistroyRepositoryProvider = battleHistroyRepositoryProvider;
    this.authtokenProvider = authtokenProvider;
    this.limitProvider = limitProvider;
    this.isLoadingLiveDataProvider = isLoadingLiveDataProvider;
  }

  @Override
  public BattleHistoryPaging get() {
    // Argument order must match the constructor. Because authtoken and limit are both Strings,
    // swapping them would still compile but would send the token as the limit.
    return newInstance(battleHistroyRepositoryProvider.get(), authtokenProvider.get(), limitProvider.get(), isLoadingLiveDataProvider.get());
  }

  public static BattleHistoryPaging_Factory create(
      Provider<BattleHistroyRepository> battleHistroyRepositoryProvider,
      Provider<String> authtokenProvider, Provider<String> limitProvider,
      Provider<MutableLiveData<Boolean>> isLoadingLiveDataProvider) {
    return new BattleHistoryPaging_Factory(battleHistroyRepositoryProvider, authtokenProvider, limitProvider, isLoadingLiveDataProvider);
  }

  public static BattleHistoryPaging newInstance(
      BattleHistroyRepository battleHistroyRepository, String authtoken, String limit,
      MutableLiveData<Boolean> isLoadingLiveData) {
    return new BattleHistoryPaging(battleHistroyRepository, authtoken, limit, isLoadingLiveData);
  }
}
