/*
 * Dialog click handler whose onClick does nothing, so the dialog just closes.
 */
package com.torlavan.app.info

import android.content.DialogInterface

internal object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
