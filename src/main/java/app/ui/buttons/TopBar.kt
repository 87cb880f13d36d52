/*
 * Drives the top app bar by hand through an explicit Composer. Each public function opens a
 * restart group with a fixed key and runs a composable body cast to a (Composer, Int) function. It
 * then closes the group and registers a restart block holding its own arguments, so the call can
 * be replayed later. TitledActionButton supplies Title as ActionButton's title content, and
 * ActionButton draws the private Bar, which wraps the Material3 TopAppBar.
 */
package app.ui.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.theme.LocalDimensions
import bridge.castLambda

/**
 * The top bar of the lazy screens, for hand-driven callers: Title (the title over an optional
 * subtitle), ActionButton (the bar: a clickable title, the back button, the actions, raised while
 * [enabled], i.e. while the list is scrolled) and TitledActionButton (ActionButton with a Title).
 * Each call restarts through its restart block (TitleRestart, ActionButtonRestart,
 * TitledActionButtonRestart).
 */
@Suppress("UNCHECKED_CAST")
object TopBar {

    @JvmStatic
    fun Title(title: String, subtitle: String?, composer: Composer, changed: Int) {
        // The fixed key must stay the same on every run and differ from the other groups here, or
        // the composer will not match this group with its earlier content.
        val c = composer.startRestartGroup(-1167425372)
        // Typed as @Composable so it can hold composable calls, then cast and called directly on c
        // with flags 1.
        val body: @Composable () -> Unit = {
            Column {
                Text(text = title, style = MaterialTheme.typography.titleMedium)
                // A null subtitle leaves the column with only the title line.
                if (subtitle != null) {
                    Text(text = subtitle, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        (body as (Composer, Int) -> Unit)(c, 1)
        // The restart block gets the original changed, not the 1 used above; endRestartGroup
        // returns null when no restart is needed, and then nothing is registered.
        c.endRestartGroup()?.updateScope(TitleRestart(changed, title, subtitle))
    }

    @JvmStatic
    fun ActionButton(
        onClick: () -> Unit,
        enabled: Boolean,
        modifier: Modifier,
        color: Long,
        trailingAction: () -> Unit,
        content: (Composer, Int) -> Unit,
        icon: ((RowScope, Composer, Int) -> Unit)?,
        composer: Composer,
        changed: Int
    ) {
        // A distinct fixed key for this group.
        val c = composer.startRestartGroup(1349253405)
        // The color arrives as a packed long and becomes a Color again here; the icon lambda is
        // cast to a nullable RowScope slot, so null stays null.
        val body: @Composable () -> Unit = {
            Bar(onClick, enabled, modifier, Color(color.toULong()), trailingAction,
                content as @Composable () -> Unit, castLambda<(@Composable RowScope.() -> Unit)?>(icon))
        }
        (body as (Composer, Int) -> Unit)(c, 1)
        c.endRestartGroup()?.updateScope(
            ActionButtonRestart(onClick, enabled, modifier, color, trailingAction, content, icon, changed)
        )
    }

    @JvmStatic
    fun TitledActionButton(
        title: String,
        onClick: () -> Unit,
        enabled: Boolean,
        modifier: Modifier?,
        subtitle: String?,
        color: Long,
        trailingAction: () -> Unit,
        content: ((RowScope, Composer, Int) -> Unit)?,
        composer: Composer,
        changed: Int
    ) {
        // A distinct fixed key for this group.
        val c = composer.startRestartGroup(-1805415247)
        // A null modifier becomes the empty Modifier, and that same value goes into the restart
        // block, so a replay never passes null.
        val barModifier = modifier ?: Modifier
        // The title slot ignores its incoming flags and calls Title with 0, so Title opens its own
        // group nested inside ActionButton's.
        val titleContent: (Composer, Int) -> Unit = { titleComposer, _ -> Title(title, subtitle, titleComposer, 0) }
        // Passes 0 rather than changed, so ActionButton receives no change flags from this caller.
        ActionButton(onClick, enabled, barModifier, color, trailingAction, titleContent, content, c, 0)
        c.endRestartGroup()?.updateScope(
            TitledActionButtonRestart(title, onClick, enabled, barModifier, subtitle, color, trailingAction, content, changed)
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Bar(
        onClick: () -> Unit,
        raised: Boolean,
        modifier: Modifier,
        color: Color,
        onBack: () -> Unit,
        title: @Composable () -> Unit,
        actions: (@Composable RowScope.() -> Unit)?
    ) {
        // When not raised the elevation is 0.dp, so the shadow below the bar disappears.
        val elevation = if (raised) LocalDimensions.current.defaultElevation else 0.dp
        // The whole title column is clickable; a null actions slot becomes an empty lambda.
        TopAppBar(
            title = { Column(Modifier.clickable(onClick = onClick)) { title() } },
            modifier = modifier.shadow(elevation),
            navigationIcon = { BackIconButton(onBack)(currentComposer, 0) },
            actions = actions ?: {},
            colors = TopAppBarDefaults.topAppBarColors(containerColor = color)
        )
    }
}
