/*
 * Creates GetAllTournamentViewModel objects for Dagger; despite the view model's name, the
 * dependency is a GetAllBattleRepository, which get takes from the stored provider and passes to
 * newInstance.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.GetAllBattleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllTournamentViewModel_Factory implements Factory<GetAllTournamentViewModel> {
  private final Provider<GetAllBattleRepository> subbattleRepositoryProvider;

  public GetAllTournamentViewModel_Factory(
      Provider<GetAllBattleRepository> subbattleRepositoryProvider) {
    this.subbattleRepositoryProvider = subbattleRepositoryProvider;
  }

  @Override
  public GetAllTournamentViewModel get() {
    // Every call fetches from the provider and constructs a new view model; this factory holds no
    // instance of either.
    return newInstance(subbattleRepositoryProvider.get());
  }

  public static GetAllTournamentViewModel_Factory create(
      Provider<GetAllBattleRepository> subbattleRepositoryProvider) {
    return new GetAllTournamentViewModel_Factory(subbattleRepositoryProvider);
  }

  /**
   * Takes the same repository type as GetAllBattleViewModel, so changing GetAllBattleRepository's
   * constructor or scope affects both view models.
   */
  public static GetAllTournamentViewModel newInstance(
      GetAllBattleRepository subbattleRepository) {
    return new GetAllTournamentViewModel(subbattleRepository);
  }
}
