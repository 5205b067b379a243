/*
 * Plain mutable record; unlike the timestamps, weight and lbmResult are non-null strings
 * defaulting to "0.0", so readers never get null there.
 */
package com.lannera.mybodymass.bmicalculator.ui.model

class LBMData {

    var id: Int = 0
    var age: Int = 0
    var gender: Int = 0
    var height: Int = 0
    var weight: String = "0.0"
    var lbmResult: String = "0.0"
    var isSync: Int = 0
    var isDeleted: Int = 0

    var weightUnit: Int = 0
    var heightUnit: Int = 0

    var createdTimestamp: String? = null
    var updatedTimestamp: String? = null
}
