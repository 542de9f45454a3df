/*
 * Builds GetLobbyListViewModel objects for Dagger: get takes a GetLobbyRepository from the stored
 * provider and passes it to newInstance, which runs the view model constructor.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.GetLobbyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLobbyListViewModel_Factory implements Factory<GetLobbyListViewModel> {
  private final Provider<GetLobbyRepository> repositoryProvider;

  public GetLobbyListViewModel_Factory(Provider<GetLobbyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLobbyListViewModel get() {
    // A new view model is constructed on every call, with a fresh request to the provider each
    // time.
    return newInstance(repositoryProvider.get());
  }

  public static GetLobbyListViewModel_Factory create(
      Provider<GetLobbyRepository> repositoryProvider) {
    return new GetLobbyListViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, letting a caller with a repository build the view model without going through a
   * factory object.
   */
  public static GetLobbyListViewModel newInstance(GetLobbyRepository repository) {
    return new GetLobbyListViewModel(repository);
  }
}
