// ContextCompat.checkSelfPermission under the readable name permissions.PermissionCheck.check (home screen).
package permissions

import android.content.Context
import androidx.core.content.ContextCompat

object PermissionCheck {
    @JvmStatic fun check(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
