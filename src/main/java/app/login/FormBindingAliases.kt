package app.login

import app.ui.binding.FormBinding
import com.google.android.material.textfield.TextInputEditText

/** The card number field of the login form (FormBinding's first input, id cardNoInput). */
val FormBinding.cardNoInput: TextInputEditText get() = sellerCode
