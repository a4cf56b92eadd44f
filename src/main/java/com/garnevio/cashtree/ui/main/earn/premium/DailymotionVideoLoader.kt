/*
 * Fetches dailymotion videos one id at a time and adds each non-empty result to baseAds. adsPage
 * is 1-based: after a good page it is raised and loadDailymotionVideos fetches the next id. The
 * chain ends at the last id, on an empty page or on a non-200 code. In every ending case, all of
 * baseAds is tagged "dailymotion" and mergeAdLists runs. For example, with three ids, pages 1 and
 * 2 advance, and page 3 merges.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import logging.Logger2

internal class DailymotionVideoLoader(private val viewModel: PremiumViewModel) {
    suspend fun run() {
        // adsPage must be between 1 and dailymotionIds.size, or this lookup is out of range.
        val dmId = viewModel.dailymotionIds[viewModel.adsPage - 1]
        val page = viewModel.dailymotionAdPage

        val response = viewModel.database.getAdDailymotionVideoList(dmId, page)

        if (response.code() == 200) {
            val body = response.body()
            val videos = body?.list

            if (!videos.isNullOrEmpty()) {
                viewModel.baseAds.addAll(videos.toMutableList())

                if (viewModel.adsPage < viewModel.dailymotionIds.size) {
                    viewModel.adsPage++
                    viewModel.loadDailymotionVideos()
                } else {
                    viewModel.baseAds.forEach {
                        it.contentType = "dailymotion"
                    }
                    viewModel.mergeAdLists()
                }
            } else {
                viewModel.baseAds.forEach {
                    it.contentType = "dailymotion"
                }
                viewModel.mergeAdLists()
            }
        } else {
            Logger2.log(5, viewModel.tag, "Error Code ${response.code()}")
            viewModel.baseAds.forEach {
                it.contentType = "dailymotion"
            }
            viewModel.mergeAdLists()
        }
    }
}
