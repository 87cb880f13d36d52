// Compose ui-text's AndroidTextPaint (internal there; a TextPaint) under the readable package name paint.
package paint

typealias StyledTextPaint = android.text.TextPaint
