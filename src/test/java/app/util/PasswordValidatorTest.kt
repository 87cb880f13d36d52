/*
 * Checks PasswordValidator.isValidPassword with one accepted password and six rejected ones. The
 * cases bound the length from both sides: Truck@2024 has 10 characters and passes, while Tr@1 has
 * 4 and Truck@2024Truck@20 has 18. Truck@2024- shows that a hyphen is rejected where '@' is
 * accepted.
 */
package app.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PasswordValidatorTest {

    @Test
    fun acceptsOnlyPasswordsThatMeetEveryRule() {
        assertTrue(PasswordValidator.isValidPassword("Truck@2024"))
        assertFalse(PasswordValidator.isValidPassword("Tr@1"))                // too short
        assertFalse(PasswordValidator.isValidPassword("Truck@2024Truck@20"))  // too long
        assertFalse(PasswordValidator.isValidPassword("Truck @2024"))         // whitespace
        assertFalse(PasswordValidator.isValidPassword("truck@2024"))          // no uppercase
        assertFalse(PasswordValidator.isValidPassword("Truck2024"))           // no listed symbol
        assertFalse(PasswordValidator.isValidPassword("Truck@2024-"))         // unlisted symbol
    }
}
