/*
 * Groups three non-null strings: a title, a description and a button label.
 */
package com.garnevio.cashtree.data.model

data class SurveyResponse(
    val tittle: String,
    val desc: String,
    val buttonLabel: String,
)
