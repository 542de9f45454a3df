/*
 * Builds DeleteAccountViewModel objects for Dagger: a DeleteAccountRepository provider is stored
 * once, then each get() asks it for a repository and gives it to newInstance, which constructs a
 * new view model.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.DeleteAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<DeleteAccountRepository> repositoryProvider;

  public DeleteAccountViewModel_Factory(Provider<DeleteAccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(
      Provider<DeleteAccountRepository> repositoryProvider) {
    return new DeleteAccountViewModel_Factory(repositoryProvider);
  }

  /**
   * Also callable directly with a repository, bypassing the provider entirely.
   */
  public static DeleteAccountViewModel newInstance(DeleteAccountRepository repository) {
    return new DeleteAccountViewModel(repository);
  }
}
