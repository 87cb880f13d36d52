// AndroidX navigation-ui under R8-shrunk names: j3.c_2.a = NavigationUI.setupActionBarWithNavController,
// j3.h_2.b = NavigationUI.setupWithNavController(NavigationBarView, NavController).
package j3

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

object c_2 {
    @JvmStatic fun a(activity: AppCompatActivity, navController: NavController) =
        NavigationUI.setupActionBarWithNavController(activity, navController)
}

object h_2 {
    @JvmStatic fun b(view: NavigationBarView, navController: NavController) =
        NavigationUI.setupWithNavController(view, navController)
}
