/*
 * Builds a navigation request for one action whose destination receives up to fourteen arguments.
 * A caller gets a fresh action object from the static factory, chains setters that store values in
 * a private map, and passes the object on as NavDirections, which exposes getActionId and
 * getArguments. No setter has to be called before navigating, because getArguments fills every key
 * that was never set with 0 or the string "0". The map is the only state, and equals, hashCode and
 * toString all read it. equals and toString tell an unset key from one set to its default;
 * hashCode does not.
 */
package com.raldalor.platform.ui.viewalltournaments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.raldalor.platform.R;

import java.util.HashMap;

/**
 * Holds static factories only. The private constructor below blocks instances.
 */
public class ViewAllTournamentsFagmentDirections {
  private ViewAllTournamentsFagmentDirections() {
  }

  /**
   * Returns a new action with its own empty map on each call, so values set on one returned object
   * never show up in another.
   */
  public static ViewAllTournamentsFagmentDirections.ActionHomefragmentToPrizeBreakupLeaderBoardFragment actionHomefragmentToPrizeBreakupLeaderBoardFragment(
      ) {
    return new ViewAllTournamentsFagmentDirections.ActionHomefragmentToPrizeBreakupLeaderBoardFragment();
  }

  /**
   * Builder-style action that setters change in place, so two callers holding the same instance
   * share its arguments.
   */
  public static class ActionHomefragmentToPrizeBreakupLeaderBoardFragment implements NavDirections {
    /**
     * Raw map from key string to boxed value. Int setters store an Integer through autoboxing, and
     * String setters store a non-null string. A key stays absent until its setter runs, and that
     * presence is what getArguments and equals test.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so the static factory is the only way to get an instance.
     */
    private ActionHomefragmentToPrizeBreakupLeaderBoardFragment() {
    }

    /**
     * Stores the value and returns this for chaining. A second call overwrites the first, since
     * the map keeps one entry per key. Any int is accepted unchecked, 0 and negative values
     * included.
     */
    public ViewAllTournamentsFagmentDirections.ActionHomefragmentToPrizeBreakupLeaderBoardFragment setTournamentId(
        int tournamentId) {
      this.arguments.put("tournament_id", tournamentId);
      return this;
    }

    /**
     * Same pattern as setTournamentId. The value is stored as given, with no check against the
     * start time.
     */
    public ViewAllTournamentsFagmentDirections.ActionHomefragmentToPrizeBreakupLeaderBoardFragment setEndTime(
        int endTime) {
      this.arguments.put("end_time", endTime);
      return this;
    }

    public ViewAllTournamentsFagmentDirections.ActionHomefragmentToPrizeBreakupLeaderBoardFragment setEntryFee(
        String entryFee) {
      // Refusing null means a present String key always holds a non-null value. The String getters
      // then return null only for keys never set, and equals and hashCode rely on that.
      if (entryFee == null) {
        throw new IllegalArgumentException("Argument \"entry_fee\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entry_fee", entryFee);
      return this;
    }

    /**
     * Stores any int unchecked, with no ordering check against end_time.
     */
    public ViewAllTournamentsFagmentDirections.ActionHomefragmentToPrizeBreakupLeaderBoardFragment setStartTime(
        int startTime) {
      this.arguments.put("start_time", startTime);
      return this;
    }

    public ViewAllTournamentsFagmentDirections.ActionHomefragmentToPrizeBreakupLeaderBoardFragment setWinningAmount(
        String winningAmount) {
      if (winningAmount == null) {
        // The throw comes before the map is touched, so a failed call leaves any earlier
        // winning_amount in place.
        throw new IllegalArgumentException("Argument \"winning_amount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("winning_amount", winningAmount);
      return this;
    }

    /**
     * No range check; 0 and negative ids are stored as given.
     */
    public ViewAllTournamentsFagmentDirections.ActionHomefragmentToPrizeBreakupLeaderBoardFragment setGameid(
        int gameid) {
      this.arguments.put("gameid", gameid);
      return this;
    }

    /**
     * No range check; this value is not compared with playersPlaying.
     */
    public ViewAllTournamentsFagmentDirections.ActionHomefragmentToPrizeBreakupLeaderBoardFragment setMaxPlayer(
        int maxPlayer) {
      this.arguments.put("max_player", maxPlayer);
      return this;
    }

    public ViewAllTournamentsFagmentDirections.ActionHomefragmentToPrizeBreakupLeaderBoardFragment setGamelink(
        String gamelink) {
      if (gamelink == null) {
        // Only null throws; an empty string is accepted and stored.
        throw new IllegalArgumentException("Argument \"gamelink\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gamelink", gamelink);
      return this;
    }

    /**
     * Rejects null like the other String setters, before anything is stored.
     */
    public ViewAllTournamentsFagmentDirections.ActionHomefragmentToPrizeBreakupLeaderBoardFragment setTotalPotValue(
        String totalPotValue) {
      if (totalPotValue == null) {
        throw new IllegalArgumentException("Argument \"total_pot_value\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("total_pot_value", totalPotValue);
      return this;
    }

    /**
     * Rejects null like the other String setters, before anything is stored.
     */
    public ViewAllTournamentsFagmentDirections.ActionHomefragmentToPrizeBreakupLeaderBoardFragment setNewAmount(
        String newAmount) {
      if (newAmount == null) {
        throw new IllegalArgumentException("Argument \"new_amount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("new_amount", newAmount);
      return this;
    }

    /**
     * Unlike most keys here, this one is camelCase. getArguments writes it under exactly this
     * string.
     */
    public ViewAllTournamentsFagmentDirections.ActionHomefragmentToPrizeBreakupLeaderBoardFragment setPlayersPlaying(
        int playersPlaying) {
      this.arguments.put("playersPlaying", playersPlaying);
      return this;
    }

    /**
     * Any int is stored; no set of allowed status values is enforced.
     */
    public ViewAllTournamentsFagmentDirections.ActionHomefragmentToPrizeBreakupLeaderBoardFragment setStatus(
        int status) {
      this.arguments.put("status", status);
      return this;
    }

    /**
     * Rejects null; any other string, including an empty one, is stored.
     */
    public ViewAllTournamentsFagmentDirections.ActionHomefragmentToPrizeBreakupLeaderBoardFragment setTournamenttype(
        String tournamenttype) {
      if (tournamenttype == null) {
        throw new IllegalArgumentException("Argument \"tournamenttype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tournamenttype", tournamenttype);
      return this;
    }

    /**
     * Rejects null; a failed call keeps the previous name.
     */
    public ViewAllTournamentsFagmentDirections.ActionHomefragmentToPrizeBreakupLeaderBoardFragment setTournamentname(
        String tournamentname) {
      if (tournamentname == null) {
        throw new IllegalArgumentException("Argument \"tournamentname\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tournamentname", tournamentname);
      return this;
    }

    /**
     * Builds a new Bundle on every call holding all fourteen keys, seven ints and seven Strings,
     * in declaration order. For each key it copies the stored value when one is present and
     * otherwise writes the default, 0 for ints and the string "0" for Strings. Example: an action
     * with only setGameid(7) and setEntryFee("50") yields gameid=7, entry_fee="50",
     * tournament_id=0 and tournamentname="0". The receiver therefore cannot tell an unset value
     * from one set to the default.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tournament_id")) {
        // The cast unboxes the stored Integer. Only setTournamentId writes this key, so the type
        // always matches.
        int tournamentId = (int) arguments.get("tournament_id");
        __result.putInt("tournament_id", tournamentId);
      } else  {
        __result.putInt("tournament_id", 0);
      }
      if (arguments.containsKey("end_time")) {
        int endTime = (int) arguments.get("end_time");
        __result.putInt("end_time", endTime);
      } else  {
        __result.putInt("end_time", 0);
      }
      if (arguments.containsKey("entry_fee")) {
        String entryFee = (String) arguments.get("entry_fee");
        __result.putString("entry_fee", entryFee);
      } else  {
        // The String default is the text "0", not null and not empty.
        __result.putString("entry_fee", "0");
      }
      if (arguments.containsKey("start_time")) {
        int startTime = (int) arguments.get("start_time");
        __result.putInt("start_time", startTime);
      } else  {
        __result.putInt("start_time", 0);
      }
      if (arguments.containsKey("winning_amount")) {
        String winningAmount = (String) arguments.get("winning_amount");
        __result.putString("winning_amount", winningAmount);
      } else  {
        __result.putString("winning_amount", "0");
      }
      if (arguments.containsKey("gameid")) {
        int gameid = (int) arguments.get("gameid");
        __result.putInt("gameid", gameid);
      } else  {
        __result.putInt("gameid", 0);
      }
      if (arguments.containsKey("max_player")) {
        int maxPlayer = (int) arguments.get("max_player");
        __result.putInt("max_player", maxPlayer);
      } else  {
        __result.putInt("max_player", 0);
      }
      if (arguments.containsKey("gamelink")) {
        String gamelink = (String) arguments.get("gamelink");
        __result.putString("gamelink", gamelink);
      } else  {
        __result.putString("gamelink", "0");
      }
      if (arguments.containsKey("total_pot_value")) {
        String totalPotValue = (String) arguments.get("total_pot_value");
        __result.putString("total_pot_value", totalPotValue);
      } else  {
        __result.putString("total_pot_value", "0");
      }
      if (arguments.containsKey("new_amount")) {
        String newAmount = (String) arguments.get("new_amount");
        __result.putString("new_amount", newAmount);
      } else  {
        __result.putString("new_amount", "0");
      }
      // The key string must match setPlayersPlaying exactly, or the stored value would be skipped
      // and 0 written instead.
      if (arguments.containsKey("playersPlaying")) {
        int playersPlaying = (int) arguments.get("playersPlaying");
        __result.putInt("playersPlaying", playersPlaying);
      } else  {
        __result.putInt("playersPlaying", 0);
      }
      if (arguments.containsKey("status")) {
        int status = (int) arguments.get("status");
        __result.putInt("status", status);
      } else  {
        __result.putInt("status", 0);
      }
      if (arguments.containsKey("tournamenttype")) {
        String tournamenttype = (String) arguments.get("tournamenttype");
        __result.putString("tournamenttype", tournamenttype);
      } else  {
        __result.putString("tournamenttype", "0");
      }
      if (arguments.containsKey("tournamentname")) {
        String tournamentname = (String) arguments.get("tournamentname");
        __result.putString("tournamentname", tournamentname);
      } else  {
        __result.putString("tournamentname", "0");
      }
      // Later changes to the map do not reach a Bundle that has already been returned, because
      // each call builds a new one.
      return __result;
    }

    /**
     * Fixed resource id, the same for every instance. equals and hashCode include it last.
     */
    @Override
    public int getActionId() {
      return R.id.action_homefragment_to_prizeBreakupLeaderBoardFragment;
    }

    /**
     * Precondition: setTournamentId must have run. For an absent key the map returns null, and the
     * int cast unboxing it throws NullPointerException; the 0 default comes only from
     * getArguments.
     */
    public int getTournamentId() {
      return (int) arguments.get("tournament_id");
    }

    /**
     * Same precondition as getTournamentId: throws NullPointerException if setEndTime was never
     * called.
     */
    public int getEndTime() {
      return (int) arguments.get("end_time");
    }

    /**
     * Returns null when setEntryFee was never called, never the "0" that getArguments writes.
     */
    public String getEntryFee() {
      return (String) arguments.get("entry_fee");
    }

    /**
     * Throws NullPointerException if setStartTime was never called.
     */
    public int getStartTime() {
      return (int) arguments.get("start_time");
    }

    /**
     * Returns null when winning_amount is unset.
     */
    public String getWinningAmount() {
      return (String) arguments.get("winning_amount");
    }

    /**
     * Throws NullPointerException if setGameid was never called.
     */
    public int getGameid() {
      return (int) arguments.get("gameid");
    }

    /**
     * Throws NullPointerException if setMaxPlayer was never called.
     */
    public int getMaxPlayer() {
      return (int) arguments.get("max_player");
    }

    /**
     * Returns null when gamelink is unset.
     */
    public String getGamelink() {
      return (String) arguments.get("gamelink");
    }

    /**
     * Returns null when total_pot_value is unset.
     */
    public String getTotalPotValue() {
      return (String) arguments.get("total_pot_value");
    }

    /**
     * Returns null when new_amount is unset.
     */
    public String getNewAmount() {
      return (String) arguments.get("new_amount");
    }

    /**
     * Throws NullPointerException if setPlayersPlaying was never called.
     */
    public int getPlayersPlaying() {
      return (int) arguments.get("playersPlaying");
    }

    /**
     * Throws NullPointerException if setStatus was never called.
     */
    public int getStatus() {
      return (int) arguments.get("status");
    }

    /**
     * Returns null when tournamenttype is unset.
     */
    public String getTournamenttype() {
      return (String) arguments.get("tournamenttype");
    }

    /**
     * Returns null when tournamentname is unset.
     */
    public String getTournamentname() {
      return (String) arguments.get("tournamentname");
    }

    /**
     * Two instances are equal only when each key is set on both or on neither and the set values
     * match. The int getters run only for keys that are set.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ViewAllTournamentsFagmentDirections.ActionHomefragmentToPrizeBreakupLeaderBoardFragment that = (ViewAllTournamentsFagmentDirections.ActionHomefragmentToPrizeBreakupLeaderBoardFragment) object;
      // Presence is compared before value. This order guards the int getter on the next check,
      // which would unbox null for an absent key.
      if (arguments.containsKey("tournament_id") != that.arguments.containsKey("tournament_id")) {
        return false;
      }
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
      // Null-safe String compare. After the presence check both getters return null or both return
      // non-null, so for set keys this comes down to String.equals.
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
      // Example: an action given setStatus(0) and a fresh one differ here, although getArguments
      // gives status=0 for both.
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
      // The id is one constant, so this passes whenever the class check above passed.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the arguments in declaration order with multiplier 31, with unset Strings counting 0.
     * For example, a start of 1 and tournamentId 5 give 31*1+5 = 36. Overflow wraps in int
     * arithmetic, and an unset int argument counts 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // An unset int and an int set to 0 both add 0 here. Such pairs hash alike while equals tells
      // them apart, which the hash contract allows.
      result = 31 * result + (arguments.containsKey("tournament_id") ? getTournamentId() : 0);
      result = 31 * result + (arguments.containsKey("end_time") ? getEndTime() : 0);
      // A null getter result means the key is unset and adds 0. Otherwise the string's own
      // hashCode is folded in.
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
      // The constant action id is folded last and shifts every instance's hash by the same amount.
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Int arguments are read from the map, so unset arguments print as null.
     */
    @Override
    public String toString() {
      // The String getters also return null for unset keys, so every unset argument prints as null
      // here, while getArguments would give 0 or "0" for it.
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
