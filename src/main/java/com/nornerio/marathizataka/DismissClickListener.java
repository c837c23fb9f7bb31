/*
 * Dialog button listener that only dismisses its dialog; the single shared instance holds no
 * state, so any dialog may reuse it.
 */
package com.nornerio.marathizataka;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
