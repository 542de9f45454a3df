/*
 * Declares one method, injectMainHome, whose implementers receive a MainHome instance to fill in.
 */
package com.raldalor.platform.ui.dashboard;

public interface MainHome_GeneratedInjector {
  void injectMainHome(MainHome mainHome);
}
