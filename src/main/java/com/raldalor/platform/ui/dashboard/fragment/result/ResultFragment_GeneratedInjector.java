/*
 * Declares one void method taking a ResultFragment to inject into.
 */
package com.raldalor.platform.ui.dashboard.fragment.result;

public interface ResultFragment_GeneratedInjector {
  void injectResultFragment(ResultFragment resultFragment);
}
