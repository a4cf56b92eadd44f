/*
 * Pairs an e-wallet method's Int image with an isReady flag; neither may be null.
 */
package com.garnevio.cashtree.data.model

data class MethodEWalletModel(
    val image: Int,
    val isReady: Boolean
)
