// Stand-in for com.meldelio.CrashReportSender of the Meldelio instrumentation SDK (not served by
// any registry): an ACRA report sender. Reports are only logged.
package com.meldelio;

import android.content.Context;
import android.util.Log;

import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSender;

public class CrashReportSender implements ReportSender {

    @Override
    public void send(Context context, CrashReportData errorContent) {
        Log.i("Meldelio", "crash report not sent (stand-in)");
    }
}
