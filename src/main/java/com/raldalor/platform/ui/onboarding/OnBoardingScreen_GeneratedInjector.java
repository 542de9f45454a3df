/*
 * Declares one void method taking an OnBoardingScreen to inject into.
 */
package com.raldalor.platform.ui.onboarding;

public interface OnBoardingScreen_GeneratedInjector {
  void injectOnBoardingScreen(OnBoardingScreen onBoardingScreen);
}
