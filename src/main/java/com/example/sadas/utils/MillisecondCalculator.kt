package com.example.sadas.utils

/** Splits a duration in ms into hour, minute and second texts; [fillZore] pads the hour to two digits too. */
class MillisecondCalculator(private val fillZore: Boolean = true) {
    var millisecond: Long = 0

    val hourText: String get() = (millisecond / 3_600_000).let { if (fillZore) "%02d".format(it) else it.toString() }
    val minuteText: String get() = "%02d".format(millisecond / 60_000 % 60)
    val secondText: String get() = "%02d".format(millisecond / 1000 % 60)
}
