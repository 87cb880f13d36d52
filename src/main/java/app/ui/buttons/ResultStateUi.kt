package app.ui.buttons

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Shows the content's value as the status text below a field. */
@Composable
fun ResultState.Content.content() {
    Text(text = value.toString(), color = MaterialTheme.colorScheme.primary)
}
