/*
 * Formats game-session test events as Android log entries under a single tag, covering session
 * start and end, tap timing, API responses, errors, fraud reports and client-versus-server timing.
 * The object holds no state, so its functions can be called in any order and each call stands
 * alone. Most functions write directly to Logcat; validateSessionState also returns its verdict,
 * and createTestSummary only builds a text report that logTestSummary then logs.
 */
package com.raldalor.platform.util

import android.util.Log
import org.json.JSONObject

/**
 * Debug helper for game session testing and validation
 * 
 * This helper provides comprehensive logging and validation for:
 * - Session creation and token management
 * - Tap event tracking and timing
 * - API response parsing
 * - Error detection and reporting
 * 
 * Usage:
 * ```kotlin
 * GameSessionDebugHelper.logSessionStart(gameId, tournamentId, leagueId)
 * GameSessionDebugHelper.logTap(coinNumber, timestamp)
 * GameSessionDebugHelper.logSessionComplete(totalTimeMs)
 * ```
 */
object GameSessionDebugHelper {
    
    /**
     * Every entry uses this one tag, so filtering Logcat by it shows the whole session trace.
     */
    private const val TAG = "GameSessionDebug"
    
    /**
     * Log game session start parameters
     */
    fun logSessionStart(gameId: Int, tournamentId: Int?, leagueId: Int?) {
        Log.d(TAG, "═══════════════════════════════════════")
        Log.d(TAG, "STARTING GAME SESSION TEST")
        Log.d(TAG, "Game ID: $gameId")
        Log.d(TAG, "Tournament ID: ${tournamentId ?: "N/A"}")
        Log.d(TAG, "League ID: ${leagueId ?: "N/A"}")
        Log.d(TAG, "═══════════════════════════════════════")
    }
    
    /**
     * Log tap event with timing information
     */
    fun logTap(coinNumber: Int, timestamp: Long = System.currentTimeMillis()) {
        Log.d(TAG, "→ TAP EVENT: Coin $coinNumber at $timestamp")
    }
    
    /**
     * Log tap timing validation
     */
    fun logTapTiming(coinNumber: Int, intervalMs: Long, isValid: Boolean) {
        val status = if (isValid) "✓ VALID" else "✗ INVALID"
        // The warning depends only on the interval, not on isValid: 80 ms with isValid true logs
        // "✓ VALID ⚠ TOO FAST!", while exactly 100 ms gets no warning.
        val warning = if (intervalMs < 100) " ⚠ TOO FAST!" else ""
        Log.d(TAG, "  Tap $coinNumber: ${intervalMs}ms interval - $status$warning")
    }
    
    /**
     * Log session completion with timing
     */
    fun logSessionComplete(totalTimeMs: Long) {
        Log.d(TAG, "═══════════════════════════════════════")
        Log.d(TAG, "SESSION COMPLETED")
        // Dividing by 1000.0 gives floating-point seconds, so 1500 ms prints as 1.5s rather than
        // an integer 1.
        Log.d(TAG, "Total Time: ${totalTimeMs}ms (${totalTimeMs / 1000.0}s)")
        Log.d(TAG, "═══════════════════════════════════════")
    }
    
    /**
     * Log API response parsing
     */
    fun logApiResponse(endpoint: String, responseCode: Int, responseBody: String?) {
        Log.d(TAG, "───────────────────────────────────────")
        Log.d(TAG, "API Response: $endpoint")
        Log.d(TAG, "Status Code: $responseCode")
        // A null body logs only the header and the separator lines.
        responseBody?.let { body ->
            try {
                // JSONObject accepts only JSON object text; arrays, plain text or malformed JSON
                // throw and fall through to the raw branch, while toString(2) pretty-prints with a
                // two-space indent.
                val json = JSONObject(body)
                Log.d(TAG, "Response Body:")
                Log.d(TAG, json.toString(2))
            } catch (e: Exception) {
                Log.d(TAG, "Response Body (raw): $body")
            }
        }
        Log.d(TAG, "───────────────────────────────────────")
    }
    
    /**
     * Log error with context
     */
    fun logError(context: String, error: String) {
        Log.e(TAG, "✗ ERROR in $context: $error")
    }
    
    /**
     * Log fraud detection event
     */
    fun logFraudDetection(reason: String, details: String) {
        Log.w(TAG, "⚠ FRAUD DETECTED: $reason")
        Log.w(TAG, "  Details: $details")
    }
    
    /**
     * Validate session state
     */
    fun validateSessionState(
        hasSessionToken: Boolean,
        expectedTapCount: Int,
        actualTapCount: Int
    ): Boolean {
        Log.d(TAG, "─── Session State Validation ───")
        Log.d(TAG, "Session Token: ${if (hasSessionToken) "✓ Present" else "✗ Missing"}")
        Log.d(TAG, "Taps: $actualTapCount / $expectedTapCount")
        
        // Both conditions must hold: a present token with 2 of 3 taps yields false and is logged
        // at error level.
        val isValid = hasSessionToken && actualTapCount == expectedTapCount
        
        if (isValid) {
            Log.d(TAG, "✓ Session state is VALID")
        } else {
            Log.e(TAG, "✗ Session state is INVALID")
        }
        
        return isValid
    }
    
    /**
     * Log time comparison (client vs server)
     */
    fun logTimeComparison(clientTimeMs: Long, serverTimeMs: Long) {
        Log.d(TAG, "─── Time Comparison ───")
        Log.d(TAG, "Client Time: ${clientTimeMs}ms (${clientTimeMs / 1000.0}s)")
        Log.d(TAG, "Server Time: ${serverTimeMs}ms (${serverTimeMs / 1000.0}s)")
        
        val diff = Math.abs(clientTimeMs - serverTimeMs)
        // The percentage is relative to server time: client 1100 and server 1000 give a diff of
        // 100 and 10.00%, which is not above 10.0 and so logs no warning.
        val diffPercent = (diff.toDouble() / serverTimeMs) * 100
        
        Log.d(TAG, "Difference: ${diff}ms (${String.format("%.2f", diffPercent)}%)")
        
        if (diffPercent > 10.0) {
            Log.w(TAG, "⚠ Significant time difference detected!")
        }
    }
    
    /**
     * Create a test summary report
     */
    fun createTestSummary(
        sessionToken: String?,
        tapsRecorded: Int,
        serverTimeMs: Long?,
        errors: List<String>
    ): String {
        return buildString {
            appendLine("═══════════════════════════════════════")
            appendLine("GAME SESSION TEST SUMMARY")
            appendLine("═══════════════════════════════════════")
            // Only the first 16 characters of the token are shown, followed by an ellipsis; a null
            // token prints as "null...".
            appendLine("Session Token: ${sessionToken?.take(16)}...")
            // The denominator is fixed at 3, whatever tapsRecorded is.
            appendLine("Taps Recorded: $tapsRecorded / 3")
            // let returns the non-null StringBuilder from appendLine, so the elvis branch runs
            // only when serverTimeMs is null.
            serverTimeMs?.let { 
                appendLine("Server Time: ${it}ms (${it / 1000.0}s)") 
            } ?: appendLine("Server Time: N/A")
            
            if (errors.isEmpty()) {
                appendLine("Status: ✓ SUCCESS - No errors detected")
            } else {
                appendLine("Status: ✗ FAILED - ${errors.size} error(s)")
                appendLine("\nErrors:")
                // Errors are numbered from 1 in list order.
                errors.forEachIndexed { index, error ->
                    appendLine("  ${index + 1}. $error")
                }
            }
            appendLine("═══════════════════════════════════════")
        }
    }
    
    /**
     * Log test summary
     */
    fun logTestSummary(
        sessionToken: String?,
        tapsRecorded: Int,
        serverTimeMs: Long?,
        errors: List<String>
    ) {
        // The whole multiline report is sent as one debug entry rather than line by line.
        val summary = createTestSummary(sessionToken, tapsRecorded, serverTimeMs, errors)
        Log.d(TAG, summary)
    }
}
