/*
 * Builds the androidx Navigation actions that leave the home screen. Three factories return an
 * ActionOnlyNavDirections that carries only an action id and no arguments. The fourth returns a
 * builder for the prize-breakup leaderboard action, whose setters record values in a private
 * HashMap and return the same object so calls can be chained. When navigation calls getArguments,
 * each of the fourteen keys is written into a new Bundle, with 0 or "0" used for any key never
 * set. The getters, equals, hashCode and toString all read that same map.
 */
package com.raldalor.platform.ui.dashboard.fragment.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.raldalor.platform.R;

import java.util.HashMap;

public class HomeFragmentDirections {
  /**
   * The private constructor leaves the static factories as the only entry points, so the class
   * itself is never instantiated.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHomefragmentToViewallrealPlayergamesFragment() {
    // Only the resource action id travels; the destination receives an empty argument set.
    return new ActionOnlyNavDirections(R.id.action_homefragment_to_viewallrealPlayergamesFragment);
  }

  @NonNull
  public static NavDirections actionHomefragmentToViewallTournamentFragment() {
    return new ActionOnlyNavDirections(R.id.action_homefragment_to_viewallTournamentFragment);
  }

  @NonNull
  public static ActionHomefragmentToPrizeBreakupLeaderBoardFragment actionHomefragmentToPrizeBreakupLeaderBoardFragment(
      ) {
    // Returns a fresh builder with an empty map each time, so separate navigations never share
    // argument state; chain the setters before passing it to a NavController.
    return new ActionHomefragmentToPrizeBreakupLeaderBoardFragment();
  }

  @NonNull
  public static NavDirections actionViewalltounamentFragmentToPlaywithFriendFragment() {
    // Like the other argument-free actions, this wraps only the resource id.
    return new ActionOnlyNavDirections(R.id.action_viewalltounamentFragment_to_playwithFriendFragment);
  }

  public static class ActionHomefragmentToPrizeBreakupLeaderBoardFragment implements NavDirections {
    /**
     * Maps each Bundle key to its value, with ints autoboxed to Integer and strings stored as
     * given. A missing key means "never set", and getArguments, the getters and equals each treat
     * that case differently.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionHomefragmentToPrizeBreakupLeaderBoardFragment().
     */
    private ActionHomefragmentToPrizeBreakupLeaderBoardFragment() {
    }

    @NonNull
    public ActionHomefragmentToPrizeBreakupLeaderBoardFragment setTournamentId(int tournamentId) {
      // Calling a setter again overwrites the earlier value under the same key; the method returns
      // this so calls can be chained.
      this.arguments.put("tournament_id", tournamentId);
      return this;
    }

    @NonNull
    public ActionHomefragmentToPrizeBreakupLeaderBoardFragment setEndTime(int endTime) {
      this.arguments.put("end_time", endTime);
      return this;
    }

    @NonNull
    public ActionHomefragmentToPrizeBreakupLeaderBoardFragment setEntryFee(@NonNull String entryFee) {
      // The @NonNull annotation is only a tooling hint, so the null check is explicit. It throws
      // before the map is touched, so no string key ever maps to null.
      if (entryFee == null) {
        throw new IllegalArgumentException("Argument \"entry_fee\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entry_fee", entryFee);
      return this;
    }

    @NonNull
    public ActionHomefragmentToPrizeBreakupLeaderBoardFragment setStartTime(int startTime) {
      this.arguments.put("start_time", startTime);
      return this;
    }

    @NonNull
    public ActionHomefragmentToPrizeBreakupLeaderBoardFragment setWinningAmount(
        @NonNull String winningAmount) {
      // This uses the same explicit null guard as setEntryFee, which keeps null out of the map.
      if (winningAmount == null) {
        throw new IllegalArgumentException("Argument \"winning_amount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("winning_amount", winningAmount);
      return this;
    }

    @NonNull
    public ActionHomefragmentToPrizeBreakupLeaderBoardFragment setGameid(int gameid) {
      this.arguments.put("gameid", gameid);
      return this;
    }

    @NonNull
    public ActionHomefragmentToPrizeBreakupLeaderBoardFragment setMaxPlayer(int maxPlayer) {
      this.arguments.put("max_player", maxPlayer);
      return this;
    }

    @NonNull
    public ActionHomefragmentToPrizeBreakupLeaderBoardFragment setGamelink(@NonNull String gamelink) {
      // The guard keeps the map free of null strings, so getGamelink returns null only when the
      // key was never set.
      if (gamelink == null) {
        throw new IllegalArgumentException("Argument \"gamelink\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gamelink", gamelink);
      return this;
    }

    @NonNull
    public ActionHomefragmentToPrizeBreakupLeaderBoardFragment setTotalPotValue(
        @NonNull String totalPotValue) {
      if (totalPotValue == null) {
        throw new IllegalArgumentException("Argument \"total_pot_value\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("total_pot_value", totalPotValue);
      return this;
    }

    @NonNull
    public ActionHomefragmentToPrizeBreakupLeaderBoardFragment setNewAmount(@NonNull String newAmount) {
      if (newAmount == null) {
        throw new IllegalArgumentException("Argument \"new_amount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("new_amount", newAmount);
      return this;
    }

    @NonNull
    public ActionHomefragmentToPrizeBreakupLeaderBoardFragment setPlayersPlaying(int playersPlaying) {
      this.arguments.put("playersPlaying", playersPlaying);
      return this;
    }

    @NonNull
    public ActionHomefragmentToPrizeBreakupLeaderBoardFragment setStatus(int status) {
      this.arguments.put("status", status);
      return this;
    }

    @NonNull
    public ActionHomefragmentToPrizeBreakupLeaderBoardFragment setTournamenttype(
        @NonNull String tournamenttype) {
      if (tournamenttype == null) {
        throw new IllegalArgumentException("Argument \"tournamenttype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tournamenttype", tournamenttype);
      return this;
    }

    @NonNull
    public ActionHomefragmentToPrizeBreakupLeaderBoardFragment setTournamentname(
        @NonNull String tournamentname) {
      if (tournamentname == null) {
        throw new IllegalArgumentException("Argument \"tournamentname\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tournamentname", tournamentname);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, and all fourteen keys are always present in it
      // whether or not they were set.
      Bundle __result = new Bundle();
      if (arguments.containsKey("tournament_id")) {
        // The cast unboxes the stored Integer, which is safe here because containsKey has just
        // confirmed the value exists and only int setters write this key.
        int tournamentId = (int) arguments.get("tournament_id");
        __result.putInt("tournament_id", tournamentId);
      } else {
        // An unset int key becomes 0, so the receiving screen cannot tell an unset value from an
        // explicit 0. For example, a builder with only setTournamentId(7) yields tournament_id=7
        // and end_time=0.
        __result.putInt("tournament_id", 0);
      }
      if (arguments.containsKey("end_time")) {
        int endTime = (int) arguments.get("end_time");
        __result.putInt("end_time", endTime);
      } else {
        __result.putInt("end_time", 0);
      }
      if (arguments.containsKey("entry_fee")) {
        String entryFee = (String) arguments.get("entry_fee");
        __result.putString("entry_fee", entryFee);
      } else {
        // An unset string key becomes the text "0", not null or an empty string. With only
        // setTournamentId(7), entry_fee arrives as "0".
        __result.putString("entry_fee", "0");
      }
      if (arguments.containsKey("start_time")) {
        int startTime = (int) arguments.get("start_time");
        __result.putInt("start_time", startTime);
      } else {
        __result.putInt("start_time", 0);
      }
      if (arguments.containsKey("winning_amount")) {
        String winningAmount = (String) arguments.get("winning_amount");
        __result.putString("winning_amount", winningAmount);
      } else {
        __result.putString("winning_amount", "0");
      }
      if (arguments.containsKey("gameid")) {
        int gameid = (int) arguments.get("gameid");
        __result.putInt("gameid", gameid);
      } else {
        __result.putInt("gameid", 0);
      }
      if (arguments.containsKey("max_player")) {
        int maxPlayer = (int) arguments.get("max_player");
        __result.putInt("max_player", maxPlayer);
      } else {
        __result.putInt("max_player", 0);
      }
      if (arguments.containsKey("gamelink")) {
        String gamelink = (String) arguments.get("gamelink");
        __result.putString("gamelink", gamelink);
      } else {
        __result.putString("gamelink", "0");
      }
      if (arguments.containsKey("total_pot_value")) {
        String totalPotValue = (String) arguments.get("total_pot_value");
        __result.putString("total_pot_value", totalPotValue);
      } else {
        __result.putString("total_pot_value", "0");
      }
      if (arguments.containsKey("new_amount")) {
        String newAmount = (String) arguments.get("new_amount");
        __result.putString("new_amount", newAmount);
      } else {
        __result.putString("new_amount", "0");
      }
      if (arguments.containsKey("playersPlaying")) {
        int playersPlaying = (int) arguments.get("playersPlaying");
        __result.putInt("playersPlaying", playersPlaying);
      } else {
        __result.putInt("playersPlaying", 0);
      }
      if (arguments.containsKey("status")) {
        int status = (int) arguments.get("status");
        __result.putInt("status", status);
      } else {
        __result.putInt("status", 0);
      }
      if (arguments.containsKey("tournamenttype")) {
        String tournamenttype = (String) arguments.get("tournamenttype");
        __result.putString("tournamenttype", tournamenttype);
      } else {
        __result.putString("tournamenttype", "0");
      }
      if (arguments.containsKey("tournamentname")) {
        String tournamentname = (String) arguments.get("tournamentname");
        __result.putString("tournamentname", tournamentname);
      } else {
        __result.putString("tournamentname", "0");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This fixed resource id is the same for every instance, so it never causes two instances to
      // differ in equals.
      return R.id.action_homefragment_to_prizeBreakupLeaderBoardFragment;
    }

    @SuppressWarnings("unchecked")
    public int getTournamentId() {
      // The int getters unbox the map value directly, so calling one before its setter unboxes
      // null and throws NullPointerException. The 0 default applies only inside getArguments.
      return (int) arguments.get("tournament_id");
    }

    @SuppressWarnings("unchecked")
    public int getEndTime() {
      return (int) arguments.get("end_time");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEntryFee() {
      // Returns null when setEntryFee was never called, because the "0" default applies only to
      // the Bundle built by getArguments.
      return (String) arguments.get("entry_fee");
    }

    @SuppressWarnings("unchecked")
    public int getStartTime() {
      return (int) arguments.get("start_time");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWinningAmount() {
      return (String) arguments.get("winning_amount");
    }

    @SuppressWarnings("unchecked")
    public int getGameid() {
      return (int) arguments.get("gameid");
    }

    @SuppressWarnings("unchecked")
    public int getMaxPlayer() {
      return (int) arguments.get("max_player");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGamelink() {
      return (String) arguments.get("gamelink");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTotalPotValue() {
      return (String) arguments.get("total_pot_value");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNewAmount() {
      return (String) arguments.get("new_amount");
    }

    @SuppressWarnings("unchecked")
    public int getPlayersPlaying() {
      return (int) arguments.get("playersPlaying");
    }

    @SuppressWarnings("unchecked")
    public int getStatus() {
      return (int) arguments.get("status");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTournamenttype() {
      return (String) arguments.get("tournamenttype");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTournamentname() {
      return (String) arguments.get("tournamentname");
    }

    @Override
    public boolean equals(Object object) {
      // Compares the two maps key by key: first whether each key is present on both sides, then
      // whether the values match.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomefragmentToPrizeBreakupLeaderBoardFragment that = (ActionHomefragmentToPrizeBreakupLeaderBoardFragment) object;
      // A presence mismatch alone makes the objects unequal. One builder that called
      // setTournamentId(0) and one that did not are unequal, even though their Bundles are
      // identical.
      if (arguments.containsKey("tournament_id") != that.arguments.containsKey("tournament_id")) {
        return false;
      }
      // The value is read only when presence matched and is true, which keeps the unboxing getter
      // from hitting a missing key.
      if (arguments.containsKey("tournament_id") && getTournamentId() != that.getTournamentId()) {
        return false;
      }
      if (arguments.containsKey("end_time") != that.arguments.containsKey("end_time")) {
        return false;
      }
      if (arguments.containsKey("end_time") && getEndTime() != that.getEndTime()) {
        return false;
      }
      if (arguments.containsKey("entry_fee") != that.arguments.containsKey("entry_fee")) {
        return false;
      }
      // String values need no containsKey guard: since null is never stored, a null getter result
      // means unset on this side, and presence was already checked to match.
      if (getEntryFee() != null ? !getEntryFee().equals(that.getEntryFee()) : that.getEntryFee() != null) {
        return false;
      }
      if (arguments.containsKey("start_time") != that.arguments.containsKey("start_time")) {
        return false;
      }
      if (arguments.containsKey("start_time") && getStartTime() != that.getStartTime()) {
        return false;
      }
      if (arguments.containsKey("winning_amount") != that.arguments.containsKey("winning_amount")) {
        return false;
      }
      if (getWinningAmount() != null ? !getWinningAmount().equals(that.getWinningAmount()) : that.getWinningAmount() != null) {
        return false;
      }
      if (arguments.containsKey("gameid") != that.arguments.containsKey("gameid")) {
        return false;
      }
      if (arguments.containsKey("gameid") && getGameid() != that.getGameid()) {
        return false;
      }
      if (arguments.containsKey("max_player") != that.arguments.containsKey("max_player")) {
        return false;
      }
      if (arguments.containsKey("max_player") && getMaxPlayer() != that.getMaxPlayer()) {
        return false;
      }
      if (arguments.containsKey("gamelink") != that.arguments.containsKey("gamelink")) {
        return false;
      }
      if (getGamelink() != null ? !getGamelink().equals(that.getGamelink()) : that.getGamelink() != null) {
        return false;
      }
      if (arguments.containsKey("total_pot_value") != that.arguments.containsKey("total_pot_value")) {
        return false;
      }
      if (getTotalPotValue() != null ? !getTotalPotValue().equals(that.getTotalPotValue()) : that.getTotalPotValue() != null) {
        return false;
      }
      if (arguments.containsKey("new_amount") != that.arguments.containsKey("new_amount")) {
        return false;
      }
      if (getNewAmount() != null ? !getNewAmount().equals(that.getNewAmount()) : that.getNewAmount() != null) {
        return false;
      }
      if (arguments.containsKey("playersPlaying") != that.arguments.containsKey("playersPlaying")) {
        return false;
      }
      if (arguments.containsKey("playersPlaying") && getPlayersPlaying() != that.getPlayersPlaying()) {
        return false;
      }
      if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
        return false;
      }
      if (arguments.containsKey("status") && getStatus() != that.getStatus()) {
        return false;
      }
      if (arguments.containsKey("tournamenttype") != that.arguments.containsKey("tournamenttype")) {
        return false;
      }
      if (getTournamenttype() != null ? !getTournamenttype().equals(that.getTournamenttype()) : that.getTournamenttype() != null) {
        return false;
      }
      if (arguments.containsKey("tournamentname") != that.arguments.containsKey("tournamentname")) {
        return false;
      }
      if (getTournamentname() != null ? !getTournamentname().equals(that.getTournamentname()) : that.getTournamentname() != null) {
        return false;
      }
      // Both sides return the same constant here, so this check always passes for two instances of
      // this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds each field into result using the usual multiply-by-31 scheme, in the same key order
      // as equals. For tournamentId 7, the first step gives 31 * 1 + 7 = 38.
      int result = 1;
      // An unset key and a key set to 0 both add 0. Equal objects still get equal hashes, although
      // those two unequal objects can collide.
      result = 31 * result + (arguments.containsKey("tournament_id") ? getTournamentId() : 0);
      result = 31 * result + (arguments.containsKey("end_time") ? getEndTime() : 0);
      // An unset string adds 0, matching the null branch in equals.
      result = 31 * result + (getEntryFee() != null ? getEntryFee().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("start_time") ? getStartTime() : 0);
      result = 31 * result + (getWinningAmount() != null ? getWinningAmount().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("gameid") ? getGameid() : 0);
      result = 31 * result + (arguments.containsKey("max_player") ? getMaxPlayer() : 0);
      result = 31 * result + (getGamelink() != null ? getGamelink().hashCode() : 0);
      result = 31 * result + (getTotalPotValue() != null ? getTotalPotValue().hashCode() : 0);
      result = 31 * result + (getNewAmount() != null ? getNewAmount().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("playersPlaying") ? getPlayersPlaying() : 0);
      result = 31 * result + (arguments.containsKey("status") ? getStatus() : 0);
      result = 31 * result + (getTournamenttype() != null ? getTournamenttype().hashCode() : 0);
      result = 31 * result + (getTournamentname() != null ? getTournamentname().hashCode() : 0);
      // The action id is mixed in last; it is constant for this class, so it shifts every hash by
      // the same amount.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The int fields are read straight from the map instead of through the getters, so an unset
      // int prints "null" instead of throwing. Unset strings also print "null".
      return "ActionHomefragmentToPrizeBreakupLeaderBoardFragment(actionId=" + getActionId() + "){"
          + "tournamentId=" + arguments.get("tournament_id")
          + ", endTime=" + arguments.get("end_time")
          + ", entryFee=" + getEntryFee()
          + ", startTime=" + arguments.get("start_time")
          + ", winningAmount=" + getWinningAmount()
          + ", gameid=" + arguments.get("gameid")
          + ", maxPlayer=" + arguments.get("max_player")
          + ", gamelink=" + getGamelink()
          + ", totalPotValue=" + getTotalPotValue()
          + ", newAmount=" + getNewAmount()
          + ", playersPlaying=" + arguments.get("playersPlaying")
          + ", status=" + arguments.get("status")
          + ", tournamenttype=" + getTournamenttype()
          + ", tournamentname=" + getTournamentname()
          + "}";
    }
  }
}
