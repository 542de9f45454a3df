/*
 * Declares one void method taking a Profile to inject into.
 */
package com.raldalor.platform.ui.profile;

public interface Profile_GeneratedInjector {
  void injectProfile(Profile profile);
}
