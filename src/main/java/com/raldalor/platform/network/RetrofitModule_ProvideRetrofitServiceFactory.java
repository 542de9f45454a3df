/*
 * Turns a Retrofit instance into the app's RetrofitService for Dagger. Each get() asks the
 * Retrofit provider for an instance and delegates to RetrofitModule's provideRetrofitService.
 */
package com.raldalor.platform.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitServiceFactory implements Factory<RetrofitService> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideRetrofitServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    // The Retrofit provider is consulted on each get(), so whether Retrofit is shared depends on
    // how that provider is scoped.
    return provideRetrofitService(retrofitProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideRetrofitServiceFactory(retrofitProvider);
  }

  public static RetrofitService provideRetrofitService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideRetrofitService(retrofit));
  }
}
