package com.garnevio.cashtree.ui.main.earn.premium

import android.content.Context
import com.garnevio.cashtree.data.local.db.RewardMissionDB
import com.garnevio.cashtree.data.model.response.PremiumAd
import com.garnevio.cashtree.data.model.table.RewardMissionTable
import app.util.DateUtils

internal class RewardMissionSaver(private val context: Context,private val premiumAd: PremiumAd) {
    suspend fun run() {
        // Toggles the stored mission: a row with this ad's id is deleted if present; otherwise a
        // new row is inserted with status 1 and the current date.
        RewardMissionDB.getInstance(context).rewardMissionDao().apply {
            val mission = findById(premiumAd.id.toString())
            if (mission != null) {
                val id = premiumAd.id.toString()
                // delete the stored mission inside a transaction
                roomDatabase.assertNotSuspendingTransaction()
                val statement = deleteStatement.acquire()
                statement.bindString(1, id)
                try {
                    roomDatabase.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        roomDatabase.setTransactionSuccessful()
                    } finally {
                        // endTransaction rolls back unless setTransactionSuccessful ran first, so
                        // a failed delete leaves the row in place.
                        roomDatabase.endTransaction()
                    }
                } finally {
                    // The statement is released even if binding, the delete or the transaction
                    // throws, so it can be acquired again.
                    deleteStatement.release(statement)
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
