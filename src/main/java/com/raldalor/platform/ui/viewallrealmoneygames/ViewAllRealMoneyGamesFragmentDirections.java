/*
 * Supplies one static factory for a navigation action that carries no arguments.
 */
package com.raldalor.platform.ui.viewallrealmoneygames;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.raldalor.platform.R;

public class ViewAllRealMoneyGamesFragmentDirections {
  /**
   * The private constructor leaves the class usable only through its static factory.
   */
  private ViewAllRealMoneyGamesFragmentDirections() {
  }

  public static NavDirections actionViewalltounamentFragmentToPlaywithFriendFragment() {
    return new ActionOnlyNavDirections(R.id.action_viewalltounamentFragment_to_playwithFriendFragment);
  }
}
