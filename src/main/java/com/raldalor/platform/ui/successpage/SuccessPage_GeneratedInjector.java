/*
 * Declares one void method taking a SuccessPage to inject into.
 */
package com.raldalor.platform.ui.successpage;

public interface SuccessPage_GeneratedInjector {
  void injectSuccessPage(SuccessPage successPage);
}
