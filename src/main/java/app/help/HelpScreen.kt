package app.help

import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import ui.theme.AppColors
import ui.theme.DimensionsDefaults
import ui.theme.LocalDimensions
import ui.theme.AppTypography
import app.ui.buttons.Button
import app.ui.buttons.ButtonDark
import app.ui.buttons.DashedStrokeDrawer
import app.ui.buttons.ProgressIndicator
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.Questions

/**
 * Help card with an info block inside a dashed outline, then chat and email buttons side by side,
 * then a full-width call button. Each button only forwards to its callback.
 */
@Composable
fun HelpContactCard(
    modifier: Modifier,
    chatEnabled: Boolean,
    onChatClick: () -> Unit,
    onEmailClick: () -> Unit,
    onCallClick: () -> Unit,
) {
    // The border takes the outlined card's stroke width but is always black.
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = AppColors.white,
        border = BorderStroke(CardDefaults.outlinedCardBorder().width, AppColors.black)
    ) {
        Column(
            modifier = Modifier.padding(LocalDimensions.current.spacingMedium)
        ) {
            // Dashed outline drawn over the info block
            val dashColor = AppColors.tertiary
            val dashShape = MaterialTheme.shapes.extraSmall
            val strokeWidth = 1.dp
            val dashLength = 5.dp
            val dashGap = 5.dp
            // The keys match the constructor arguments, so a new drawer is built only when the
            // theme shape or colour changes. The sizes and cap are constants.
            val dashDrawer = remember(dashShape, strokeWidth, dashLength, dashGap, StrokeCap.Round, dashColor) {
                DashedStrokeDrawer(dashShape, strokeWidth, dashLength, dashGap, StrokeCap.Round, dashColor)
            }
            Box(
                modifier = Modifier.drawWithContent(dashDrawer)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(LocalDimensions.current.spacingMedium),
                    horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingMedium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The description is a fixed identifier shared with the text's test tag, not
                    // readable wording.
                    Icon(
                        painter = painterResource(R.drawable.info_icon),
                        contentDescription = "getHelpInfoText",
                        modifier = Modifier
                            .size(LocalDimensions.current.iconSize)
                            .clip(MaterialTheme.shapes.extraSmall),
                        tint = MaterialTheme.colorScheme.primary
                    )

                    // Resources.getString with a format-args array runs the text through
                    // String.format even when the array is empty, so a literal percent sign in
                    // this HTML resource must be written as %%.
                    val infoHtml = stringResource(R.string.help_contact_info_android, *emptyArray<Any>())
                    // Parsing is keyed on the resource text, so it reruns only when the string
                    // changes, such as after a locale switch.
                    val infoSpanned = remember(infoHtml) {
                        HtmlCompat.fromHtml(infoHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                    // Map the HTML spans onto Compose span styles
                    val cleanedInfoHtml = remember(infoSpanned) {
                        buildAnnotatedString {
                            // toString() drops the spans and keeps the same characters, so span
                            // offsets read from infoSpanned index straight into this text, which
                            // starts at offset 0.
                            append(infoSpanned.toString())
                            // Spans of every type are collected, but only the kinds matched below
                            // are carried over. Links, sizes and other span types lose their
                            // styling and keep only their text.
                            val spans = infoSpanned.getSpans(0, infoSpanned.length, Any::class.java)
                            for (span in spans) {
                                val start = infoSpanned.getSpanStart(span)
                                val end = infoSpanned.getSpanEnd(span)
                                // With no else branch, a StyleSpan of Typeface.NORMAL and any
                                // unlisted span type add no style.
                                when (span) {
                                    is StyleSpan -> when (span.style) {
                                        Typeface.BOLD -> addStyle(
                                            SpanStyle(fontWeight = FontWeight.Bold), start, end
                                        )
                                        Typeface.ITALIC -> addStyle(
                                            SpanStyle(fontStyle = FontStyle.Italic), start, end
                                        )
                                        Typeface.BOLD_ITALIC -> addStyle(
                                            SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                                            start,
                                            end
                                        )
                                    }
                                    is UnderlineSpan -> addStyle(
                                        SpanStyle(textDecoration = TextDecoration.Underline), start, end
                                    )
                                    is ForegroundColorSpan -> addStyle(
                                        SpanStyle(color = Color(span.foregroundColor)), start, end
                                    )
                                }
                            }
                        }
                    }

                    // weight(1f) gives the text whatever width the icon and spacing leave, so long
                    // help text wraps instead of pushing the icon out.
                    Text(
                        text = cleanedInfoHtml,
                        modifier = Modifier
                            .testTag("getHelpInfoText")
                            .semantics { contentDescription = "getHelpInfoText" }
                            .weight(1f),
                        color = AppColors.outline,
                        style = AppTypography().bodySmall
                    )
                }
            }

            Spacer(modifier = Modifier.height(LocalDimensions.current.spacingLarge))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingMedium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the chat button takes chatEnabled. Email and call stay enabled whatever it
                // holds.
                Button(
                    text = stringResource(R.string.chat),
                    onClick = { onChatClick() },
                    modifier = Modifier
                        .testTag("buttonChat")
                        .semantics { contentDescription = "buttonChat" }
                        .weight(1f),
                    backgroundColor = AppColors.black,
                    contentColor = AppColors.secondary,
                    enabled = chatEnabled
                )

                Button(
                    text = stringResource(R.string.email),
                    onClick = { onEmailClick() },
                    modifier = Modifier
                        .testTag("buttonEmail")
                        .semantics { contentDescription = "buttonEmail" }
                        .weight(1f),
                    backgroundColor = AppColors.black,
                    contentColor = AppColors.secondary,
                )
            }

            Spacer(modifier = Modifier.height(LocalDimensions.current.spacingMedium))

            ButtonDark(
                text = stringResource(R.string.call),
                onClick = { onCallClick() },
                modifier = Modifier
                    .testTag("buttonCall")
                    .semantics { contentDescription = "buttonCall" }
                    .fillMaxWidth(),
            )
        }
    }
}

/**
 * One FAQ row. A tap anywhere on the row hands the same Questions instance back to onItemClick.
 */
@Composable
fun FaqQuestion(
    question: Questions,
    onItemClick: (Questions) -> Unit
) {
    Surface(
        onClick = {
            onItemClick(question)
        },
        modifier = Modifier
            .fillMaxWidth(),
        color = AppColors.white
    ) {
        // The divider inset comes from DefaultDimensions, not LocalDimensions, so it does not
        // follow a locally provided dimension set.
        ProgressIndicator(Modifier, PaddingValues(start = DimensionsDefaults.defaultDimensions.spacingMedium), AppColors.black)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = LocalDimensions.current.spacingMedium,
                    vertical = LocalDimensions.current.spacingSmall
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tag and description embed the question id, so each row can be found on its own
            // only while ids are unique in the list.
            Text(
                text = question.question,
                modifier = Modifier
                    .testTag("faqQuestion_${question.id}")
                    .semantics { contentDescription = "faqQuestion_${question.id}" }
                    .weight(1f),
                color = AppColors.outline,
                style = AppTypography().titleSmall
            )
            // The question id is used as the icon description, so screen readers announce the id
            // rather than a word.
            Icon(
                painter = painterResource(R.drawable.expand_icon),
                contentDescription = question.id.toString(),
                modifier = Modifier
                    .size(LocalDimensions.current.iconSize)
                    .clip(MaterialTheme.shapes.extraSmall),
                tint = AppColors.tertiary
            )
        }
    }
}
