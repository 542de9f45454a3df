/*
 * Declares one void method taking an OtpForDeleteAc to inject into.
 */
package com.raldalor.platform.ui.otpfordeleteac;

public interface OtpForDeleteAc_GeneratedInjector {
  void injectOtpForDeleteAc(OtpForDeleteAc otpForDeleteAc);
}
