package com.weldazo.avis.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.c;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.l;
import androidx.work.r;

import com.weldazo.avis.worker.GetAlarmDataWorker;

public class ReadConfigurationServiceChecker extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        WorkManagerImpl.getInstance(context).c("com.weldazo.avis.worker.GET_ALARM_INTENT");
        c.a constraintsBuilder = new c.a();
        constraintsBuilder.b();
            // The builder here is l.a, whereas AlarmHandler uses n.a.
            r workRequest =
                new l.a(GetAlarmDataWorker.class)
                        .a("com.weldazo.avis.worker.GET_ALARM_INTENT")
                        .e(15L)
                        .f(constraintsBuilder.a())
                        .b();
        WorkManagerImpl.getInstance(context).a(workRequest);
    }
}
