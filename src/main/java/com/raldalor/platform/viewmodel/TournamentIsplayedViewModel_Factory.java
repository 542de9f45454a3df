/*
 * Creates TournamentIsplayedViewModel for Dagger: get() takes a TournamentIsPlayedRepository from
 * the stored provider and passes it to newInstance, which calls the view model's constructor.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.TournamentIsPlayedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TournamentIsplayedViewModel_Factory implements Factory<TournamentIsplayedViewModel> {
  private final Provider<TournamentIsPlayedRepository> repositoryProvider;

  public TournamentIsplayedViewModel_Factory(
      Provider<TournamentIsPlayedRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TournamentIsplayedViewModel get() {
    // Each call builds a separate view model; whether they share a repository depends on how the
    // provider is scoped, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static TournamentIsplayedViewModel_Factory create(
      Provider<TournamentIsPlayedRepository> repositoryProvider) {
    return new TournamentIsplayedViewModel_Factory(repositoryProvider);
  }

  public static TournamentIsplayedViewModel newInstance(
      TournamentIsPlayedRepository repository) {
    return new TournamentIsplayedViewModel(repository);
  }
}
