// Compose ui-text's LocaleList and its platform locale (java.util.Locale on Android, formerly wrapped
// as AndroidLocale) under the readable package name intl.
package intl

typealias ComposeLocaleList = androidx.compose.ui.text.intl.LocaleList
typealias AndroidLocale = java.util.Locale
