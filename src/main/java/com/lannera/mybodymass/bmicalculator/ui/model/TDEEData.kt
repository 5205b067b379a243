/*
 * Plain mutable record whose properties all have defaults, so an instance starts empty; several
 * choices are stored as Int flags rather than Boolean.
 */
package com.lannera.mybodymass.bmicalculator.ui.model

class TDEEData {

    var id: Int = 0
    var age: Int = 0
    var height: Int = 0
    var weight: String? = null
    var gender: Int = 0
    var tdeeResult: String? = null
    var activityLevel: String? = null
    var activityValue: String? = null
    var isSync: Int = 0
    var isMiffin: Int = 0
    var isDeleted: Int = 0
    var isWeightLossSelected: Int = 0 // 1= weight loss

    var weightUnit: Int = 0
    var heightUnit: Int = 0

    var createdTimestamp: String? = null
    var updatedTimestamp: String? = null
}
