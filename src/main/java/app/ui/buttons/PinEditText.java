/*
 * Edit text that draws its content as a row of cells: one underline per allowed character, with
 * each character, or a mask character, drawn above its underline. The constructor builds a
 * state-to-color table, then applyAttributes scales dimensions by screen density, fills three
 * colors from the theme, reads maxLength and installs the action-mode and click handlers. onDraw
 * depends on every value set there. Listeners given from outside go into clickListener rather than
 * onto the view, and a click always moves the cursor to the end before forwarding.
 */
package app.ui.buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import com.brisato.commercial_drivers.android.R;

public class PinEditText extends AppCompatEditText {
    public Paint paint;
    /**
     * Stroke widths start in dp and are multiplied by density once in applyAttributes. A second
     * applyAttributes call would scale them again.
     */
    public float activeStrokeWidth = 2.0f;
    public float strokeWidth = 1.0f;
    /**
     * Multiplied by density in applyAttributes. Its sign chooses between the two layouts in
     * onDraw.
     */
    public float cellSpacing = 12.0f;
    /**
     * When non-null, only charAt(0) is read, so it needs at least one character.
     */
    public String maskChar = null;
    /**
     * Cell count, kept as float for layout arithmetic. applyAttributes overwrites it from
     * android:maxLength with 4 as the fallback, so the 6 here never reaches onDraw.
     */
    public float maxLength = 6.0f;
    /**
     * Recomputed on every onDraw from the current width and padding.
     */
    public float cellWidth = 0.0f;
    /**
     * Gap in pixels, after density scaling, between the underline and the text baseline.
     */
    public float baselineOffset = 12.0f;
    /**
     * Colors matched by position to the four state sets built in the constructor. Outside edit
     * mode, applyAttributes overwrites the first three entries with theme colors.
     */
    public final int[] stateColors;
    public final ColorStateList colorStateList;
    /**
     * Listener given to setOnClickListener. EditTextClickListener calls it after moving the
     * cursor.
     */
    public View.OnClickListener clickListener;

    /**
     * stateColors must exist before applyAttributes runs, because that method writes into it.
     */
    public PinEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[][] stateSets = {new int[]{android.R.attr.state_selected}, new int[]{android.R.attr.state_focused}, new int[]{-16842908}, new int[]{android.R.attr.state_activated}};
        this.stateColors = new int[]{-16711936, -16777216, -16777216, -65536};
        this.colorStateList = new ColorStateList(stateSets, this.stateColors);
        applyAttributes(context, attrs);
    }

    /**
     * Returns the text itself, or, when maskChar is set, a string of the same length made of its
     * first character. For example, text 123 with maskChar * gives ***.
     */
    private CharSequence getDisplayChars() {
        String text = getText().toString();
        if (this.maskChar != null) {
            String masked = "";
            for (int i = 0; i < text.length(); i++) {
                masked = masked + String.valueOf(this.maskChar.charAt(0));
            }
            return masked;
        }
        return text;
    }

    /**
     * Called once from the constructor. It converts dp fields to pixels, so, for example,
     * strokeWidth 1 becomes 3 and cellSpacing 12 becomes 36 on a density-3 screen.
     */
    public void applyAttributes(Context context, AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;
        this.strokeWidth *= density;
        this.activeStrokeWidth *= density;
        // A copy of the text paint draws the underlines, so changing its stroke and color leaves
        // the text paint as it was.
        Paint paint = new Paint(getPaint());
        this.paint = paint;
        paint.setStrokeWidth(this.strokeWidth);
        // The theme lookup is skipped in the layout editor, where the hard-coded colors stay.
        if (!isInEditMode()) {
            // Take the underline colors from the theme
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.colorControlActivated, typedValue, true);
            int data = typedValue.data;
            int[] colors = this.stateColors;
            colors[0] = data;
            context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
            colors[1] = typedValue.data;
            context.getTheme().resolveAttribute(R.attr.colorControlHighlight, typedValue, true);
            colors[2] = typedValue.data;
        }
        // Removes the default background so only the drawn underlines show.
        setBackgroundResource(0);
        this.cellSpacing *= density;
        this.baselineOffset *= density;
        this.maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4);
        // super is called because this class overrides both setters to ignore or redirect any
        // later call.
        super.setCustomSelectionActionModeCallback(new NoOpActionModeCallback());
        super.setOnClickListener(new EditTextClickListener(this));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Example: 300 px of content width, 4 cells and 12 px spacing give (300 - 3*12) / 4 = 66
        // px per cell. A negative spacing with the same width gives 300 / 7, about 42.9 px for
        // each cell and each gap.
        float width = (getWidth() - getPaddingRight()) - getPaddingLeft();
        float spacing = this.cellSpacing;
        // A negative spacing makes the gaps as wide as the cells
        if (spacing < 0.0f) {
            this.cellWidth = width / ((this.maxLength * 2.0f) - 1.0f);
        } else {
            float cells = this.maxLength;
            this.cellWidth = (width - ((cells - 1.0f) * spacing)) / cells;
        }
        // paddingLeft is reused below as the running x position of the current cell.
        int paddingLeft = getPaddingLeft();
        // Underlines sit on the bottom padding edge.
        int height = getHeight() - getPaddingBottom();
        CharSequence displayChars = getDisplayChars();
        int length = displayChars.length();
        float[] widths = new float[length];
        getPaint().getTextWidths(getText(), 0, length, widths);
        // One underline per allowed character, with the character drawn above it
        for (int i = 0; i < this.maxLength; i++) {
            // The cell just after the last entered character marks where the next character will
            // go.
            boolean isCursorCell = i == length;
            // Activated takes precedence over focus, and then every cell gets the thick stroke in
            // one fixed color.
            if (isActivated()) {
                this.paint.setStrokeWidth(this.activeStrokeWidth);
                this.paint.setColor(-65536);
            } else if (isFocused()) {
                this.paint.setStrokeWidth(this.activeStrokeWidth);
                this.paint.setColor(this.colorStateList.getColorForState(new int[]{android.R.attr.state_focused}, -16777216));
                // While focused, only the next-entry cell switches to the selected-state color.
                if (isCursorCell) {
                    this.paint.setColor(this.colorStateList.getColorForState(new int[]{android.R.attr.state_selected}, -16777216));
                }
            } else {
                // Without focus or activation, all cells use the thin stroke.
                this.paint.setStrokeWidth(this.strokeWidth);
                this.paint.setColor(this.colorStateList.getColorForState(new int[]{-16842908}, -16777216));
            }
            float left = paddingLeft;
            float bottom = height;
            canvas.drawLine(left, bottom, left + this.cellWidth, bottom, this.paint);
            // Cells beyond the entered text get only an underline.
            if (getText().length() > i) {
                // The character is centred using the first character's measured width and lifted
                // baselineOffset above the underline.
                canvas.drawText(displayChars, i, i + 1, (left + (this.cellWidth / 2.0f)) - (widths[0] / 2.0f), bottom - this.baselineOffset, getPaint());
            }
            float nextSpacing = this.cellSpacing;
            // Advances x by one cell plus one gap, or by two cell widths when spacing is negative.
            // With 66 px cells and 12 px spacing each step is 78 px, and the int cast drops any
            // fraction on every step.
            paddingLeft = nextSpacing < 0.0f ? (int) ((this.cellWidth * 2.0f) + left) : (int) (this.cellWidth + nextSpacing + left);
        }
    }

    /**
     * Left empty so callers cannot replace the NoOpActionModeCallback installed through super.
     */
    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
    }

    /**
     * Stores the listener instead of attaching it, which keeps EditTextClickListener as the view's
     * own click handler.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
