/*
 * Builds GetGameRoomPlanViewModel objects on request: get obtains a GetGameRoomPlanRepository from
 * the stored provider and passes it to newInstance, which invokes the view model constructor.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.GetGameRoomPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGameRoomPlanViewModel_Factory implements Factory<GetGameRoomPlanViewModel> {
  private final Provider<GetGameRoomPlanRepository> repositoryProvider;

  public GetGameRoomPlanViewModel_Factory(
      Provider<GetGameRoomPlanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGameRoomPlanViewModel get() {
    // The provider is asked on each call and a new view model results every time; no instance is
    // kept in this factory.
    return newInstance(repositoryProvider.get());
  }

  public static GetGameRoomPlanViewModel_Factory create(
      Provider<GetGameRoomPlanRepository> repositoryProvider) {
    return new GetGameRoomPlanViewModel_Factory(repositoryProvider);
  }

  /**
   * Static entry point for building the view model directly from a repository that is already in
   * hand.
   */
  public static GetGameRoomPlanViewModel newInstance(GetGameRoomPlanRepository repository) {
    return new GetGameRoomPlanViewModel(repository);
  }
}
