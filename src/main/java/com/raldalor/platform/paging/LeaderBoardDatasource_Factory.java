/*
 * Supplies LeaderBoardDatasource instances for Dagger from a LeaderBoardRepository, an auth token,
 * a tournament id and a loading-flag LiveData. Unlike the other paging factories here it takes no
 * page limit. The id comes from an Integer provider and is unboxed to int on its way into the
 * constructor.
 */
package com.raldalor.platform.paging;

import androidx.lifecycle.MutableLiveData;

import com.raldalor.platform.data.repository.LeaderBoardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderBoardDatasource_Factory implements Factory<LeaderBoardDatasource> {
  private final Provider<LeaderBoardRepository> leaderBoardRepositoryProvider;

  private final Provider<String> authtokenProvider;

  /**
   * The id is a boxed Integer because Provider needs an object type. The value is unboxed when it
   * is passed to newInstance.
   */
  private final Provider<Integer> tournament_idProvider;

  private final Provider<MutableLiveData<Boolean>> isLoadingLiveDataProvider;

  public LeaderBoardDatasource_Factory(
      Provider<LeaderBoardRepository> leaderBoardRepositoryProvider,
      Provider<String> authtokenProvider, Provider<Integer> tournament_idProvider,
      Provider<MutableLiveData<Boolean>> isLoadingLiveDataProvider) {
    this.leaderBoardRepositoryProvider = leaderBoardRepositoryProvider;
    this.authtokenProvider = authtokenProvider;
    this.tournament_idProvider = tournament_idProvider;
    this.isLoadingLiveDataProvider = isLoadingLiveDataProvider;
  }

  @Override
  public LeaderBoardDatasource get() {
    // If tournament_idProvider returns null, auto-unboxing to the int parameter of newInstance
    // throws a NullPointerException before any data source is built.
    return newInstance(leaderBoardRepositoryProvider.get(), authtokenProvider.get(), tournament_idProvider.get(), isLoadingLiveDataProvider.get());
  }

  public static LeaderBoardDatasource_Factory create(
      Provider<LeaderBoardRepository> leaderBoardRepositoryProvider,
      Provider<String> authtokenProvider, Provider<Integer> tournament_idProvider,
      Provider<MutableLiveData<Boolean>> isLoadingLiveDataProvider) {
    return new LeaderBoardDatasource_Factory(leaderBoardRepositoryProvider, authtokenProvider, tournament_idProvider, isLoadingLiveDataProvider);
  }

  /**
   * The id is a primitive int, so a direct caller cannot pass a null id.
   */
  public static LeaderBoardDatasource newInstance(LeaderBoardRepository leaderBoardRepository,
      String authtoken, int tournament_id, MutableLiveData<Boolean> isLoadingLiveData) {
    return new LeaderBoardDatasource(leaderBoardRepository, authtoken, tournament_id, isLoadingLiveData);
  }
}
