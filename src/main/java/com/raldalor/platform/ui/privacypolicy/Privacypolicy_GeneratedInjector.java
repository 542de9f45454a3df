/*
 * Declares one void method taking a Privacypolicy to inject into.
 */
package com.raldalor.platform.ui.privacypolicy;

public interface Privacypolicy_GeneratedInjector {
  void injectPrivacypolicy(Privacypolicy privacypolicy);
}
