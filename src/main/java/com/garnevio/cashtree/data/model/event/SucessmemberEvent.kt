/*
 * Wraps one Empty value, so equality follows Empty's own equals.
 */
package com.garnevio.cashtree.data.model.event

import com.garnevio.cashtree.data.model.Empty

data class SucessmemberEvent(val empty: Empty)
