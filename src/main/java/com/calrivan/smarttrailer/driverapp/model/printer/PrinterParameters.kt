/*
 * Carries the printer settings (language, mode, hour range, timezone offset, name and
 * temperature-history window) between Android components as a Parcelable, with a changed flag
 * beside most editable settings. writeToParcel and the parcel constructor must keep the same field
 * order, because Parcel values are read back by position.
 */
package com.calrivan.smarttrailer.driverapp.model.printer

import android.os.Parcel
import android.os.Parcelable

class PrinterParameters() : Parcelable {

    /**
     * Starts at -1, which matches no id in Languages, so languageForId would throw if given it.
     */
    var language: Int = -1
    var isLanguageChanged: Boolean = false
    var printerMode: PrinterMode? = null

    /**
     * The setter clamps the value to zero or more, so -3 is stored as 0.
     */
    var hoursRange: Int = 0
        set(value) {
            field = if (value < 0) {
                0
            } else {
                value
            }
        }
    var isRangeChanged: Boolean = false

    init {
        // Goes through the setter, so negative values end up as 0
        hoursRange = -1
    }

    var timezoneOffset: Int = 0
    var isTimezoneOffsetChanged: Boolean = false

    var name: String? = null
    var isNameChanged: Boolean = false

    var temperatureHistoryStartDate: Long? = null
        private set

    var temperatureHistoryEndDate: Long? = null
        private set

    constructor(parcel: Parcel) : this() {
        hoursRange = parcel.readInt()
        language = parcel.readInt()
        name = parcel.readString()
        timezoneOffset = parcel.readInt()
        // readValue brings back null for a window that was never set, which readInt could not.
        temperatureHistoryStartDate = parcel.readValue(Long::class.java.classLoader) as Long?
        temperatureHistoryEndDate = parcel.readValue(Long::class.java.classLoader) as Long?
        printerMode = parcel.readString()?.let { PrinterMode.valueOf(it) }
        val changedFlags = parcel.createBooleanArray()
        // With a missing or shorter array, all four flags keep their default of false.
        if (changedFlags != null && changedFlags.size >= 4) {
            isRangeChanged = changedFlags[0]
            isLanguageChanged = changedFlags[1]
            isNameChanged = changedFlags[2]
            isTimezoneOffsetChanged = changedFlags[3]
        }
    }

    /**
     * Null, empty or non-numeric text gives 0; "-5" passes the regex, but the property setter
     * turns it into 0; "12" gives 12.
     */
    fun setHoursRange(range: String?) {
        hoursRange = if (range.isNullOrEmpty() || !range.matches("-?\\d+".toRegex())) {
            0
        } else {
            range.toInt()
        }
    }

    fun setTemperatureHistoryRange(temperatureHistoryRange: TemperatureHistoryConfig) {
        // Date.time is in milliseconds, and integer division keeps whole seconds, so 90500 ms
        // becomes 90.
        temperatureHistoryStartDate = temperatureHistoryRange.from.time / 1000
        temperatureHistoryEndDate = temperatureHistoryRange.until.time / 1000
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hoursRange)
        parcel.writeInt(language)
        parcel.writeString(name)
        parcel.writeInt(timezoneOffset)
        parcel.writeValue(temperatureHistoryStartDate)
        parcel.writeValue(temperatureHistoryEndDate)
        parcel.writeString(printerMode?.name)
        // The change flags are written last, and the parcel constructor reads them back in the same order.
        parcel.writeBooleanArray(
            booleanArrayOf(
                isRangeChanged,
                isLanguageChanged,
                isNameChanged,
                isTimezoneOffsetChanged
            )
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class PrinterMode {
        DO_NOT_PRINT, PRINT_CURRENT_TEMPERATURES, PRINT_TEMPERATURE_REPORT, PRINT_TEMPERATURE_HISTORY
    }

    companion object CREATOR : Parcelable.Creator<PrinterParameters> {
        override fun createFromParcel(parcel: Parcel): PrinterParameters {
            return PrinterParameters(parcel)
        }

        override fun newArray(size: Int): Array<PrinterParameters?> {
            return arrayOfNulls(size)
        }
    }
}
