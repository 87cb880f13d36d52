// Stands for the Play-services measurement flag supplier interface that the shrinker merged into the
// app.nav helpers (DebugLogger, LocaleChecker, ToolbarController, NavControllerLookup, SocketPlatformHelper):
// each implementation reads one flag, either through get() or through setting.
package app.nav

interface SettingProvider {
    fun get(): Any? = setting
    val setting: Any get() = get() ?: false
}
