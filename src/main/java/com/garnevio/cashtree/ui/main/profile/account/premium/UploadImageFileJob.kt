/*
 * Uploads a local image as a multipart part named "file" through the profile repository and
 * dispatches results to a CollectorDispatch carrying the upload type. configState is true while
 * the upload flow runs and false after it completes.
 */
package com.garnevio.cashtree.ui.main.profile.account.premium

import android.net.Uri
import com.garnevio.cashtree.common.enummodel.TypeUpload
import app.collector.CollectorDispatch
import java.io.File
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class UploadImageFileJob(
    private val filePath: String,
    private val viewModel: AccountPremiumViewModel,
    private val typeUpload: TypeUpload
) {
    suspend operator fun invoke() {
        val mfilePath = filePath
        // The string is parsed as a URI and only its path is kept, so both a plain path and a
        // file: URI reduce to a filesystem path.
        val myUri = Uri.parse(mfilePath)
        val filePath = myUri.path ?: ""

        val file = File(filePath)
        // The content type is fixed to JPEG whatever the file's real format.
        val mime = "image/jpeg"
        // asRequestBody reads the file when the body is written during the request, not at this
        // point.
        val requestFile = file.asRequestBody(mime.toMediaTypeOrNull())

        val fileToUpload: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.name, requestFile)

        viewModel.profileRepository.uploadDocument(fileToUpload)
            .onStart {
                viewModel.configState.value = true
            }
            .onCompletion {
                viewModel.configState.value = false
            }
            .collect(CollectorDispatch(9, typeUpload, viewModel))
    }
}
