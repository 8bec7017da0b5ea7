/*
 * Mosby loading-content-error view whose content is a TemperatureHistoryConfig.
 */
package com.calrivan.smarttrailer.driverapp.view

import com.calrivan.smarttrailer.driverapp.model.printer.TemperatureHistoryConfig
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

interface IPrintTemperatureHistoryView : MvpLceView<TemperatureHistoryConfig>
