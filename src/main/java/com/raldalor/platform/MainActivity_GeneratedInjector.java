/*
 * Declares one method that takes a MainActivity to inject; implementations supply the behavior.
 */
package com.raldalor.platform;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
