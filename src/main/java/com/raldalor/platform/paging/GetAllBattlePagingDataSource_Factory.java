/*
 * Builds GetAllBattlePagingDataSource instances for Dagger from five providers: the
 * GetAllBattleRepository, the auth token, the page limit, a loading-flag LiveData and a callback
 * that takes a String. Each get() reads every provider and forwards the values in constructor
 * order through newInstance, and the factory keeps no state of its own besides the providers.
 */
package com.raldalor.platform.paging;

import androidx.lifecycle.MutableLiveData;

import com.raldalor.platform.data.repository.GetAllBattleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GetAllBattlePagingDataSource_Factory implements Factory<GetAllBattlePagingDataSource> {
  private final Provider<GetAllBattleRepository> subbattleRepositoryProvider;

  private final Provider<String> authtokenProvider;

  private final Provider<String> limitProvider;

  private final Provider<MutableLiveData<Boolean>> isLoadingLiveDataProvider;

  /**
   * The data source calls this with a String argument. The wildcard lets a function that accepts
   * any supertype of String be supplied.
   */
  private final Provider<Function1<? super String, Unit>> updateGameLinkProvider;

  public GetAllBattlePagingDataSource_Factory(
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
  public GetAllBattlePagingDataSource get() {
    // Providers are read in declaration order. Because authtoken and limit share the String type,
    // the compiler will not catch them being swapped here or in create.
    return newInstance(subbattleRepositoryProvider.get(), authtokenProvider.get(), limitProvider.get(), isLoadingLiveDataProvider.get(), updateGameLinkProvider.get());
  }

  public static GetAllBattlePagingDataSource_Factory create(
      Provider<GetAllBattleRepository> subbattleRepositoryProvider,
      Provider<String> authtokenProvider, Provider<String> limitProvider,
      Provider<MutableLiveData<Boolean>> isLoadingLiveDataProvider,
      Provider<Function1<? super String, Unit>> updateGameLinkProvider) {
    return new GetAllBattlePagingDataSource_Factory(subbattleRepositoryProvider, authtokenProvider, limitProvider, isLoadingLiveDataProvider, updateGameLinkProvider);
  }

  /**
   * Static entry point that builds the data source from concrete values without going through any
   * provider.
   */
  public static GetAllBattlePagingDataSource newInstance(
      GetAllBattleRepository subbattleRepository, String authtoken, String limit,
      MutableLiveData<Boolean> isLoadingLiveData, Function1<? super String, Unit> updateGameLink) {
    return new GetAllBattlePagingDataSource(subbattleRepository, authtoken, limit, isLoadingLiveData, updateGameLink);
  }
}
