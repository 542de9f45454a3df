/*
 * Declares one method, injectHomeFragment, whose implementers receive a HomeFragment instance to
 * fill in.
 */
package com.raldalor.platform.ui.dashboard.fragment.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
