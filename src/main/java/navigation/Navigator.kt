@file:JvmName("Navigator")

package navigation

import android.content.Context
import android.content.Intent
import com.garnevio.cashtree.common.enummodel.ViewTypeTerm
import com.garnevio.cashtree.ui.main.MainActivity
import com.garnevio.cashtree.ui.termcondition.TermConditionActivity

/** Opens the terms-and-conditions or the privacy-policy page, as [type] says. */
fun Context.createTermConditionIntent(type: ViewTypeTerm): Intent =
    Intent(this, TermConditionActivity::class.java).putExtra("TermCondition.ExtraViewTypeTerm", type)

/** The same intent, for Java callers: Navigator.termConditionIntent(context, type). */
fun termConditionIntent(context: Context, type: ViewTypeTerm): Intent = context.createTermConditionIntent(type)

/** Opens MainActivity on the bottom-navigation tab [tab] (0 Earn, 1 Wallet, 2 Shop, 3 Inbox, 4 Profile). */
fun createMainIntent(context: Context, tab: Int): Intent =
    Intent(context, MainActivity::class.java).putExtra(MainActivity.SELECTED_MENU_ITEM, tab)
