// ActivityResultContracts.RequestPermission under the readable name contracts.PermissionRequest (home screen).
package contracts

typealias PermissionRequest = androidx.activity.result.contract.ActivityResultContracts.RequestPermission
