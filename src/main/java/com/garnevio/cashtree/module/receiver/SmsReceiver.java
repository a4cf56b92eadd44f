/*
 * Watches incoming SMS for the verification code this app sent. The message parts are decoded from
 * their PDUs, joined into one body, and searched for the code stored under random_auth_code. On a
 * match, the code is saved as received_auth_code and the seconds value is cleared, leaving the
 * result for other code to read from PrefsStore.
 */
package com.garnevio.cashtree.module.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.socks.library.KLog;
import com.garnevio.cashtree.util.PrefsStore;

public class SmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        KLog.v("Sms onReceive");
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            try {
                Bundle extras = intent.getExtras();

                // pdus holds one byte array per message part, and a long SMS arrives as several
                // parts.
                Object[] rawsmsMessages = (Object[]) extras.get("pdus");
                if (rawsmsMessages != null) {

                    SmsMessage[] smsMessages = new SmsMessage[rawsmsMessages.length];
                    for (int i = 0; i < rawsmsMessages.length; i++) {
                        // Parsing a large PDU may run out of memory
                        try{
                            // A part that fails with OutOfMemoryError leaves a null slot, which
                            // the joining loop skips.
                            smsMessages[i] = SmsMessage.createFromPdu((byte[]) rawsmsMessages[i]);
                        }catch (OutOfMemoryError e){
                            e.printStackTrace();
                        }
                    }
                    StringBuilder smsBody = new StringBuilder();
                    // Parts are appended in arrival order with no separator, so a multipart
                    // message reads as its full text.
                    for (SmsMessage smsMessage : smsMessages) {
                        if (smsMessage != null) {
                            smsBody.append(smsMessage.getMessageBody());
                        }
                    }
                    String sms_origin = smsBody.toString();
                    KLog.v("Message : " + sms_origin);

                    String sentSmsCode = PrefsStore.getString("random_auth_code");
                    KLog.v("broadcast sentSmsCode : " + sentSmsCode);
                    // A substring match is enough: stored code 4821 matches the body "Your code is
                    // 4821.". An empty stored code never matches.
                    if (!TextUtils.isEmpty(sentSmsCode) && sms_origin.contains(sentSmsCode)) {
                        KLog.v("SMS auth code equal! : " + sentSmsCode);
                        PrefsStore.put("received_auth_code", sentSmsCode);

                        // seconds is set to an empty string and then removed, and only when it
                        // held a non-empty value.
                        if (!TextUtils.isEmpty(PrefsStore.getString("seconds"))) {
                            PrefsStore.put("seconds", "");
                            PrefsStore.remove("seconds");
                        }
                    }
                }
            } catch (Exception e) {
                // Any other failure, such as missing extras, is printed and the SMS is ignored.
                e.printStackTrace();
            }
        }

    }
}
