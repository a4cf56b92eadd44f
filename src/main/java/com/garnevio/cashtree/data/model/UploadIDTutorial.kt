/*
 * Holds one step of an ID upload tutorial; every field is mutable and nullable.
 */
package com.garnevio.cashtree.data.model

data class UploadIDTutorial (
    var desc : String?,
    var image : String?,
    var subType : String?,
    var title : String?

)
