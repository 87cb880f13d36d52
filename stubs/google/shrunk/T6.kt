// Shrunk name of Firebase's RemoteMessage (stand-in in ../firebase.kt).
package T6

typealias L_2 = com.google.firebase.messaging.RemoteMessage
