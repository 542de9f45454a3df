/*
 * Declares one void method taking a ViewAllTournamentsFagment to inject into.
 */
package com.raldalor.platform.ui.viewalltournaments;

public interface ViewAllTournamentsFagment_GeneratedInjector {
  void injectViewAllTournamentsFagment(ViewAllTournamentsFagment viewAllTournamentsFagment);
}
