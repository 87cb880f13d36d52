/*
 * Click handler that PinEditText installs on itself. It moves the cursor to the end of the text,
 * then forwards the click to the listener PinEditText recorded in clickListener, if one was set.
 */
package app.ui.buttons;

import android.view.View;

public final class EditTextClickListener implements View.OnClickListener {
    public final PinEditText editText;

    public EditTextClickListener(PinEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // Keep the cursor at the end of the entered text
        this.editText.setSelection(this.editText.getText().length());
        View.OnClickListener onClickListener = this.editText.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
    }
}
