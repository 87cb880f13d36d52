/*
 * Base activity that wires app-wide reactions to the main view model and to connectivity. onCreate
 * starts the model loading, then collects four flows: network status shows or dismisses a
 * connectivity dialog, an invalidated token logs out, a session-expired code shows a dialog, and a
 * required update starts the update check. One flavor also registers a login-status receiver,
 * which onDestroy unregisters. onResume reloads security info, runs the debugger check and
 * refreshes the model when the stored flag is true.
 */
package app.errors

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.Debug
import android.os.Process
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.main.MainViewModel
import app.network.NetworkConnectivityObserver
import app.network.NetworkStatus
import app.profile.compose.ConnectivityAction
import app.profile.compose.ScreenCallbackAction
import apierrors.ErrorCode
import app.startup.AppFlavor
import app.startup.LocalStorage
import app.startup.SecurityInfoReader
import app.startup.UpdateChecker
import app.ui.util.collectFlowInActivity as collectFlow
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.push.AuthStatusBroadcastReceiver
import com.brisato.commercial_drivers.android.service.AuthTokenStatus
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlinx.coroutines.launch

abstract class AppActivity : AppCompatActivity() {
    private val viewModel: MainViewModel by viewModels()
    var fullScreenErrorDialog: InfoDialogFragment? = null
    var authStatusReceiver: AuthStatusBroadcastReceiver? = null

    /**
     * A subclass must assign this before calling super.onCreate, because onCreate collects from it
     * at once and an unset lateinit throws.
     */
    lateinit var networkConnectivityObserver: NetworkConnectivityObserver

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is non-null only when onCreate registered it, so other flavors skip the
        // unregister call.
        authStatusReceiver?.let { unregisterReceiver(it) }

    }


     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.viewModelScope.launch { viewModel.load() }

        collectFlow(networkConnectivityObserver.observe()) { status ->
            when (status) {
                // Only the dialog currently held in fullScreenErrorDialog is dismissed. Each
                // non-Available status creates and shows a new dialog and overwrites the field.
                NetworkStatus.Available -> fullScreenErrorDialog?.dismissAllowingStateLoss()
                else -> {
                    fullScreenErrorDialog = InfoDialogFragment(onAction = { ConnectivityAction(this@AppActivity, 2)() })
                    fullScreenErrorDialog?.show(
                        supportFragmentManager,
                        "FullScreenErrorDialog"
                    )
                }
            }
        }

        collectFlow(viewModel.authTokenStatus) { status ->
            if (status == AuthTokenStatus.INVALIDATED) {
                (application as DriverApplication).logout()
            }
        }

        collectFlow(viewModel.errorCodes) { code ->
            if (code == ErrorCode.SessionExpired) {
                InfoDialogFragment(
                    R.drawable.ic_warning_baseline_24,
                    R.string.msg_session_expired_title,
                    R.string.msg_session_expired,
                    onAction = ScreenCallbackAction(ErrorDismissListener(), 2)
                ).show(supportFragmentManager, "FullScreenErrorDialog")
            }
        }

        collectFlow(viewModel.forceUpdateRequired) { required ->
            if (required == true) {
                // A null forceUpdate config skips the check even when an update is flagged as
                // required.
                SecurityInfoReader.appConfig.forceUpdate?.let {
                    UpdateChecker.checkForUpdate(this@AppActivity, it)
                }
            }
        }

         // Register the login/logout status listener.
         if (SecurityInfoReader.vendorInfo.flavor == AppFlavor.ISAAC) {
             authStatusReceiver = AuthStatusBroadcastReceiver()
             // Exported so that broadcasts with this action sent by other apps can reach the
             // receiver.
             registerReceiver(authStatusReceiver, IntentFilter("com.isaac.onthego.LOGIN_CHANGED"), Context.RECEIVER_EXPORTED)
         }

    }
     override fun onResume() {
        super.onResume()
        // Reloaded on every resume, before debugCheck reads appConfig.
        SecurityInfoReader.loadSecurityInfo(this)
        debugCheck()

        // refresh runs only when the stored value reads true; load has already run from onCreate.
        if (LocalStorage.readStoredValue()) {
            viewModel.viewModelScope.launch { viewModel.refresh() }
        }
    }


    // Kills the process when a debugger is attached or the process is being traced.
    private fun debugCheck() {
        with(SecurityInfoReader) {
            // In test mode nothing is checked. An attached or waiting debugger skips the status
            // scan and goes straight to the kill. Otherwise the process is killed only when
            // TracerPid is non-zero.
            if (!appConfig.isTestMode) {
                if (!Debug.isDebuggerConnected() && !Debug.waitingForDebugger()) {
                    var isPtraced = false
                    try {
                        val br = BufferedReader(
                            InputStreamReader(
                                FileInputStream(
                                    "/proc/self/status"
                                )
                            )
                        )
                        var s: String? = br.readLine()
                        while (s != null) {
                            if (s.contains("TracerPid:")) {
                                // Skips the 10 characters of "TracerPid:" and trims whitespace, so
                                // "TracerPid:\t1234" gives 1234 (traced) and "TracerPid:\t0" gives
                                // 0 (not traced).
                                isPtraced = s.substring(s.indexOf("TracerPid:") + 10).trim { it <= ' ' }.toInt() != 0
                                break
                            }
                            s = br.readLine()
                        }
                        br.close()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    if (!isPtraced) return
                }
                Process.killProcess(Process.myPid())
            }
        }
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
