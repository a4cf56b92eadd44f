package com.garnevio.cashtree.ui.main.wallet.topup

/** Action of the top-up instruction list: copy this account number [id] to the clipboard. */
data class CopyAccountNumber(val id: String?)
