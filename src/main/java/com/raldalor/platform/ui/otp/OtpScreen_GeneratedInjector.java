/*
 * Declares one void method taking an OtpScreen to inject into.
 */
package com.raldalor.platform.ui.otp;

public interface OtpScreen_GeneratedInjector {
  void injectOtpScreen(OtpScreen otpScreen);
}
