/*
 * One selectable survey answer, an integer id with its label.
 */
package com.garnevio.cashtree.data.model.response

data class SurveyOption(
    val idOpt: Int,
    val label: String
)
