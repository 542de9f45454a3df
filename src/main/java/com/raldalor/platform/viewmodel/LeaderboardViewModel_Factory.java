/*
 * Creates LeaderboardViewModel for Dagger: the stored LeaderBoardRepository provider supplies a
 * repository on each get(), which passes it to the static newInstance wrapper around the
 * constructor.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.LeaderBoardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardViewModel_Factory implements Factory<LeaderboardViewModel> {
  private final Provider<LeaderBoardRepository> leaderBoardRepositoryProvider;

  public LeaderboardViewModel_Factory(
      Provider<LeaderBoardRepository> leaderBoardRepositoryProvider) {
    this.leaderBoardRepositoryProvider = leaderBoardRepositoryProvider;
  }

  @Override
  public LeaderboardViewModel get() {
    // Every get() yields a fresh view model; whether the repository is also fresh is decided by
    // the provider's scope, not by this class.
    return newInstance(leaderBoardRepositoryProvider.get());
  }

  public static LeaderboardViewModel_Factory create(
      Provider<LeaderBoardRepository> leaderBoardRepositoryProvider) {
    return new LeaderboardViewModel_Factory(leaderBoardRepositoryProvider);
  }

  public static LeaderboardViewModel newInstance(LeaderBoardRepository leaderBoardRepository) {
    return new LeaderboardViewModel(leaderBoardRepository);
  }
}
