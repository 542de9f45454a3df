/*
 * Creates Transactionhistorypaging objects for Dagger from a TransactionHistoryRepository, an auth
 * token and a page limit. It is the only paging factory here without a loading-flag LiveData. Each
 * get() reads the three providers and forwards them to the constructor through newInstance.
 */
package com.raldalor.platform.paging;

import com.raldalor.platform.data.repository.TransactionHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Transactionhistorypaging_Factory implements Factory<Transactionhistorypaging> {
  private final Provider<TransactionHistoryRepository> transactionHistoryRepositoryProvider;

  private final Provider<String> authtokenProvider;

  private final Provider<String> limitProvider;

  public Transactionhistorypaging_Factory(
      Provider<TransactionHistoryRepository> transactionHistoryRepositoryProvider,
      Provider<String> authtokenProvider, Provider<String> limitProvider) {
    this.transactionHistoryRepositoryProvider = transactionHistoryRepositoryProvider;
    this.authtokenProvider = authtokenProvider;
    this.limitProvider = limitProvider;
  }

  @Override
  public Transactionhistorypaging get() {
    // authtoken comes before limit. Both are Strings, so a swap here would compile and pass the
    // token as the limit.
    return newInstance(transactionHistoryRepositoryProvider.get(), authtokenProvider.get(), limitProvider.get());
  }

  public static Transactionhistorypaging_Factory create(
      Provider<TransactionHistoryRepository> transactionHistoryRepositoryProvider,
      Provider<String> authtokenProvider, Provider<String> limitProvider) {
    return new Transactionhistorypaging_Factory(transactionHistoryRepositoryProvider, authtokenProvider, limitProvider);
  }

  public static Transactionhistorypaging newInstance(
      TransactionHistoryRepository transactionHistoryRepository, String authtoken, String limit) {
    // A new paging object is constructed on every call, and nothing is cached.
    return new Transactionhistorypaging(transactionHistoryRepository, authtoken, limit);
  }
}
