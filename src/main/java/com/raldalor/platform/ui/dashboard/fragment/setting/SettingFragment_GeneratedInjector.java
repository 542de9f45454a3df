/*
 * Declares one void method taking a SettingFragment to inject into.
 */
package com.raldalor.platform.ui.dashboard.fragment.setting;

public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
