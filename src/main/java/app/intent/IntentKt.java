/*
 * Stores the serial number as a long extra under "user_serial_number".
 */
package app.intent;

import android.content.Intent;

public final class IntentKt {
   public static final void setUserSerialNumber(Intent intent, long userSerialNumber) {
      intent.putExtra("user_serial_number", userSerialNumber);
   }
}
