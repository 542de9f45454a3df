/*
 * Creates ScoreUpdateViewModel for Dagger, obtaining a ScoreUpDateRepository from the stored
 * provider on each get() and passing it to newInstance.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.ScoreUpDateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScoreUpdateViewModel_Factory implements Factory<ScoreUpdateViewModel> {
  private final Provider<ScoreUpDateRepository> repositoryProvider;

  public ScoreUpdateViewModel_Factory(Provider<ScoreUpDateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScoreUpdateViewModel get() {
    // A new view model on every call; whether the repository is shared is set by the provider's
    // scope.
    return newInstance(repositoryProvider.get());
  }

  public static ScoreUpdateViewModel_Factory create(
      Provider<ScoreUpDateRepository> repositoryProvider) {
    return new ScoreUpdateViewModel_Factory(repositoryProvider);
  }

  public static ScoreUpdateViewModel newInstance(ScoreUpDateRepository repository) {
    return new ScoreUpdateViewModel(repository);
  }
}
