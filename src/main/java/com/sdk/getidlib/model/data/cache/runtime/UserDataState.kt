package com.sdk.getidlib.model.data.cache.runtime

/**
 * Stores the user data state during the SDK flow.
 *
 * @property originalFirstName Original first name of the user.
 * @property profileDataFirstName First name of the user from the profile data.
 * @property originalLastName Original last name of the user.
 * @property profileDataLastName Last name of the user from the profile data.
 * @property firstName First name of the user.
 * @property lastName Last name of the user.
 */
class UserDataState {
    var profileDataFirstName: String = ""
    var profileDataLastName: String = ""
    var originalFirstName: String = ""
    var originalLastName: String = ""
    var originalFullName: String = ""

    var firstName: String = ""
    var lastName: String = ""
    var fullName: String = ""

    /**
     * Resets all name fields to empty string.
     */
    fun clean() {
        profileDataFirstName = ""
        profileDataLastName = ""
        originalFirstName = ""
        originalLastName = ""
        originalFullName = ""

        firstName = ""
        lastName = ""
        fullName = ""
    }

    /**
     * Sets the name field with the given name and field name.
     *
     * @param name The name to set.
     * @param fieldName The name of the field to set.
     */
    fun setNameField(name: String, fieldName: String) {
        // Names must match exactly. An unknown field name is ignored, and no error is raised.
        when (fieldName) {
            "profile-first-name" -> profileDataFirstName = name
            "profile-last-name" -> profileDataLastName = name
            "original-first-name" -> originalFirstName = name
            "original-last-name" -> originalLastName = name
            "original-full-name" -> originalFullName = name
            "first-name" -> firstName = name
            "last-name" -> lastName = name
            "full-name" -> fullName = name
            else -> Unit
        }
    }

    /**
     * Returns the full formatted name of the user, by checking different sources of name data.
     * If the first name and last name are available from the user's profile data, they are concatenated and returned.
     * If the original first name and last name are available, they are also concatenated and returned.
     * If only the original full name is available, it is returned.
     * If the first name and last name are available, they are concatenated and returned.
     * If only the full name is available, it is returned.
     * If none of the above conditions are met, an empty string is returned.
     *
     * @return The full formatted name of the user.
     */
    fun getFullFormatedName(): String {
        // The order of these checks sets the priority. A pair counts only when both parts are
        // non-empty. Profile first "X" with an empty last name falls through to the original pair.
        // A lone first name is never returned on its own.
        if (!profileDataFirstName.isNullOrEmpty() && !profileDataLastName.isNullOrEmpty()) {
            return "$profileDataFirstName $profileDataLastName"
        }

        if (!originalFirstName.isNullOrEmpty() && !originalLastName.isNullOrEmpty()) {
            return "$originalFirstName $originalLastName"
        }

        // An original full name wins over the plain first and last pair set later in the order.
        if (!originalFullName.isNullOrEmpty()) {
            return originalFullName
        }

        if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) {
            return "$firstName $lastName"
        }

        if (!fullName.isNullOrEmpty()) {
            return fullName
        }

        // Reached only when every source is empty, as after clean().
        return ""
    }
}
