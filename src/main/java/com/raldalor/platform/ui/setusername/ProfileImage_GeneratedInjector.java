/*
 * Declares one void method taking a ProfileImage to inject into.
 */
package com.raldalor.platform.ui.setusername;

public interface ProfileImage_GeneratedInjector {
  void injectProfileImage(ProfileImage profileImage);
}
