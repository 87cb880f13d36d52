// AndroidX core's permission check under the name the landing and home screens call it by:
// PermissionCheck.check = ContextCompat.checkSelfPermission.
package permissions

import android.content.Context
import androidx.core.content.ContextCompat

object PermissionCheck {
    @JvmStatic fun check(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
