/*
 * Holds a fixed table of twenty printer languages, each pairing a numeric id with a string
 * resource. The table is built once, when the object is first used, and callers either list it or
 * look one entry up by id.
 */
package com.calrivan.smarttrailer.driverapp.model.printer

import com.calrivan.smarttrailer.driverapp.R

object Languages {

    /**
     * Ids run from 0 to 19 in insertion order, so each entry's id equals its index.
     */
    private val languageList = ArrayList<CtuLanguage>()

    init {
        languageList.add(CtuLanguage(0, R.string.language_german))
        languageList.add(CtuLanguage(1, R.string.language_english))
        languageList.add(CtuLanguage(2, R.string.language_france))
        languageList.add(CtuLanguage(3, R.string.language_spanish))
        languageList.add(CtuLanguage(4, R.string.language_dutch))
        languageList.add(CtuLanguage(5, R.string.language_italian))
        languageList.add(CtuLanguage(6, R.string.language_portuguese))
        languageList.add(CtuLanguage(7, R.string.language_finnish))
        languageList.add(CtuLanguage(8, R.string.language_norwegian))
        languageList.add(CtuLanguage(9, R.string.language_danish))
        languageList.add(CtuLanguage(10, R.string.language_swedish))
        languageList.add(CtuLanguage(11, R.string.language_lithuanian))
        languageList.add(CtuLanguage(12, R.string.language_polish))
        languageList.add(CtuLanguage(13, R.string.language_romanian))
        languageList.add(CtuLanguage(14, R.string.language_serbian))
        languageList.add(CtuLanguage(15, R.string.language_hungarian))
        languageList.add(CtuLanguage(16, R.string.language_croatian))
        languageList.add(CtuLanguage(17, R.string.language_czech))
        languageList.add(CtuLanguage(18, R.string.language_bosnian))
        languageList.add(CtuLanguage(19, R.string.language_estonian))
    }

    /**
     * Returns the backing list itself, not a copy, typed as read-only.
     */
    fun getLanguages(): List<CtuLanguage> {
        return languageList
    }

    /**
     * Scans the list for a matching id; first throws NoSuchElementException when none matches, for
     * example for 20.
     */
    fun languageForId(id: Int): CtuLanguage {
        return getLanguages().first { it.id == id }
    }
}
