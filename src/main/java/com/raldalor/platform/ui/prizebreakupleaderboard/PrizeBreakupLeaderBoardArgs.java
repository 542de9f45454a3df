/*
 * Packs fourteen named values, seven ints and seven strings, into one value object and converts it
 * to and from an Android Bundle and a SavedStateHandle, as the NavArgs interface expects of
 * navigation argument classes. Every value lives in a single raw HashMap keyed by the argument's
 * string name. The two factory methods fill every key, using 0 for a missing int and "0" for a
 * missing string, while the Builder writes only the keys its setters are given. The typed getters,
 * equals, hashCode and toString all read that same map, and toBundle and toSavedStateHandle write
 * it back out under the same keys, so each key string must stay spelled identically in all of
 * these places.
 */
package com.raldalor.platform.ui.prizebreakupleaderboard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Instances have no public constructor: obtain one from fromBundle, fromSavedStateHandle or
 * Builder.build.
 */
public class PrizeBreakupLeaderBoardArgs implements NavArgs {
  /**
   * Maps each argument key to a boxed Integer or a String; the map is raw, so every read casts the
   * value back, which is why most methods suppress unchecked warnings. The field is final, but the
   * factories fill its contents after construction.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two factory methods, which then put all fourteen keys into the empty map
   * themselves.
   */
  private PrizeBreakupLeaderBoardArgs() {
  }

  /**
   * Used only by Builder.build; putAll copies the entries into this instance's own map, so setting
   * more values on the Builder afterwards does not change an instance it already built.
   */
  @SuppressWarnings("unchecked")
  private PrizeBreakupLeaderBoardArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads each argument from the bundle in a fixed order; a missing key gets its default (0 or
   * "0"), while a string key that is present but yields null stops the whole conversion with
   * IllegalArgumentException. For example, a bundle holding only tournament_id=7 yields tournament
   * ID 7, every other int 0 and every string "0".
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static PrizeBreakupLeaderBoardArgs fromBundle(@NonNull Bundle bundle) {
    PrizeBreakupLeaderBoardArgs __result = new PrizeBreakupLeaderBoardArgs();
    // Points the bundle at this class's loader before any value is read, so that if the bundle
    // still has to unparcel its contents, classes inside it can be resolved.
    bundle.setClassLoader(PrizeBreakupLeaderBoardArgs.class.getClassLoader());
    if (bundle.containsKey("tournament_id")) {
      // Bundle.getInt returns 0 rather than throwing when the stored value is not an int, so a
      // wrongly typed value is indistinguishable here from an explicit 0.
      int tournamentId = bundle.getInt("tournament_id");
      __result.arguments.put("tournament_id", tournamentId);
    } else {
      __result.arguments.put("tournament_id", 0);
    }
    if (bundle.containsKey("end_time")) {
      int endTime = bundle.getInt("end_time");
      __result.arguments.put("end_time", endTime);
    } else {
      __result.arguments.put("end_time", 0);
    }
    if (bundle.containsKey("entry_fee")) {
      // getString yields null both for a stored null and for a non-string value under this key;
      // the check below rejects either case, unlike an absent key, which falls back to "0".
      String entryFee = bundle.getString("entry_fee");
      if (entryFee == null) {
        throw new IllegalArgumentException("Argument \"entry_fee\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("entry_fee", entryFee);
    } else {
      // Absent string arguments default to the one-character string "0", not to an empty string or
      // null, so the string getters later have a value to return.
      __result.arguments.put("entry_fee", "0");
    }
    if (bundle.containsKey("start_time")) {
      int startTime = bundle.getInt("start_time");
      __result.arguments.put("start_time", startTime);
    } else {
      __result.arguments.put("start_time", 0);
    }
    if (bundle.containsKey("winning_amount")) {
      String winningAmount = bundle.getString("winning_amount");
      if (winningAmount == null) {
        throw new IllegalArgumentException("Argument \"winning_amount\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("winning_amount", winningAmount);
    } else {
      __result.arguments.put("winning_amount", "0");
    }
    if (bundle.containsKey("gameid")) {
      int gameid = bundle.getInt("gameid");
      __result.arguments.put("gameid", gameid);
    } else {
      __result.arguments.put("gameid", 0);
    }
    if (bundle.containsKey("max_player")) {
      int maxPlayer = bundle.getInt("max_player");
      __result.arguments.put("max_player", maxPlayer);
    } else {
      __result.arguments.put("max_player", 0);
    }
    if (bundle.containsKey("gamelink")) {
      String gamelink = bundle.getString("gamelink");
      if (gamelink == null) {
        throw new IllegalArgumentException("Argument \"gamelink\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("gamelink", gamelink);
    } else {
      __result.arguments.put("gamelink", "0");
    }
    if (bundle.containsKey("total_pot_value")) {
      String totalPotValue = bundle.getString("total_pot_value");
      if (totalPotValue == null) {
        throw new IllegalArgumentException("Argument \"total_pot_value\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("total_pot_value", totalPotValue);
    } else {
      __result.arguments.put("total_pot_value", "0");
    }
    if (bundle.containsKey("new_amount")) {
      String newAmount = bundle.getString("new_amount");
      if (newAmount == null) {
        throw new IllegalArgumentException("Argument \"new_amount\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("new_amount", newAmount);
    } else {
      __result.arguments.put("new_amount", "0");
    }
    // This is the only camel-case key; the exact string must match in every method that reads or
    // writes it, or the value silently falls back to its default.
    if (bundle.containsKey("playersPlaying")) {
      int playersPlaying = bundle.getInt("playersPlaying");
      __result.arguments.put("playersPlaying", playersPlaying);
    } else {
      __result.arguments.put("playersPlaying", 0);
    }
    if (bundle.containsKey("status")) {
      int status = bundle.getInt("status");
      __result.arguments.put("status", status);
    } else {
      __result.arguments.put("status", 0);
    }
    if (bundle.containsKey("tournamenttype")) {
      String tournamenttype = bundle.getString("tournamenttype");
      if (tournamenttype == null) {
        throw new IllegalArgumentException("Argument \"tournamenttype\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tournamenttype", tournamenttype);
    } else {
      __result.arguments.put("tournamenttype", "0");
    }
    if (bundle.containsKey("tournamentname")) {
      String tournamentname = bundle.getString("tournamentname");
      if (tournamentname == null) {
        throw new IllegalArgumentException("Argument \"tournamentname\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tournamentname", tournamentname);
    } else {
      __result.arguments.put("tournamentname", "0");
    }
    return __result;
  }

  /**
   * Mirrors fromBundle for a SavedStateHandle, with the same key order, defaults and null checks.
   * Here each present value is read through the handle's generic get and converted to int or
   * String by the assignment.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static PrizeBreakupLeaderBoardArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PrizeBreakupLeaderBoardArgs __result = new PrizeBreakupLeaderBoardArgs();
    if (savedStateHandle.contains("tournament_id")) {
      // The stored object is unboxed to int on assignment, so under this key the handle must hold
      // an Integer.
      int tournamentId = savedStateHandle.get("tournament_id");
      __result.arguments.put("tournament_id", tournamentId);
    } else {
      __result.arguments.put("tournament_id", 0);
    }
    if (savedStateHandle.contains("end_time")) {
      int endTime = savedStateHandle.get("end_time");
      __result.arguments.put("end_time", endTime);
    } else {
      __result.arguments.put("end_time", 0);
    }
    if (savedStateHandle.contains("entry_fee")) {
      String entryFee = savedStateHandle.get("entry_fee");
      // Unlike the int keys, a present string key is checked for null, so a handle that stores
      // null under entry_fee fails with IllegalArgumentException instead of defaulting.
      if (entryFee == null) {
        throw new IllegalArgumentException("Argument \"entry_fee\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("entry_fee", entryFee);
    } else {
      __result.arguments.put("entry_fee", "0");
    }
    if (savedStateHandle.contains("start_time")) {
      int startTime = savedStateHandle.get("start_time");
      __result.arguments.put("start_time", startTime);
    } else {
      __result.arguments.put("start_time", 0);
    }
    if (savedStateHandle.contains("winning_amount")) {
      String winningAmount = savedStateHandle.get("winning_amount");
      if (winningAmount == null) {
        throw new IllegalArgumentException("Argument \"winning_amount\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("winning_amount", winningAmount);
    } else {
      __result.arguments.put("winning_amount", "0");
    }
    if (savedStateHandle.contains("gameid")) {
      int gameid = savedStateHandle.get("gameid");
      __result.arguments.put("gameid", gameid);
    } else {
      __result.arguments.put("gameid", 0);
    }
    if (savedStateHandle.contains("max_player")) {
      int maxPlayer = savedStateHandle.get("max_player");
      __result.arguments.put("max_player", maxPlayer);
    } else {
      __result.arguments.put("max_player", 0);
    }
    if (savedStateHandle.contains("gamelink")) {
      String gamelink = savedStateHandle.get("gamelink");
      if (gamelink == null) {
        throw new IllegalArgumentException("Argument \"gamelink\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("gamelink", gamelink);
    } else {
      __result.arguments.put("gamelink", "0");
    }
    if (savedStateHandle.contains("total_pot_value")) {
      String totalPotValue = savedStateHandle.get("total_pot_value");
      if (totalPotValue == null) {
        throw new IllegalArgumentException("Argument \"total_pot_value\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("total_pot_value", totalPotValue);
    } else {
      __result.arguments.put("total_pot_value", "0");
    }
    if (savedStateHandle.contains("new_amount")) {
      String newAmount = savedStateHandle.get("new_amount");
      if (newAmount == null) {
        throw new IllegalArgumentException("Argument \"new_amount\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("new_amount", newAmount);
    } else {
      __result.arguments.put("new_amount", "0");
    }
    if (savedStateHandle.contains("playersPlaying")) {
      int playersPlaying = savedStateHandle.get("playersPlaying");
      __result.arguments.put("playersPlaying", playersPlaying);
    } else {
      __result.arguments.put("playersPlaying", 0);
    }
    if (savedStateHandle.contains("status")) {
      int status = savedStateHandle.get("status");
      __result.arguments.put("status", status);
    } else {
      __result.arguments.put("status", 0);
    }
    if (savedStateHandle.contains("tournamenttype")) {
      String tournamenttype = savedStateHandle.get("tournamenttype");
      if (tournamenttype == null) {
        throw new IllegalArgumentException("Argument \"tournamenttype\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tournamenttype", tournamenttype);
    } else {
      __result.arguments.put("tournamenttype", "0");
    }
    if (savedStateHandle.contains("tournamentname")) {
      String tournamentname = savedStateHandle.get("tournamentname");
      if (tournamentname == null) {
        throw new IllegalArgumentException("Argument \"tournamentname\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tournamentname", tournamentname);
    } else {
      __result.arguments.put("tournamentname", "0");
    }
    return __result;
  }

  /**
   * Each getter casts the raw map value back to its type. The factory methods guarantee that every
   * key is present, while an instance from Builder.build holds only the keys that were set on, or
   * copied into, that Builder.
   */
  @SuppressWarnings("unchecked")
  public int getTournamentId() {
    return (int) arguments.get("tournament_id");
  }

  @SuppressWarnings("unchecked")
  public int getEndTime() {
    return (int) arguments.get("end_time");
  }

  /**
   * Every path that stores a string key either rejects null or substitutes "0", so a stored string
   * value is never null.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getEntryFee() {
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

  /**
   * Writes all fourteen keys to a fresh Bundle with putInt or putString. For an instance from
   * either factory, fromBundle(toBundle()) gives back an equal instance. A key missing from the
   * map, as after building from an empty Builder, is written with its default instead of being
   * left out.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The containsKey test matters for Builder-built instances: without it, casting a missing
    // value to int would throw NullPointerException while unboxing.
    if (arguments.containsKey("tournament_id")) {
      int tournamentId = (int) arguments.get("tournament_id");
      __result.putInt("tournament_id", tournamentId);
    } else {
      __result.putInt("tournament_id", 0);
    }
    if (arguments.containsKey("end_time")) {
      int endTime = (int) arguments.get("end_time");
      __result.putInt("end_time", endTime);
    } else {
      __result.putInt("end_time", 0);
    }
    if (arguments.containsKey("entry_fee")) {
      // The string is put as stored; no null check is repeated here, since stored strings are
      // never null.
      String entryFee = (String) arguments.get("entry_fee");
      __result.putString("entry_fee", entryFee);
    } else {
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

  /**
   * Uses the same traversal as toBundle but writes into a new SavedStateHandle via set, producing
   * the input that fromSavedStateHandle reads. Missing keys are again written with their defaults,
   * so the handle always ends up holding all fourteen keys.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("tournament_id")) {
      int tournamentId = (int) arguments.get("tournament_id");
      __result.set("tournament_id", tournamentId);
    } else {
      __result.set("tournament_id", 0);
    }
    if (arguments.containsKey("end_time")) {
      int endTime = (int) arguments.get("end_time");
      __result.set("end_time", endTime);
    } else {
      __result.set("end_time", 0);
    }
    if (arguments.containsKey("entry_fee")) {
      String entryFee = (String) arguments.get("entry_fee");
      __result.set("entry_fee", entryFee);
    } else {
      __result.set("entry_fee", "0");
    }
    if (arguments.containsKey("start_time")) {
      int startTime = (int) arguments.get("start_time");
      __result.set("start_time", startTime);
    } else {
      __result.set("start_time", 0);
    }
    if (arguments.containsKey("winning_amount")) {
      String winningAmount = (String) arguments.get("winning_amount");
      __result.set("winning_amount", winningAmount);
    } else {
      __result.set("winning_amount", "0");
    }
    if (arguments.containsKey("gameid")) {
      int gameid = (int) arguments.get("gameid");
      __result.set("gameid", gameid);
    } else {
      __result.set("gameid", 0);
    }
    if (arguments.containsKey("max_player")) {
      int maxPlayer = (int) arguments.get("max_player");
      __result.set("max_player", maxPlayer);
    } else {
      __result.set("max_player", 0);
    }
    if (arguments.containsKey("gamelink")) {
      String gamelink = (String) arguments.get("gamelink");
      __result.set("gamelink", gamelink);
    } else {
      __result.set("gamelink", "0");
    }
    if (arguments.containsKey("total_pot_value")) {
      String totalPotValue = (String) arguments.get("total_pot_value");
      __result.set("total_pot_value", totalPotValue);
    } else {
      __result.set("total_pot_value", "0");
    }
    if (arguments.containsKey("new_amount")) {
      String newAmount = (String) arguments.get("new_amount");
      __result.set("new_amount", newAmount);
    } else {
      __result.set("new_amount", "0");
    }
    if (arguments.containsKey("playersPlaying")) {
      int playersPlaying = (int) arguments.get("playersPlaying");
      __result.set("playersPlaying", playersPlaying);
    } else {
      __result.set("playersPlaying", 0);
    }
    if (arguments.containsKey("status")) {
      int status = (int) arguments.get("status");
      __result.set("status", status);
    } else {
      __result.set("status", 0);
    }
    if (arguments.containsKey("tournamenttype")) {
      String tournamenttype = (String) arguments.get("tournamenttype");
      __result.set("tournamenttype", tournamenttype);
    } else {
      __result.set("tournamenttype", "0");
    }
    if (arguments.containsKey("tournamentname")) {
      String tournamentname = (String) arguments.get("tournamentname");
      __result.set("tournamentname", tournamentname);
    } else {
      __result.set("tournamentname", "0");
    }
    return __result;
  }

  /**
   * Two instances are equal only when they have the same class and, key by key in the factory
   * order, agree both on whether the key is present and on its value; it returns false at the
   * first difference.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Comparing getClass makes any object of another class, subclasses included, unequal.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PrizeBreakupLeaderBoardArgs that = (PrizeBreakupLeaderBoardArgs) object;
    // Presence is compared first, so an instance lacking tournament_id never equals one that holds
    // it, even when the other holds the default 0.
    if (arguments.containsKey("tournament_id") != that.arguments.containsKey("tournament_id")) {
      return false;
    }
    // Int values are compared with != on the unboxed results of the getters.
    if (getTournamentId() != that.getTournamentId()) {
      return false;
    }
    if (arguments.containsKey("end_time") != that.arguments.containsKey("end_time")) {
      return false;
    }
    if (getEndTime() != that.getEndTime()) {
      return false;
    }
    if (arguments.containsKey("entry_fee") != that.arguments.containsKey("entry_fee")) {
      return false;
    }
    // Strings are compared by content with equals; the null branch treats two nulls as equal, a
    // case only two absent keys can produce.
    if (getEntryFee() != null ? !getEntryFee().equals(that.getEntryFee()) : that.getEntryFee() != null) {
      return false;
    }
    if (arguments.containsKey("start_time") != that.arguments.containsKey("start_time")) {
      return false;
    }
    if (getStartTime() != that.getStartTime()) {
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
    if (getGameid() != that.getGameid()) {
      return false;
    }
    if (arguments.containsKey("max_player") != that.arguments.containsKey("max_player")) {
      return false;
    }
    if (getMaxPlayer() != that.getMaxPlayer()) {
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
    if (getPlayersPlaying() != that.getPlayersPlaying()) {
      return false;
    }
    if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
      return false;
    }
    if (getStatus() != that.getStatus()) {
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
    // Reached only after all fourteen keys have matched in both presence and value.
    return true;
  }

  /**
   * Folds the fourteen values in the same order as equals, starting from 1 and multiplying by 31
   * before each addition; int arithmetic wraps silently on overflow. A worked start for an
   * all-default instance: after tournament_id, 31*1+0=31; after end_time, 31*31+0=961; after
   * entry_fee "0" (hash 48), 961*31+48=29839. Key presence is not mixed in, which stays consistent
   * with equals because equal instances carry equal values.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getTournamentId();
    result = 31 * result + getEndTime();
    // A null string contributes 0 in place of its hash.
    result = 31 * result + (getEntryFee() != null ? getEntryFee().hashCode() : 0);
    result = 31 * result + getStartTime();
    result = 31 * result + (getWinningAmount() != null ? getWinningAmount().hashCode() : 0);
    result = 31 * result + getGameid();
    result = 31 * result + getMaxPlayer();
    result = 31 * result + (getGamelink() != null ? getGamelink().hashCode() : 0);
    result = 31 * result + (getTotalPotValue() != null ? getTotalPotValue().hashCode() : 0);
    result = 31 * result + (getNewAmount() != null ? getNewAmount().hashCode() : 0);
    result = 31 * result + getPlayersPlaying();
    result = 31 * result + getStatus();
    result = 31 * result + (getTournamenttype() != null ? getTournamenttype().hashCode() : 0);
    result = 31 * result + (getTournamentname() != null ? getTournamentname().hashCode() : 0);
    return result;
  }

  /**
   * Lists the values under camel-case labels in the same fixed order as the factories, reading
   * through the getters, so it needs every int key to be present.
   */
  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "PrizeBreakupLeaderBoardArgs{"
        + "tournamentId=" + getTournamentId()
        + ", endTime=" + getEndTime()
        + ", entryFee=" + getEntryFee()
        + ", startTime=" + getStartTime()
        + ", winningAmount=" + getWinningAmount()
        + ", gameid=" + getGameid()
        + ", maxPlayer=" + getMaxPlayer()
        + ", gamelink=" + getGamelink()
        + ", totalPotValue=" + getTotalPotValue()
        + ", newAmount=" + getNewAmount()
        + ", playersPlaying=" + getPlayersPlaying()
        + ", status=" + getStatus()
        + ", tournamenttype=" + getTournamenttype()
        + ", tournamentname=" + getTournamentname()
        + "}";
  }

  /**
   * Accumulates argument values in its own map before creating an instance. Setters can be called
   * in any order, and a later call for the same key replaces the earlier value.
   */
  public static final class Builder {
    /**
     * Starts empty; unlike the factories, the Builder fills in no defaults, so keys that are never
     * set stay absent in the built instance.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Creates an empty Builder: only keys set afterwards reach the built instance, and toBundle or
     * toSavedStateHandle write defaults for the rest.
     */
    public Builder() {
    }

    /**
     * Copies all entries of an existing instance, so an instance from a factory can be rebuilt
     * with a few values changed; for example, new Builder(args).setStatus(2).build() keeps the
     * other thirteen values.
     */
    public Builder(@NonNull PrizeBreakupLeaderBoardArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PrizeBreakupLeaderBoardArgs build() {
      // The private constructor copies the map, so this Builder stays usable and independent of
      // each instance it returns; calling build twice gives two separate instances.
      PrizeBreakupLeaderBoardArgs result = new PrizeBreakupLeaderBoardArgs(arguments);
      return result;
    }

    /**
     * Int setters accept any int, including negatives and 0, with no range check, and return this
     * for chaining.
     */
    @NonNull
    public Builder setTournamentId(int tournamentId) {
      this.arguments.put("tournament_id", tournamentId);
      return this;
    }

    @NonNull
    public Builder setEndTime(int endTime) {
      this.arguments.put("end_time", endTime);
      return this;
    }

    @NonNull
    public Builder setEntryFee(@NonNull String entryFee) {
      // The @NonNull annotation is not enforced at runtime, so this explicit check is what rejects
      // null with IllegalArgumentException before the map is touched; every string setter has the
      // same guard.
      if (entryFee == null) {
        throw new IllegalArgumentException("Argument \"entry_fee\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entry_fee", entryFee);
      return this;
    }

    @NonNull
    public Builder setStartTime(int startTime) {
      this.arguments.put("start_time", startTime);
      return this;
    }

    @NonNull
    public Builder setWinningAmount(@NonNull String winningAmount) {
      if (winningAmount == null) {
        throw new IllegalArgumentException("Argument \"winning_amount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("winning_amount", winningAmount);
      return this;
    }

    @NonNull
    public Builder setGameid(int gameid) {
      this.arguments.put("gameid", gameid);
      return this;
    }

    @NonNull
    public Builder setMaxPlayer(int maxPlayer) {
      this.arguments.put("max_player", maxPlayer);
      return this;
    }

    @NonNull
    public Builder setGamelink(@NonNull String gamelink) {
      if (gamelink == null) {
        throw new IllegalArgumentException("Argument \"gamelink\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gamelink", gamelink);
      return this;
    }

    @NonNull
    public Builder setTotalPotValue(@NonNull String totalPotValue) {
      if (totalPotValue == null) {
        throw new IllegalArgumentException("Argument \"total_pot_value\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("total_pot_value", totalPotValue);
      return this;
    }

    @NonNull
    public Builder setNewAmount(@NonNull String newAmount) {
      if (newAmount == null) {
        throw new IllegalArgumentException("Argument \"new_amount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("new_amount", newAmount);
      return this;
    }

    @NonNull
    public Builder setPlayersPlaying(int playersPlaying) {
      this.arguments.put("playersPlaying", playersPlaying);
      return this;
    }

    @NonNull
    public Builder setStatus(int status) {
      this.arguments.put("status", status);
      return this;
    }

    @NonNull
    public Builder setTournamenttype(@NonNull String tournamenttype) {
      if (tournamenttype == null) {
        throw new IllegalArgumentException("Argument \"tournamenttype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tournamenttype", tournamenttype);
      return this;
    }

    @NonNull
    public Builder setTournamentname(@NonNull String tournamentname) {
      if (tournamentname == null) {
        throw new IllegalArgumentException("Argument \"tournamentname\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tournamentname", tournamentname);
      return this;
    }

    /**
     * The Builder's getters read its current map, so they reflect the values set so far; like the
     * instance getters, they cast the raw values back to int or String.
     */
    @SuppressWarnings("unchecked")
    public int getTournamentId() {
      return (int) arguments.get("tournament_id");
    }

    @SuppressWarnings("unchecked")
    public int getEndTime() {
      return (int) arguments.get("end_time");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEntryFee() {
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
  }
}
