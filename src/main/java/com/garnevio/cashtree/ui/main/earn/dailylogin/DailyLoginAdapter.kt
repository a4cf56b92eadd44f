/*
 * Two kept data classes wrap a LoginDay and pass 0 (standard day) or 1 (grand prize) to
 * DailyLoginItem.
 */
package com.garnevio.cashtree.ui.main.earn.dailylogin

import androidx.annotation.Keep

import com.garnevio.cashtree.data.model.LoginDay

import listitem.DailyLoginItem

class DailyLoginAdapter {
    @Keep
    data class DailyStandardLoginItem(val loginDay: LoginDay) : DailyLoginItem(0)

    @Keep
    data class DailyGrandPrizesItem(val loginDay: LoginDay) : DailyLoginItem(1)
}
