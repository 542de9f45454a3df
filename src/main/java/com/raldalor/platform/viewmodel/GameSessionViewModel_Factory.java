/*
 * Builds GameSessionViewModel objects for Dagger from a stored GameSessionRepository provider;
 * get() requests a repository on each call and forwards it to newInstance, which returns a new
 * view model every time.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.GameSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSessionViewModel_Factory implements Factory<GameSessionViewModel> {
  private final Provider<GameSessionRepository> repositoryProvider;

  public GameSessionViewModel_Factory(Provider<GameSessionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GameSessionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Returns a new factory around the given provider on every call.
   */
  public static GameSessionViewModel_Factory create(
      Provider<GameSessionRepository> repositoryProvider) {
    return new GameSessionViewModel_Factory(repositoryProvider);
  }

  public static GameSessionViewModel newInstance(GameSessionRepository repository) {
    return new GameSessionViewModel(repository);
  }
}
