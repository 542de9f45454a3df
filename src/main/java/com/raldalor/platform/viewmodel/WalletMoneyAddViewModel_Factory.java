/*
 * Builds WalletMoneyAddViewModel objects from a provider of WalletMoneAddRepository; each get call
 * resolves the repository and calls newInstance, and create only stores the provider in a new
 * factory.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.WalletMoneAddRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletMoneyAddViewModel_Factory implements Factory<WalletMoneyAddViewModel> {
  private final Provider<WalletMoneAddRepository> repositoryProvider;

  public WalletMoneyAddViewModel_Factory(Provider<WalletMoneAddRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WalletMoneyAddViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static WalletMoneyAddViewModel_Factory create(
      Provider<WalletMoneAddRepository> repositoryProvider) {
    return new WalletMoneyAddViewModel_Factory(repositoryProvider);
  }

  public static WalletMoneyAddViewModel newInstance(WalletMoneAddRepository repository) {
    // Constructs directly from a given repository; get relies on this so construction lives in one
    // place.
    return new WalletMoneyAddViewModel(repository);
  }
}
