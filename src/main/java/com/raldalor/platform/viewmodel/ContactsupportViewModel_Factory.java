/*
 * Builds ContactsupportViewModel objects for Dagger: the constructor keeps a
 * ContactsupportRepository provider, and get() obtains a repository from it per call and hands it
 * to newInstance, which creates a fresh view model each time.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.ContactsupportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsupportViewModel_Factory implements Factory<ContactsupportViewModel> {
  private final Provider<ContactsupportRepository> repositoryProvider;

  public ContactsupportViewModel_Factory(Provider<ContactsupportRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContactsupportViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Returns a new factory per call; no instance is shared, since each wraps its own provider.
   */
  public static ContactsupportViewModel_Factory create(
      Provider<ContactsupportRepository> repositoryProvider) {
    return new ContactsupportViewModel_Factory(repositoryProvider);
  }

  public static ContactsupportViewModel newInstance(ContactsupportRepository repository) {
    return new ContactsupportViewModel(repository);
  }
}
