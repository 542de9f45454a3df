/*
 * Declares one void method taking a LeaguePlaySuccess to inject into.
 */
package com.raldalor.platform.ui.gameresult;

public interface LeaguePlaySuccess_GeneratedInjector {
  void injectLeaguePlaySuccess(LeaguePlaySuccess leaguePlaySuccess);
}
