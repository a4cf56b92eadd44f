package com.garnevio.cashtree.common.enummodel

/** Which document TermConditionActivity shows. */
enum class ViewTypeTerm {
    TERM_CONDITION,
    PRIVACY
}
