/*
 * Holds a log repository and an analytics logger for a view model, plus two flags drawn at random
 * once per instance.
 */
package app.logging

import analytics.AnalyticsLogger
import app.feed.LogRepository
import app.mvi.BaseViewModel
import kotlin.random.Random

class LogAnalyticsState(
    val logRepository: LogRepository,
    val analytics: AnalyticsLogger
) : BaseViewModel() {
    /**
     * Each flag is drawn on its own when the object is built and stays fixed afterwards because
     * both are read-only vals.
     */
    val isFirstFlag: Boolean = Random.nextBoolean()
    val isSecondFlag: Boolean = Random.nextBoolean()
}
