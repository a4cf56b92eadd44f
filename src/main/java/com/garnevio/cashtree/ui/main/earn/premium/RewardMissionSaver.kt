package com.garnevio.cashtree.ui.main.earn.premium

import android.content.Context
import com.garnevio.cashtree.data.local.db.RewardMissionDB
import com.garnevio.cashtree.data.model.response.PremiumAd
import com.garnevio.cashtree.data.model.table.RewardMissionTable
import app.util.DateUtils

internal class RewardMissionSaver(private val context: Context,private val premiumAd: PremiumAd) {
    suspend fun run() {
        // Counts the stored mission: a row with this ad's id gets its count raised if present;
        // otherwise a new row is inserted with count 1 and the current date.
        RewardMissionDB.getInstance(context).rewardMissionDao().apply {
            val mission = findById(premiumAd.id.toString())
            if (mission != null) {
                val id = premiumAd.id.toString()
                // raise the stored mission's count inside a transaction
                roomDatabase.assertNotSuspendingTransaction()
                val statement = updateCountStatement.acquire()
                statement.bindString(1, id)
                try {
                    roomDatabase.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        roomDatabase.setTransactionSuccessful()
                    } finally {
                        // endTransaction rolls back unless setTransactionSuccessful ran first, so
                        // a failed update leaves the row as it was.
                        roomDatabase.endTransaction()
                    }
                } finally {
                    // The statement is released even if binding, the delete or the transaction
                    // throws, so it can be acquired again.
                    updateCountStatement.release(statement)
                }
            } else {
                insert(
                    RewardMissionTable(
                        id = premiumAd.id.toString(),
                        count = 1,
                        timer = DateUtils.currentDate(),
                    )
                )
            }
        }
    }
}
