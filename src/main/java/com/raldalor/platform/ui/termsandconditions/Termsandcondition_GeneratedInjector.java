/*
 * Declares one void method taking a Termsandcondition to inject into.
 */
package com.raldalor.platform.ui.termsandconditions;

public interface Termsandcondition_GeneratedInjector {
  void injectTermsandcondition(Termsandcondition termsandcondition);
}
