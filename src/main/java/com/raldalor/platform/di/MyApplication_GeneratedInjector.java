/*
 * The root component implements this interface to field-inject the application object.
 */
package com.raldalor.platform.di;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
