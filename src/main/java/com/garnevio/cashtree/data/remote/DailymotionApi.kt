/*
 * Declares the Retrofit call that fetches one page of a Dailymotion playlist's videos.
 */
package com.garnevio.cashtree.data.remote

import com.garnevio.cashtree.data.model.response.AdDailymotionVideoListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Dailymotion's public API (RetrofitDailymotionBuilder's base address): the videos of a playlist. */
interface DailymotionApi {
    /**
     * The id goes into the path; page, limit and sort become query parameters. AdRepository passes
     * a limit of 25 and the sort "random".
     */
    @GET("playlist/{id}/videos")
    suspend fun getPlaylistVideos(
        @Path("id") playlistId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String,
    ): Response<AdDailymotionVideoListResponse>
}
