/*
 * Exercises the string extensions the forms validate with, checking the exact ValidationResult
 * each returns for empty, malformed, too short and too long input, and the limit helper
 * exceedsLimit.
 */
package com.raltalor.android.common.presentation.extensions

import com.raltalor.android.length.Any
import com.raltalor.android.length.Empty
import com.raltalor.android.length.Hidden
import com.raltalor.android.length.None
import com.raltalor.android.length.Range
import com.raltalor.android.length.Required
import com.raltalor.android.length.ValidationFail
import com.raltalor.android.length.ValidationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The form rules the sign-in, registration, reset and contact forms validate their fields with. */
@RunWith(RobolectricTestRunner::class)
class ValidationExtensionsTest {

    /**
     * Unwraps a failing result to the bounds of its Range error, so length cases are checked by
     * their bounds alone; any other result fails the cast.
     */
    private fun range(result: ValidationResult) = ((result as ValidationFail).validationError as Range).let { it.min to it.max }

    @Test
    fun emailAndUsernameRules() {
        assertEquals(Empty, "".validateEmail())
        assertEquals(ValidationFail(Required, true), "".validateEmail(allowEmpty = false, sendErrorEvent = true))
        assertEquals(None, "ann@example.com".validateEmail())
        assertEquals(ValidationFail(Hidden), "ann@".validateEmail())
        // The pattern is checked before the length.
        assertEquals(0 to 200, range(("a".repeat(195) + "@example.com").validateEmail()))
        assertEquals(None, "ann_1.b".validateUsernameOrEmail())
        assertEquals(ValidationFail(Hidden), "ann@x".validateUsernameOrEmail())

        assertEquals(None, "ann_1.b".validateUserName())
        assertEquals(ValidationFail(Hidden), "ann b".validateUserName())
        // 33 characters, one over the maximum of 32.
        assertEquals(0 to 32, range("a".repeat(33).validateUserName()))
    }

    @Test
    fun passwordAndLimitRules() {
        // "short" has 5 characters, under the minimum of 8; 66 characters fails the same Range(8,
        // 65) on the other side.
        assertEquals(8 to 65, range("short".validatePassword()))
        assertEquals(None, "eight888".validatePassword())
        assertEquals(8 to 65, range("x".repeat(66).validatePassword()))
        // Matching is case-sensitive: one capital letter fails with the Any error.
        assertEquals(ValidationFail(Any), "Secret1".passwordsMatch("secret1"))
        assertEquals(None, "secret1".passwordsMatch("secret1"))
        // With these arguments, 500 and 0 exceed the limit, while 499 and 479 stay within it.
        assertTrue(exceedsLimit(500, 0))
        assertFalse(exceedsLimit(499, 479))
    }
}
