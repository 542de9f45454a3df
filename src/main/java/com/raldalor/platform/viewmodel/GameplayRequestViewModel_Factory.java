/*
 * Creates GameplayRequestViewModel objects on demand: get asks the stored
 * GamePlayRequestRepository provider for a repository and hands it to newInstance, which calls the
 * view model's constructor.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.GamePlayRequestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameplayRequestViewModel_Factory implements Factory<GameplayRequestViewModel> {
  private final Provider<GamePlayRequestRepository> repositoryProvider;

  public GameplayRequestViewModel_Factory(Provider<GamePlayRequestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GameplayRequestViewModel get() {
    // Each call asks the provider again and builds a new view model; this factory caches neither,
    // so any reuse of the repository comes from the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static GameplayRequestViewModel_Factory create(
      Provider<GamePlayRequestRepository> repositoryProvider) {
    return new GameplayRequestViewModel_Factory(repositoryProvider);
  }

  public static GameplayRequestViewModel newInstance(GamePlayRequestRepository repository) {
    return new GameplayRequestViewModel(repository);
  }
}
