/*
 * Pairs a survey id string with an integer option; @Keep protects it from code shrinking.
 */
package com.garnevio.cashtree.data.model

import androidx.annotation.Keep

@Keep
data class SurveyRequest(
    val id: String,
    val idOpt: Int,
)
