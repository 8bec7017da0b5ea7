/*
 * Keeps a temperature-history window between from and until inside the last year and never in the
 * future, at most one week wide and twelve hours wide by default. Each setter ignores out-of-range
 * values. When a new end crosses the other end or widens the window past a week, the setter moves
 * that other end, which runs the other setter in turn.
 */
package com.calrivan.smarttrailer.driverapp.model.printer

import java.util.Calendar
import java.util.Date

class TemperatureHistoryConfig(until: Date = Calendar.getInstance().time) {
    // One week in milliseconds
    private val maximumTimeDifference = 604800000

    /**
     * The initializer stores the argument without running the setter, and it is declared before
     * from so that defaultFrom can read it.
     */
    var until: Date = until
        set(value) {
            val now = Calendar.getInstance()
            if (value.time > now.time.time) {
                return
            }
            val limit = Calendar.getInstance()
            limit.add(Calendar.YEAR, -1)
            if (value.time <= limit.time.time) {
                return
            }
            val difference = until.time - from.time
            field = value

            // Moving until to or before from shifts from back by the old span, clamped to one year
            // ago: with from 10:00 and until 14:00, setting until to 09:00 gives from 05:00.
            if (value.time <= from.time) {
                if (value.time - difference > limit.time.time) {
                    from = Date(value.time - difference)
                } else {
                    from = limit.time
                }
            } else if (value.time - from.time > maximumTimeDifference) {
                from = Date(value.time - maximumTimeDifference)
            }
        }

    var from: Date = defaultFrom()
        set(value) {
            val now = Calendar.getInstance()
            if (value.time >= now.time.time) {
                return
            }
            val limit = Calendar.getInstance()
            limit.add(Calendar.YEAR, -1)
            if (value.time < limit.time.time) {
                return
            }
            val difference = until.time - from.time
            field = value

            if (value.time >= until.time) {
                if (value.time + difference < now.time.time) {
                    until = Date(value.time + difference)
                } else {
                    until = now.time
                }
            } else if (until.time - value.time > maximumTimeDifference) {
                until = Date(value.time + maximumTimeDifference)
            }
        }

    private fun defaultFrom(): Date {
        val calendar = Calendar.getInstance()
        calendar.time = until
        calendar.add(Calendar.HOUR, -12)
        return calendar.time
    }
}
