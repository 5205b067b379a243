package com.lannera.mybodymass.bmicalculator.utils

class AppTextUtils {

    companion object {

        @JvmStatic
        fun isTextNullOrEmpty(text: String?): Boolean {
            return text == null || text.trim().isEmpty()
        }

        @JvmStatic
        fun isNotNullOrEmptyText(text: String?): Boolean {
            return !isTextNullOrEmpty(text)
        }

        /** True when the text is a number, such as a stored weight "72.5". */
        fun isStringNumeric(text: String?): Boolean {
            return text != null && text.trim().toDoubleOrNull() != null
        }
    }
}
