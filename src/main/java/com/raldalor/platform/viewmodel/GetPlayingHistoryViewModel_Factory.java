/*
 * Creates GetPlayingHistoryViewModel objects on demand: get obtains a GetPlayingHistroyRepository
 * from the stored provider and passes it to newInstance, which invokes the view model's
 * constructor.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.GetPlayingHistroyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPlayingHistoryViewModel_Factory implements Factory<GetPlayingHistoryViewModel> {
  private final Provider<GetPlayingHistroyRepository> repositoryProvider;

  public GetPlayingHistoryViewModel_Factory(
      Provider<GetPlayingHistroyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPlayingHistoryViewModel get() {
    // The provider is called anew and a new view model is built on each call; this factory keeps
    // neither, so reuse depends on the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static GetPlayingHistoryViewModel_Factory create(
      Provider<GetPlayingHistroyRepository> repositoryProvider) {
    return new GetPlayingHistoryViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, so the view model can be constructed directly when a repository is already available.
   */
  public static GetPlayingHistoryViewModel newInstance(GetPlayingHistroyRepository repository) {
    return new GetPlayingHistoryViewModel(repository);
  }
}
