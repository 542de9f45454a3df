/*
 * Declares a single hook for injecting dependencies into a given CongratulationPage.
 */
package com.raldalor.platform.ui.withdraw;

public interface CongratulationPage_GeneratedInjector {
  void injectCongratulationPage(CongratulationPage congratulationPage);
}
