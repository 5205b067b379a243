/*
 * Plain mutable record whose string properties default to empty strings rather than null, though
 * their nullable types still let callers assign null.
 */
package com.lannera.mybodymass.bmicalculator.ui.model

class WHRData {

    var id: Int = 0
    var hip: String? = ""
    var waist: String? = ""
    var age: Int = 0
    var gender: Int = 0
    var whrResult: String? = ""
    var categoryType: String? = ""
    var categoryValue: String? = ""
    var isSync: Int = 0
    var isDeleted: Int = 0

    var createdTimestamp: String? = ""
    var updatedTimestamp: String? = ""
}
