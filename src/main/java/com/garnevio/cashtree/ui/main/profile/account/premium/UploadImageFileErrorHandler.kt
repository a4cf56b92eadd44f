/*
 * Reports a failed document upload as an error toast through the session-aware failure helper. It
 * keeps the file path and upload type so the retry can upload the same file with the same type.
 */
package com.garnevio.cashtree.ui.main.profile.account.premium

import com.garnevio.cashtree.common.enummodel.TypeUpload
import app.ui.toFailureWithSessionHandler

internal class UploadImageFileErrorHandler(
    private val viewModel: AccountPremiumViewModel,
    private val filePath: String,
    private val typeUpload: TypeUpload
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.errorToastMessage(
            throwable.toFailureWithSessionHandler(viewModel.configStore.isFailedExpiredSession()) {
                // retry: upload the same file again
                viewModel.uploadImageFile(filePath, typeUpload)
            }
        )
    }
}
