/*
 * Builds TransactionHistoryViewModel objects: get asks the stored repository provider for a
 * repository and passes it to newInstance, which calls the view model constructor. create and the
 * public constructor both just store the provider.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.TransactionHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionHistoryViewModel_Factory implements Factory<TransactionHistoryViewModel> {
  private final Provider<TransactionHistoryRepository> transactionHistoryRepositoryProvider;

  public TransactionHistoryViewModel_Factory(
      Provider<TransactionHistoryRepository> transactionHistoryRepositoryProvider) {
    this.transactionHistoryRepositoryProvider = transactionHistoryRepositoryProvider;
  }

  @Override
  public TransactionHistoryViewModel get() {
    // The provider is queried on each call, so each view model gets whatever repository instance
    // the provider returns at that moment.
    return newInstance(transactionHistoryRepositoryProvider.get());
  }

  public static TransactionHistoryViewModel_Factory create(
      Provider<TransactionHistoryRepository> transactionHistoryRepositoryProvider) {
    return new TransactionHistoryViewModel_Factory(transactionHistoryRepositoryProvider);
  }

  public static TransactionHistoryViewModel newInstance(
      TransactionHistoryRepository transactionHistoryRepository) {
    return new TransactionHistoryViewModel(transactionHistoryRepository);
  }
}
