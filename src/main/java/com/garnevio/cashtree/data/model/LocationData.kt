/*
 * Holds a coordinate pair as strings; latitude can change, longitude cannot.
 */
package com.garnevio.cashtree.data.model

data class LocationData(
    val longitude: String,
    var latitude: String,
)
