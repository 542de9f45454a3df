/*
 * Declares one void method taking a Login to inject into.
 */
package com.raldalor.platform.ui.login;

public interface Login_GeneratedInjector {
  void injectLogin(Login login);
}
