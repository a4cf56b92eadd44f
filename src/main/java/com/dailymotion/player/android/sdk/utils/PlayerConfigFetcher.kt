package com.dailymotion.player.android.sdk.utils

import android.net.Uri
import com.dailymotion.player.android.sdk.PlayerLog
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Loads a player configuration request from Dailymotion API.
 *
 * @param config PlayerConfigurationRequest object, containing the list of parameters that will be used to load player
 *               configuration.
 */
internal class PlayerConfigFetcher(
    private val config: PlayerConfigurationRequest
) : suspend (CoroutineScope) -> PlayerConfiguration? {
    /**
     * Loads the player configuration from network and returns the parsed [PlayerConfiguration],
     * or null if loading or parsing fails.
     */
    override suspend fun invoke(scope: CoroutineScope): PlayerConfiguration? {
        val url = Uri.parse("https://api.dailymotion.com/").buildUpon().apply {
            appendPath("player")
            val playerId = config.playerId
            // Without a player id the request targets the "default" path segment instead.
            if (playerId == null) {
                appendPath("default")
            } else {
                appendPath(playerId)
            }
            // Fields are joined with commas, so [a, b] becomes one "fields" parameter "a,b",
            // URL-encoded by the builder.
            appendQueryParameter("fields", config.requestedFields.joinToString(","))
        }.build()

        val connection = URL(url.toString()).openConnection() as HttpURLConnection
        try {
            val reader = connection.inputStream.bufferedReader().readText()
            return PlayerConfigurationRequest.toConfiguration(config, JSONObject(reader))
        } catch (e: Exception) {
            PlayerLog.logError("Exception caught while retrieving player configuration: ${e.localizedMessage}")
        } finally {
            // Runs on both the success and failure paths.
            connection.disconnect()
        }

        return null
    }
}
