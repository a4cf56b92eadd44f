/*
 * Pairs a url string with a TypeTransaction value, and equality needs both to match.
 */
package com.garnevio.cashtree.data.model.event

import com.garnevio.cashtree.common.enummodel.TypeTransaction

data class PaymentQrEvent(val url : String, val typeTransaction : TypeTransaction)
