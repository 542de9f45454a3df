/*
 * Supplies the OkHttp header Interceptor to Dagger. Each get() pulls a Context from its provider
 * and hands it to NetworkModule's provideHeaderInterceptor, whose result must not be null.
 */
package com.raldalor.platform.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideHeaderInterceptorFactory implements Factory<Interceptor> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideHeaderInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    return provideHeaderInterceptor(contextProvider.get());
  }

  public static NetworkModule_ProvideHeaderInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideHeaderInterceptorFactory(contextProvider);
  }

  public static Interceptor provideHeaderInterceptor(Context context) {
    // A null return from the module method fails here with a NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHeaderInterceptor(context));
  }
}
