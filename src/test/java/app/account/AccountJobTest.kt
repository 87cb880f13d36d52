/*
 * Drives the account flows end to end under Robolectric: activities are built, their views clicked
 * and typed into, and the main looper is run by hand until a navigation destination, toast, dialog
 * or LiveData value appears. Results are checked in LocalStorage and by logging in directly
 * through a fresh LoginRepositoryImpl against TestBackend, whose SMS outbox supplies the codes.
 * The backend starts once per test class. Every polling helper gives up with an AssertionError
 * after 500 rounds. The last tests call view models directly, with no screens.
 */
package app.account

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.fuel.ComposeTree
import app.profile.ProfileHost
import com.brisato.commercial_drivers.android.HomeActivity
import com.brisato.commercial_drivers.android.LoginActivity
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import host.AndroidKeyStoreStandIn
import host.Device
import host.FirebaseStandIn
import host.IsaacSecurityProvider
import org.robolectric.shadows.ShadowContentResolver
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.TestBackend
import app.result.Result as ApiResult
import app.ui.buttons.ResultState
import app.auth.TokenStore
import app.data.LoginRepositoryImpl
import app.data.SignupRepositoryImpl
import app.data.VendorRepository
import app.di.AppModule
import app.forgotpassword.ForgotPasswordViewModel
import app.forgotpassword.PinValidationHandler
import app.startup.LocalStorage
import app.storage.StorageKeys
import app.ui.password.AuthViewModel
import app.util.DefaultDispatchers
import cardreplacement.CardReplacementViewModel
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.home.HomeFragment
import com.brisato.commercial_drivers.android.ui.profile.replacement.cardReplacement
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import signup.ValidateCardPinCoroutine
import signup.SignupViewModel
import signup.StoreCardPinTokenAction
import signup.launchWithCommonErrorHandlerSelector

/**
 * The account jobs through the screens, against the backend replacement: sign-up with and without a
 * card, forgot password and the tablet's sign-up in LoginActivity from its landing; change password
 * and card replacement from the profile in HomeActivity; then the rules and error paths they rest on.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w400dp-h2000dp")
class AccountJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()
    }

    private val app by lazy { AndroidKeyStoreStandIn.install(); Device.setAndroidId(null); RuntimeEnvironment.getApplication() }
    private val tokens by lazy { TokenStore(app) }
    /**
     * A getter, so each read calls provideApiService again rather than keeping one service in the
     * test.
     */
    private val api get() = AppModule.provideApiService(app)
    /**
     * Each call builds a new repository on the default dispatchers and the shared TokenStore.
     */
    private fun loginRepository() = LoginRepositoryImpl(app, api, DefaultDispatchers(), tokens)
    private fun userRepository() = SignupRepositoryImpl(app, api, DefaultDispatchers(), tokens)

    /**
     * Only errorPaths calls this; it wipes the stored preferences and then sets a known device id.
     */
    private fun setUp() {
        app                                         // the app started: its storage
        // commit writes synchronously, so the clear is finished before the device id is set on the
        // next line.
        LocalStorage.prefs!!.edit().clear().commit()
        LocalStorage.set(StorageKeys.deviceId, "device-account")
    }

    /** Runs the main looper until [data] holds a value, then clears it for the next step. */
    private fun <T> await(data: LiveData<T>): T {
        // Up to 500 rounds of idling the main looper with a 10 ms pause each, about 5 s of real
        // time plus idling.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Clearing the value matters when the same LiveData is awaited twice: forgot.errors is
            // awaited at two points in errorPaths, and without the reset the second await would
            // return the first value at once. The cast throws if the LiveData is not mutable.
            data.value?.let { @Suppress("UNCHECKED_CAST") (data as MutableLiveData<T?>).value = null; return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    /**
     * Checks a password against the backend directly, bypassing the screens; runBlocking waits for
     * the suspend call.
     */
    private fun loginResult(card: String, password: String) = runBlocking { loginRepository().login(card, password) }

    /** LoginActivity as the app starts it, on its landing screen. */
    private fun landing(): LoginActivity {
        app
        // setup runs the activity through create, start and resume; the idle then runs work the
        // landing posted.
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * The cast throws if R.id.fragment holds no NavHostFragment.
     */
    private fun LoginActivity.navController() = (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController
    private fun LoginActivity.at(destination: Int) = until { navController().currentDestination?.id == destination }

    /** Runs the main looper, its clock too (the screens post delayed steps), until [done]. */
    private fun until(done: () -> Boolean) {
        // Each round advances the looper clock by 50 ms and runs what falls due, so 500 rounds
        // cover about 25 s of posted delays before timing out.
        repeat(500) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); if (done()) return; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    /**
     * Clicks the view with this id on the screen that is shown now, found through view below.
     */
    private fun LoginActivity.tap(id: Int) = view<View>(id).performClick()

    /** The view [id] of the screen LoginActivity shows now. */
    private fun <V : View> LoginActivity.view(id: Int): V = (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id)

    /** Types into the field [id], which the screen shows (a user types into no hidden field). */
    private fun LoginActivity.type(id: Int, text: String) = view<EditText>(id).also { assertTrue(it.isShown) }.setText(text)

    /** The HomeActivity start among the activities started since (the landing asks for permissions first). */
    private fun startedHome() = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == HomeActivity::class.java.name }

    /** The greeting on the home screen of the HomeActivity [intent] starts. */
    private fun greeting(intent: Intent) = (Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as HomeFragment).greeting.text.toString()

    @Test
    fun signUpWithACardThroughTheScreensOpensHomeSignedIn() {
        // Card, phone and password must satisfy the backend's and the screens' rules; the same
        // card is then used for the direct login check at the end.
        val card = "707138005678901"; val phone = "6135550177"; val password = "Rig@Road2024"
        val login = landing()
        login.tap(R.id.signupButton); login.at(R.id.signupForkFragment)
        login.tap(R.id.signup_button_fork); login.at(R.id.signupFragment)
        login.type(R.id.name_input, "Sam Driver"); login.type(R.id.card_input, card); login.type(R.id.pin_input, "5678")
        login.tap(R.id.button); login.at(R.id.signupPhoneFragment)
        // Advancing the clock a full second gives any delayed navigation from the card step time
        // to run before the check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)      // the card step's result does not move the phone screen on
        assertEquals(R.id.signupPhoneFragment, login.navController().currentDestination?.id)
        login.type(R.id.sellerCode, phone); login.tap(R.id.button); login.at(R.id.signupSMSFragment)
        // The code is taken (its toast); back before the screen moves on 2 s later: the phone screen stays.
        login.type(R.id.edit_sms_code, TestBackend.smsCode(phone)); login.tap(R.id.button)
        val taken = "Signup Successful, logging in.."
        // Polls up to 500 times without failing; the assertion on the next line catches a toast
        // that never came.
        repeat(500) { if (ShadowToast.getTextOfLatestToast() != taken) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(taken, ShadowToast.getTextOfLatestToast())
        // Back is pressed while the 2 s delayed step is still pending.
        login.onBackPressedDispatcher.onBackPressed(); login.at(R.id.signupPhoneFragment)
        // Three seconds is past the 2 s delay, so the posted move would have run by now.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(R.id.signupPhoneFragment, login.navController().currentDestination?.id)
        // Tapping the phone screen's button again returns to the SMS screen; smsCode keeps the
        // last code in the outbox, so the newest one is typed.
        login.tap(R.id.button); login.at(R.id.signupSMSFragment)
        login.type(R.id.edit_sms_code, TestBackend.smsCode(phone)); login.tap(R.id.button)
        login.at(R.id.signupPasswordFragment)                                   // via the progress screen
        login.type(R.id.newPasswordInput, password); login.type(R.id.confirmPasswordInput, password); login.tap(R.id.button)
        login.at(R.id.signupSuccessFragment)
        login.tap(R.id.btnSuccess)
        // nextStartedActivity removes the intent from the queue, so the intent is read only once
        // and kept in home.
        val home = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertTrue(login.isFinishing)
        // The sign-up-complete flag is read from the preferences with false as the default when it
        // is absent.
        assertTrue(LocalStorage.preferences!!.getBoolean(StorageKeys.SIGNUP_COMPLETE.name, false))
        assertEquals(card, LocalStorage.get(StorageKeys.cardNumber))
        assertTrue(greeting(home).endsWith(" Sam Driver"))                     // greeted by the name signed up with
        // The chosen password works for a plain login after sign-up.
        assertTrue(loginResult(card, password) is ApiResult.Success<*>)
    }

    @Test
    fun signUpWithoutACardShowsTheInfoAndItsLinkThenBack() {
        val login = landing()
        login.tap(R.id.signupButton); login.at(R.id.signupForkFragment)
        login.tap(R.id.signup_nocard_button); login.at(R.id.signupNoCardFragment)
        // Looked up through the activity, which finds the view of the current screen.
        val info = login.findViewById<TextView>(R.id.no_card_info)
        assertTrue(info.text.contains("SuperPass"))
        (info.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(info) }
        // The link's click starts an ACTION_VIEW intent whose data must be the exact fleet-card
        // URL asserted next.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.fuel-vendor.example/en/business/fleet-card", opened.dataString)
        // The no-card screen's button leads back to the landing destination.
        login.tap(R.id.button_signup_nocard); login.at(R.id.landingFragment)
    }

    @Test
    fun forgotPasswordThroughTheScreensThenLogInWithTheNewOne() {
        // The PIN is checked against the card on the backend, and the phone must be the one on
        // file, or no code is sent (see errorPaths).
        val card = "707138002345678"; val phone = "9055550102"; val password = "Newer#Pass24"
        val login = landing()
        login.tap(R.id.loginButton); login.at(R.id.loginFragment)
        login.tap(R.id.footer); login.at(R.id.forgotPasswordFragment)           // "forgot password"
        login.type(R.id.card_no_et, card); login.type(R.id.pin_et, "2345"); login.tap(R.id.button)
        login.at(R.id.forgotPasswordPhoneFragment)
        // The phone number goes into the field with id inputCurrentPassword on this screen.
        login.type(R.id.inputCurrentPassword, phone); login.tap(R.id.button); login.at(R.id.forgotPasswordSMSFragment)
        login.type(R.id.edit_sms_code, TestBackend.smsCode(phone)); login.tap(R.id.button); login.at(R.id.forgotPasswordNewPasswordFragment)
        login.type(R.id.newPasswordInput, password); login.type(R.id.confirmPasswordInput, password); login.tap(R.id.button)
        login.at(R.id.forgotPasswordSuccessFragment)
        login.tap(R.id.continueButton); login.at(R.id.loginFragment)
        login.type(R.id.cardNoInput, card); login.type(R.id.passwordInput, password); login.tap(R.id.button)
        login.at(R.id.loginSMSFragment)                                          // the new password is taken
        // Another password for the same card is not accepted after the reset.
        assertFalse(loginResult(card, "Diesel#2024") is ApiResult.Success<*>)
    }

    /** Profile → Change password: [wrong] is refused, [current] taken, [new] set; Continue signs in again. */
    private fun changePassword(h: ProfileHost, wrong: String, current: String, new: String) {
        // Looks views up in whatever fragment ProfileHost currently shows, so it follows each
        // navigation.
        fun <V : View> view(id: Int): V = h.fragment.requireView().findViewById(id)
        fun at(destination: Int) = h.until { h.shows(destination) }
        // The profile row is clicked by the tag it carries.
        h.click("change_password"); at(R.id.changePasswordFragment)
        // After the wrong password the screen must stay put; only the helper text changes.
        view<EditText>(R.id.input).setText(wrong); view<View>(R.id.button).performClick(); h.idle()
        // The error text is compared with the string resource, not a literal.
        assertEquals(app.getString(R.string.error_current_password), view<TextInputLayout>(R.id.inputLayout).helperText.toString())
        view<EditText>(R.id.input).setText(current); view<View>(R.id.button).performClick(); at(R.id.changePasswordNewPasswordFragment)
        view<EditText>(R.id.newPasswordInput).setText(new); view<EditText>(R.id.confirmPasswordInput).setText(new)
        view<View>(R.id.button).performClick(); at(R.id.changePasswordSuccessFragment)
        view<View>(R.id.button).performClick()
        // Continue on the success screen finishes the profile host's activity.
        assertTrue(h.activity.isFinishing)
    }

    @Test
    fun changePasswordThroughTheProfileTwiceSigningInBetween() {
        // The $ in the password is escaped so Kotlin does not read it as a template.
        val card = "707138003456789"; val old = "Haul!Road24"; val password = "Fresh\$Haul99"; val phone = "5145550103"
        val h = ProfileHost(card, old, phone)
        LocalStorage.set(StorageKeys.password, old)                             // as the login screen keeps it
        changePassword(h, "Wrong!Pass1", old, password)
        // The next started activity is the LoginActivity the change-password flow launches.
        val started = shadowOf(app).nextStartedActivity                         // sign in again, with the new password
        assertEquals(LoginActivity::class.java.name, started.component?.className)
        // The activity is built from the started intent, so it sees the same extras the app
        // passed.
        val login = Robolectric.buildActivity(LoginActivity::class.java, started).setup().get()
        login.tap(R.id.loginButton); login.at(R.id.loginFragment)                // the session ended: the landing, then login
        login.type(R.id.cardNoInput, card); login.type(R.id.passwordInput, password); login.tap(R.id.button)
        login.at(R.id.loginSMSFragment)
        // Login needs the SMS code even with the right password; smsCode reads the latest code for
        // the phone.
        login.type(R.id.edit_sms_code, TestBackend.smsCode(phone)); login.tap(R.id.button)
        // startedHome drains started activities until it meets a HomeActivity intent, skipping the
        // permission requests the landing starts first.
        until { startedHome() != null }
        changePassword(ProfileHost(card, password, phone), old, password, "Rig@2025x")   // the old one is refused now
        // The second change took effect: the third password logs in, the second does not.
        assertTrue(loginResult(card, "Rig@2025x") is ApiResult.Success<*>)
        assertFalse(loginResult(card, password) is ApiResult.Success<*>)
    }

    @Test
    fun tabletSignUpRegistersThenItsPushSignsIn() {
        IsaacSecurityProvider.rows = listOf(mapOf("username" to "driver", "password" to "x", "driverno" to "D-200",
            "is_active" to "true", "server_name" to "isaac", "serial" to "SN-200", "vehicleno" to "V-200"))
        // Registering the provider under its authority makes the app's content resolver queries
        // return the rows above.
        ShadowContentResolver.registerProviderInternal(IsaacSecurityProvider.AUTHORITY, IsaacSecurityProvider())
        val login = landing()
        login.tap(R.id.signupButton); login.at(R.id.signupFragment)              // the tablet's sign-up form: card and PIN
        // The tablet form hides the name field, so only card and PIN are typed.
        assertFalse(login.view<View>(R.id.name_input).isShown)
        login.type(R.id.card_input, "707138001234567"); login.type(R.id.pin_input, "1234"); login.tap(R.id.button)
        until { FirebaseStandIn.deliverPending(app) == 1 }                       // TABLET_SIGNUP for this tablet
        // Reaching success needs the pushed message, not just the card and PIN request.
        login.at(R.id.signupSuccessFragment)                                      // authenticated
        login.tap(R.id.btnSuccess)
        // The greeting ends with the tablet row's username, not with a typed name.
        assertTrue(greeting(shadowOf(app).nextStartedActivity).endsWith(" driver"))   // the tablet's user
        assertEquals("707138001234567", LocalStorage.get(StorageKeys.cardNumber))
        // Opening the landing again with the stored sign-up finishes it and starts home at once.
        val again = landing()                                                     // the app opened again: home
        assertTrue(again.isFinishing && startedHome() != null)
    }

    @Test
    fun cardReplacementReplacesTheStoredCard() {
        // A 14-digit card number, which the card field rules in signupFieldRules accept.
        val h = ProfileHost("70713800456789", "Route*2024", "6045550104")
        h.click("replace_card"); h.at(R.id.cardReplacementFragment)
        // Destructures the first two editable nodes, card number then code in tree order; it
        // throws if fewer than two exist.
        val (number, code) = h.screen.nodes.filter { SemanticsActions.SetText in it.config }
        // SetText is invoked through semantics as a user typing would, since the screen is
        // Compose.
        number.config[SemanticsActions.SetText].action!!(AnnotatedString("707138006789012"))
        code.config[SemanticsActions.SetText].action!!(AnnotatedString("6789"))
        // Idling lets the state from both fields settle before the submit.
        h.idle()
        // The SUBMIT text node itself may not be clickable, so the walk climbs parents to the
        // first node with an OnClick action.
        generateSequence(h.screen.nodes.first { ComposeTree.textOf(it) == "SUBMIT" }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        var dialog: DialogFragment? = null                    // CardReplacementErrorDialog: "card replaced"
        // Polls until the dialog fragment with that tag exists and has created its view.
        h.until { dialog = h.activity.supportFragmentManager.findFragmentByTag("FullScreenError") as DialogFragment?; dialog?.view != null }
        assertEquals(app.getString(R.string.card_replaced_title), dialog!!.requireView().findViewById<TextView>(R.id.error_title).text.toString())
        dialog!!.requireView().findViewById<Button>(R.id.button).performClick()
        // The dialog's button leads to this destination after the replacement.
        h.at(R.id.privacyESplash)
        // The new card number replaced the stored one, and the password carries over to it.
        assertEquals("707138006789012", LocalStorage.get(StorageKeys.cardNumber))
        assertTrue(loginResult("707138006789012", "Route*2024") is ApiResult.Success<*>)
    }

    @Test
    fun signupFieldRules() {
        // Builds the view model directly; the validators set error LiveData synchronously.
        val vm = SignupViewModel(userRepository(), VendorRepository(app, api, DefaultDispatchers(), tokens), tokens)
        // Each pair is an input and its expected string resource, with 0 meaning no error.
        for ((name, error) in listOf("" to R.string.validation_message_name_missing, "Sam2" to R.string.validation_message_name_invalid_chars,
            "S" to R.string.validation_message_name_invalid_format, "Sam Lee" to 0)) {
            // The input is the assertion message, so a failure names the value that broke.
            vm.validateName(name); assertEquals(name, error, vm.nameErrorView.value)
        }
        // 13 digits are rejected; both 14 and 15 digits are accepted.
        for ((card, error) in listOf("" to R.string.validation_message_card_missing, "1234567890123" to R.string.validation_message_card_invalid_format,
            "12345678901234" to 0, "123456789012345" to 0)) {
            vm.validateCard(card); assertEquals(card, error, vm.cardErrorView.value)
        }
        // A three-digit PIN is rejected, four digits accepted.
        for ((pin, error) in listOf("" to R.string.validation_message_pin_missing, "123" to R.string.validation_message_pin_invalid_format, "1234" to 0)) {
            vm.validatePin(pin); assertEquals(pin, error, vm.pinErrorView.value)
        }
        // A dashed seven-digit number is rejected, ten plain digits accepted.
        for ((phone, error) in listOf("" to R.string.validation_message_phone_missing, "555-1234" to R.string.validation_message_phone_invalid_format,
            "6135550100" to 0)) {
            vm.validatePhone(phone); assertEquals(phone, error, vm.phoneErrorView.value)
        }
    }

    @Test
    fun newPasswordRules() {
        val auth = AuthViewModel(loginRepository(), userRepository())
        // Lengths: "Sh0rt!a" has 7 characters and "Toolongpassword1!x" 18, both rejected, while
        // the 10-character "Good@Pass1" passes; the rest each lack one character class or use a
        // tilde or space.
        for (bad in listOf("Sh0rt!a", "Toolongpassword1!x", "No digits!", "nouppercase1!", "NOLOWERCASE1!", "NoSymbol123", "Bad~Symbol1!", "With Space1!"))
            assertFalse(bad, auth.validatePasswords(bad, bad))
        // A valid password is still refused when the confirmation differs.
        assertFalse(auth.validatePasswords("Good@Pass1", "Good@Pass2"))
        assertTrue(auth.validatePasswords("Good@Pass1", "Good@Pass1"))
        assertFalse(auth.validatePasswords("", ""))
        // Empty input also sets newPasswordError, to the resource the code uses.
        assertEquals(ResultState.Error(R.string.email_hint), auth.newPasswordError.value)
    }

    @Test
    fun cardReplacementRules() {
        val vm = CardReplacementViewModel(userRepository())
        // A 13-digit number and a 2-digit PIN both fail validation as they are set.
        vm.setCardNumber("1234567890123"); vm.setPin("12")
        assertEquals(ResultState.Error(R.string.error_invalid_number), vm.cardNumberValidate.value)
        assertEquals(ResultState.Error(R.string.error_invalid_zip_code), vm.codeValidate.value)
        vm.cardReplacement()                                   // nothing is sent; both fields show an error
        // The submit attempt turns both validations into field errors.
        assertEquals(components.FieldError.Resource(R.string.checkout_input_card_length_error_title), vm.cardNumberError.value)
        assertEquals(components.FieldError.Resource(R.string.new_referral_invalid_pin_error_status), vm.pinError.value)
        // Loading stays false because no request was sent.
        assertFalse(vm.loadingState.value)
        vm.setPin("123456")                                    // longer input is not taken
        assertEquals("12", vm.code.value)
    }

    @Test
    fun errorPaths() {
        // Clears storage and sets the device id before these direct calls.
        setUp()
        // A wrong PIN on the forgot-password card screen is the inline "invalid login" error.
        val forgot = ForgotPasswordViewModel(loginRepository(), userRepository())
        // FuelFieldTypePin is listed as inline-only and mapped to error_invalid_login, so a wrong
        // PIN lands in errors as that resource.
        forgot.launchWithCommonErrorHandlerSelector(forgot.viewModelScope, { forgot.userRepository.checkPin("707138001234567", "9999") },
            forgot.pinCheckResult, listOf(apierrors.ErrorCode.FuelFieldTypePin), mapOf(apierrors.ErrorCode.FuelFieldTypePin to R.string.error_invalid_login),
            PinValidationHandler(forgot, "707138001234567"))
        // await clears errors after reading it, ready for the later await on the same LiveData.
        assertEquals(R.string.error_invalid_login, await(forgot.errors))
        // No result is published for an inline-only error.
        assertEquals(null, forgot.results.value)
        // A sign-up failure whose body is a proxy's HTML page, not JSON: the generic error.
        assertEquals(apierrors.ErrorCode.GenericError, userRepository().errorGen(502, "<html><body>Bad Gateway</body></html>").errorCode)
        // Sign-up with a card that already has an account: a silent state and the server's message as a dialog.
        val signup = SignupViewModel(userRepository(), VendorRepository(app, api, DefaultDispatchers(), tokens), tokens)
        // Null lists become empty ones in launchWithCommonErrorHandlerSelector, so the
        // account-exists error is not inline.
        signup.launchWithCommonErrorHandlerSelector(signup.viewModelScope, ValidateCardPinCoroutine(signup, "707138001234567", "1234"),
            signup.sendState, null, null, StoreCardPinTokenAction(signup, "Alex", "707138001234567"))
        // -1 is the state that failure leaves in sendStateView.
        assertEquals(-1, await(signup.sendStateView))
        assertTrue(signup.results.value!!.message == "Account exists")
        // The token stays null because the handler runs only on a Success result.
        assertEquals(null, signup.cardPinToken)
        // A phone that is not the one on file for the card: no code is sent.
        forgot.launchWithCommonErrorHandlerSelector(forgot.viewModelScope, { forgot.userRepository.checkPin("707138001234567", "1234") },
            forgot.pinCheckResult, null, null, PinValidationHandler(forgot, "707138001234567"))
        // The correct PIN leaves 0 in errors, read through the second await.
        assertEquals(0, await(forgot.errors))
        // A phone number that differs from the one on file makes sendOtp fail.
        forgot.setPhone("6135550000"); forgot.sendOtp(false)
        assertEquals(-1, await(forgot.sendCodeResult))
        // The backend's message for the mismatch reaches results.
        assertTrue(forgot.results.value!!.message == "Phone number mismatch")
    }
}
