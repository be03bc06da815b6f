/*
 * Receives incoming SMS broadcasts only while auto-import is on. For each message PDU it pulls out
 * the sender and body text and passes both to SmsProcessingService in a start-service intent.
 * Extracting tracking numbers and the network lookup happen in the service. Any exception while
 * reading the PDUs is logged and ends the handling of the rest.
 */
package com.torlavan.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import com.torlavan.app.util.PreferencesHelper;

public class IncomingSmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // The preference is checked first. With auto-import off, the message is neither parsed nor
        // aborted, and other receivers still get it.
        if (!PreferencesHelper.isUseAutoImport(context)) {
            return;
        }

        if (bundle != null) {
            try {
                Object[] pdus = (Object[]) bundle.get("pdus");
                // Each PDU starts the service on its own, so a message split across several PDUs
                // reaches the service as several partial bodies.
                for (Object pdu : pdus) {
                    String format = bundle.getString("format");
                    SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdu);
                    String senderNum = smsMessage.getDisplayOriginatingAddress();
                    String smsBody = smsMessage.getDisplayMessageBody();

                    Log.i("SmsReceiver", "senderNum: " + senderNum + "; message: " + smsBody);
                    launchIntent(context, smsBody, senderNum);
                    // Aborting only takes effect for an ordered broadcast, where it stops
                    // lower-priority receivers from seeing the message.
                    abortBroadcast();
                }
            } catch (Exception e) {
                Log.e("SmsReceiver", "Exception smsReceiver" + e);
            }
        }
    }

    private void launchIntent(Context context, String body, String sender) {
        Intent intent = new Intent(context, SmsProcessingService.class);
        intent.putExtra("sms_body", body);
        intent.putExtra("sms_from", sender);
        context.startService(intent);
    }
}
