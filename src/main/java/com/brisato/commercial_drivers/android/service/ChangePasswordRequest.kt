/*
 * Request body for a password change: the card number, the current password and the new password.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("cardNumber")
    val cardNumber: String,

    @SerializedName("password")
    val password: String,

    @SerializedName("newPassword")
    val newPassword: String
    )
