/*
 * Holds one premium ad entry as a plain data holder. Every property is nullable and defaults to
 * null, so an instance can be built from any subset of fields.
 */
package com.garnevio.cashtree.data.model.response

/**
 * Only contentType, progress, progressLabel, userPart and status are var, so they can change after
 * construction while the rest stay fixed. The generated equals, hashCode and copy cover all the
 * properties.
 */
data class PremiumAd(
    val id: String? = null,
    val position: Int? = null,
    var contentType: String? = null,
    val surveyContent: SurveyContent? = null,
    val contentUrl: String? = null,
    val objective: String? = null,
    var progress: Boolean? = null,
    var progressLabel: String? = null,
    val cta: Boolean? = null,
    val title: String? = null,
    val description: String? = null,
    val icon: String? = null,
    val reward: String? = null,
    val rewardType: String? = null,
    val deeplink: String? = null,
    val browser: String? = null,
    val share: String? = null,
    val buttonLabel: String? = null,
    val network: String? = null,
    val unitId: String? = null,
    val type: String? = null,
    var userPart: Int? = null,
    val channel: String? = null,
    val owner: String? = null,
    val missionCode: String? = null,
    var status: Boolean? = null
)
