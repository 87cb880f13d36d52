/*
 * Dialog button handler that closes the dialog whichever button was pressed.
 */
package app.di;

import android.content.DialogInterface;

public final class DismissClickListener
    implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog,int which) {
    dialog.dismiss();
  }
}
