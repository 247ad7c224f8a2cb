/*
 * Shares one Toast across calls so each new message replaces the one already shown.
 */
package unnamed

import android.widget.Toast

object ToastHolder {
    var currentToast: Toast? = null
}
