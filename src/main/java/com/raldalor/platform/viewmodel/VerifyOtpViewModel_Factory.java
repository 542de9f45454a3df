/*
 * Builds VerifyOtpViewModel objects from a VerifyOtpRepository provider held in a final field; get
 * pulls one repository per call and hands it to newInstance.
 */
package com.raldalor.platform.viewmodel;

import com.raldalor.platform.data.repository.VerifyOtpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyOtpViewModel_Factory implements Factory<VerifyOtpViewModel> {
  private final Provider<VerifyOtpRepository> repositoryProvider;

  public VerifyOtpViewModel_Factory(Provider<VerifyOtpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyOtpViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static VerifyOtpViewModel_Factory create(
      Provider<VerifyOtpRepository> repositoryProvider) {
    return new VerifyOtpViewModel_Factory(repositoryProvider);
  }

  public static VerifyOtpViewModel newInstance(VerifyOtpRepository repository) {
    // Bypasses the provider, so code already holding a repository can build the view model
    // directly.
    return new VerifyOtpViewModel(repository);
  }
}
