/*
 * One survey question with title, optional image, text and options.
 */
package com.garnevio.cashtree.data.model.response

data class SurveyContent(
    val title: String,
    val image: String?, // Optional field
    val question: String,
    val options: List<SurveyOption>
)
