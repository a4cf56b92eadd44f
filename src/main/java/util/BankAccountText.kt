@file:JvmName("BankAccountText")

package util

import com.garnevio.cashtree.data.model.BankAccountModel

/** "Bank - account number" line of a bank account, e.g. "BCA - 1234567890"; the bank code stands in for a missing name. */
fun formatBankAccountInfo(account: BankAccountModel): String =
    "${account.bankName?.takeIf { it.isNotEmpty() } ?: account.bankCode.orEmpty()} - ${account.accountNumber.orEmpty()}"
