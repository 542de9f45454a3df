/*
 * Builds GetAllBattleViewModel objects for Dagger: the factory keeps a provider of
 * GetAllBattleRepository, and get takes a repository from it and passes it to newInstance, which
 * runs the constructor.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.GetAllBattleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllBattleViewModel_Factory implements Factory<GetAllBattleViewModel> {
  private final Provider<GetAllBattleRepository> subbattleRepositoryProvider;

  public GetAllBattleViewModel_Factory(
      Provider<GetAllBattleRepository> subbattleRepositoryProvider) {
    this.subbattleRepositoryProvider = subbattleRepositoryProvider;
  }

  @Override
  public GetAllBattleViewModel get() {
    // A new view model is built on every call, and the provider is queried every time; whether the
    // repository is shared depends on how that provider is scoped.
    return newInstance(subbattleRepositoryProvider.get());
  }

  public static GetAllBattleViewModel_Factory create(
      Provider<GetAllBattleRepository> subbattleRepositoryProvider) {
    return new GetAllBattleViewModel_Factory(subbattleRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the view model without a factory
   * object.
   */
  public static GetAllBattleViewModel newInstance(GetAllBattleRepository subbattleRepository) {
    return new GetAllBattleViewModel(subbattleRepository);
  }
}
