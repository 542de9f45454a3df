/*
 * Declares one void method taking an EditProfile to inject into.
 */
package com.raldalor.platform.ui.editprofile;

public interface EditProfile_GeneratedInjector {
  void injectEditProfile(EditProfile editProfile);
}
