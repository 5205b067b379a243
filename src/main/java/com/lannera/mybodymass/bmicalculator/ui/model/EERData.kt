/*
 * Plain mutable record with defaults on every property; weight, result and activity values are
 * held as nullable strings rather than numbers.
 */
package com.lannera.mybodymass.bmicalculator.ui.model

class EERData {

    var id: Int = 0
    var age: Int = 0
    var height: Int = 0
    var weight: String? = null
    var gender: Int = 0
    var eerResult: String? = null
    var activityLevel: String? = null
    var activityValue: String? = null
    var isSync: Int = 0
    var isDeleted: Int = 0

    var weightUnit: Int = 0
    var heightUnit: Int = 0

    var isConceive: Int = 0

    var conceiveOption:String? = null

    var createdTimestamp: String? = null
    var updatedTimestamp: String? = null
}
