/*
 * Declares one method, injectContactsupport, whose implementers receive a Contactsupport instance
 * to fill in.
 */
package com.raldalor.platform.ui.contactsupport;

public interface Contactsupport_GeneratedInjector {
  void injectContactsupport(Contactsupport contactsupport);
}
