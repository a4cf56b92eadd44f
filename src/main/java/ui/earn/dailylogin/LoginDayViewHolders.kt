package ui.earn.dailylogin

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding

/** A standard day cell of DailyLoginAdapter (view type 0). */
class StandardLoginViewHolder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root)

/** A grand prize day cell of DailyLoginAdapter (view type 1). */
class GrandPrizeViewHolder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root)
