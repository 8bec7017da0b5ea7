/*
 * Pairs a printer language id with its string resource id.
 */
package com.calrivan.smarttrailer.driverapp.model.printer

data class CtuLanguage(val id: Int, val stringId: Int)
