package app.tilt

import app.ui.compose.Ui
import java.util.Date

/** The same moment, [days] days later (earlier when negative). */
fun Date.addDays(days: Int): Date = Ui.shiftDays(this, days)
