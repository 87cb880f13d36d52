// AndroidX activity result contracts under the names the landing and home screens import them by:
// PermissionRequest = ActivityResultContracts.RequestPermission,
// MultiplePermissionsRequest = ActivityResultContracts.RequestMultiplePermissions.
package contracts

import androidx.activity.result.contract.ActivityResultContracts

typealias PermissionRequest = ActivityResultContracts.RequestPermission
typealias MultiplePermissionsRequest = ActivityResultContracts.RequestMultiplePermissions
