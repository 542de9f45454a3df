/*
 * Builds ServiceBuilder objects for Dagger by fetching an OkHttpClient from the provider and
 * passing it to the ServiceBuilder constructor.
 */
package com.raldalor.platform.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServiceBuilder_Factory implements Factory<ServiceBuilder> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ServiceBuilder_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ServiceBuilder get() {
    // Each call constructs a fresh ServiceBuilder, and this factory caches no instance.
    return newInstance(okHttpClientProvider.get());
  }

  public static ServiceBuilder_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new ServiceBuilder_Factory(okHttpClientProvider);
  }

  public static ServiceBuilder newInstance(OkHttpClient okHttpClient) {
    return new ServiceBuilder(okHttpClient);
  }
}
