package app.wallet3

/**
 * Set on WalletTransactionAdapter by the history fragments (as a FragmentIndex); a row click reads
 * it to know which history the row belongs to.
 */
interface TransactionClickListener {
    fun onTransactionClicked()
}
