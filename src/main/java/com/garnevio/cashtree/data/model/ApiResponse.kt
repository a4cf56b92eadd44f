/*
 * Wraps a response's message, status codes and typed payload; every field defaults to null.
 */
package com.garnevio.cashtree.data.model

data class ApiResponse<T>(
    val message : String? = null,
    val statusCode : Int? = null,
    val code : Int?  = null,
    val data : T? = null,
)
