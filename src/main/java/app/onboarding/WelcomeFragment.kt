/*
 * Shows the welcome screen, whose signup and login buttons each navigate to their own screen. The
 * companion flag isSignupFlow, set by OnboardingPagerAdapter, decides whether the title and
 * buttons are explicitly shown. The toolbar is hidden every time the fragment resumes.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brisato.commercial_drivers.android.R
import app.nav.findNavController
import app.nav.hideToolbar
import app.startup.AppFlavor
import app.startup.SecurityInfoReader
import app.ui.util.show

class WelcomeFragment : Fragment() {

    companion object {
        /**
         * Shared by all instances and not kept in arguments or saved state, so it holds whatever
         * value was last assigned.
         */
        var isSignupFlow: Boolean = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_welcome, container, false)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().hideToolbar()
    }

    /**
     * Assigned in onViewCreated; reading them before the view exists throws.
     */
    private lateinit var title: TextView
    private lateinit var signupButton: Button
    private lateinit var loginButton: Button

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = view.findViewById(R.id.welcome_title)
        signupButton = view.findViewById(R.id.signupButton)
        loginButton = view.findViewById(R.id.loginButton)


        signupButton.setOnClickListener {
            // The ISAAC vendor flavor reaches email acquisition through its own onboarding action;
            // every other flavor uses the default one.
            val isIsaacFlavor = SecurityInfoReader.vendorInfo.flavor == AppFlavor.ISAAC


            val actionId = when {
                isIsaacFlavor -> R.id.action_isaaconboarding_to_emailacquisition
                else -> R.id.action_onboarding_to_emailacquisition
            }

            findNavController().navigate(actionId, null, null)
        }



        loginButton.setOnClickListener {
            findNavController().navigate(R.id.action_onboarding_to_login, null, null)
        }

        // Outside the signup flow these views keep whatever visibility the layout gives them.
        if (isSignupFlow) {
            title.show()
            signupButton.show()
            loginButton.show()
        }

    }

}
