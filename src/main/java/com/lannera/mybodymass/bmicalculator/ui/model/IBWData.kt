/*
 * Holds one ideal-body-weight record as mutable properties. Numbers default to 0 and texts to
 * null, and no value is checked or derived here.
 */
package com.lannera.mybodymass.bmicalculator.ui.model

class IBWData {

    var id: Int = 0
    var age: Int = 0
    var height: Int = 0
    var weight: String? = null
    var gender: Int = 0
    var ibwResult: String? = null
    var calculationType: String? = null
    var isSync: Int = 0
    var isDeleted: Int = 0

    var weightUnit: Int = 0
    var heightUnit: Int = 0

    var createdTimestamp: String? = null
    var updatedTimestamp: String? = null
}
