/*
 * Creates GetAllTournamentPagingDataSource instances for Dagger. It is fed by the same
 * GetAllBattleRepository type that the battle data source uses, not by a separate tournament
 * repository. Each get() resolves the repository, auth token, page limit, loading-flag LiveData
 * and String callback, then passes them through newInstance to the constructor. The factory stores
 * only the five providers.
 */
package com.raldalor.platform.paging;

import androidx.lifecycle.MutableLiveData;

import com.raldalor.platform.data.repository.GetAllBattleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GetAllTournamentPagingDataSource_Factory implements Factory<GetAllTournamentPagingDataSource> {
  /**
   * This is typed as GetAllBattleRepository, so the tournament data source is built on the battle
   * repository type.
   */
  private final Provider<GetAllBattleRepository> subbattleRepositoryProvider;

  private final Provider<String> authtokenProvider;

  private final Provider<String> limitProvider;

  private final Provider<MutableLiveData<Boolean>> isLoadingLiveDataProvider;

  private final Provider<Function1<? super String, Unit>> updateGameLinkProvider;

  public GetAllTournamentPagingDataSource_Factory(
      Provider<GetAllBattleRepository> subbattleRepositoryProvider,
      Provider<String> authtokenProvider, Provider<String> limitProvider,
      Provider<MutableLiveData<Boolean>> isLoadingLiveDataProvider,
      Provider<Function1<? super String, Unit>> updateGameLinkProvider) {
    this.subbattleRepositoryProvider = subbattleRepositoryProvider;
    this.authtokenProvider = authtokenProvider;
    this.limitProvider = limitProvider;
    this.isLoadingLiveDataProvider = isLoadingLiveDataProvider;
    this.updateGameLinkProvider = updateGameLinkProvider;
  }

  @Override
  public GetAllTournamentPagingDataSource get() {
    // Each get() yields a new data source even if the providers return shared objects, so the
    // LiveData and callback may be shared by several instances.
    return newInstance(subbattleRepositoryProvider.get(), authtokenProvider.get(), limitProvider.get(), isLoadingLiveDataProvider.get(), updateGameLinkProvider.get());
  }

  public static GetAllTournamentPagingDataSource_Factory create(
      Provider<GetAllBattleRepository> subbattleRepositoryProvider,
      Provider<String> authtokenProvider, Provider<String> limitProvider,
      Provider<MutableLiveData<Boolean>> isLoadingLiveDataProvider,
      Provider<Function1<? super String, Unit>> updateGameLinkProvider) {
    return new GetAllTournamentPagingDataSource_Factory(subbattleRepositoryProvider, authtokenProvider, limitProvider, isLoadingLiveDataProvider, updateGameLinkProvider);
  }

  /**
   * authtoken and limit are both Strings, so callers must keep their order matching the
   * constructor.
   */
  public static GetAllTournamentPagingDataSource newInstance(
      GetAllBattleRepository subbattleRepository, String authtoken, String limit,
      MutableLiveData<Boolean> isLoadingLiveData, Function1<? super String, Unit> updateGameLink) {
    return new GetAllTournamentPagingDataSource(subbattleRepository, authtoken, limit, isLoadingLiveData, updateGameLink);
  }
}
