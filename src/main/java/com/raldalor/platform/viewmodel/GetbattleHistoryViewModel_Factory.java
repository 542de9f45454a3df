/*
 * Builds GetbattleHistoryViewModel instances for Dagger: the constructor keeps a repository
 * provider, and each get() asks it for a GetBattleHistoryRepository and hands that to newInstance.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.GetBattleHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetbattleHistoryViewModel_Factory implements Factory<GetbattleHistoryViewModel> {
  private final Provider<GetBattleHistoryRepository> repositoryProvider;

  public GetbattleHistoryViewModel_Factory(
      Provider<GetBattleHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetbattleHistoryViewModel get() {
    // Each call constructs a new view model; the provider is asked again every time, so whether
    // the repository is shared depends on how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static GetbattleHistoryViewModel_Factory create(
      Provider<GetBattleHistoryRepository> repositoryProvider) {
    return new GetbattleHistoryViewModel_Factory(repositoryProvider);
  }

  public static GetbattleHistoryViewModel newInstance(GetBattleHistoryRepository repository) {
    return new GetbattleHistoryViewModel(repository);
  }
}
