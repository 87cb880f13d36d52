/*
 * Holds form inputs and per-field error codes, where 0 means no error and any other value is a
 * string resource ID.
 */
package signup

data class SignupFormState(
    val name: String? = null,
    val cardNo: String? = null,
    val pin: String? = null,

    val nameError: Int = 0,
    val cardNoError: Int = 0,
    val pinError: Int = 0,
    val isDataValid: Boolean = (nameError == 0 && cardNoError == 0 && pinError == 0),
)
