/*
 * Plain mutable record: every property has a default, so an instance starts empty and is filled
 * field by field.
 */
package com.lannera.mybodymass.bmicalculator.ui.model

class BFPData {

    var id: Int = 0
    var age: Int = 0
    var heightInMeter: Int = 0
    var gender: Int = 0
    var bfpResult: String? = null
    var bfpCat: String? = null
    var isSync: Int = 0
    var isDeleted: Int = 0

    var weightUnit: Int = 0
    var heightUnit: Int = 0
    var weightInKg: String? = null
    var bfpCatValue: Double = 0.0

    var createdTimestamp: String? = null
    var updatedTimestamp: String? = null
}
