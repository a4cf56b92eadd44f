package listitem

/**
 * One cell of the daily login grid; viewType picks its layout in ui.earn.dailylogin.DailyLoginAdapter
 * (0 standard day, 1 grand prize).
 */
abstract class DailyLoginItem(val viewType: Int)
