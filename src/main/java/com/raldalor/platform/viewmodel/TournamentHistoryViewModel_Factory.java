/*
 * Builds TournamentHistoryViewModel for Dagger: the constructor stores a
 * TournamentHistoryRepository provider, get() draws a repository from it, and newInstance passes
 * that repository to the view model's constructor.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.TournamentHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TournamentHistoryViewModel_Factory implements Factory<TournamentHistoryViewModel> {
  private final Provider<TournamentHistoryRepository> tournamentHistoryRepositoryProvider;

  public TournamentHistoryViewModel_Factory(
      Provider<TournamentHistoryRepository> tournamentHistoryRepositoryProvider) {
    this.tournamentHistoryRepositoryProvider = tournamentHistoryRepositoryProvider;
  }

  @Override
  public TournamentHistoryViewModel get() {
    // The provider is asked again on each call, so repeated get() calls give distinct view models,
    // with repository reuse set by the provider's scope.
    return newInstance(tournamentHistoryRepositoryProvider.get());
  }

  public static TournamentHistoryViewModel_Factory create(
      Provider<TournamentHistoryRepository> tournamentHistoryRepositoryProvider) {
    return new TournamentHistoryViewModel_Factory(tournamentHistoryRepositoryProvider);
  }

  /**
   * Static path for building the view model from a repository already in hand, without a provider.
   */
  public static TournamentHistoryViewModel newInstance(
      TournamentHistoryRepository tournamentHistoryRepository) {
    return new TournamentHistoryViewModel(tournamentHistoryRepository);
  }
}
