/*
 * Runs a foreground Android service that collects device locations and hands each one to
 * FleetTracker, IntouchLocationStorage or both, as the value read from remoteConfig.d() decides.
 * The static commands pauseTracking, resumeTracking, startTracking and stopTracking are serialized
 * on commandLock and send intents that onStartCommand acts on: pause passes locationCallback to
 * locationClient.l and drops the client, resume builds a new client and registers the callback
 * again. onCreate starts two threads, one that sends and persists stored data and blocks on
 * pauseMonitor while paused, and one that polls Wi-Fi every 5 s for WifiListener. The static
 * paused and gpsEnabled flags are shared by these threads, the notification text and the
 * StateObservable observers.
 */
package zalritro.android.fleet;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.location.i;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.firebase.remoteconfig.f;
import com.google.firebase.remoteconfig.k;
import com.galvivio.sdk.intouch.IntouchLocationStorage;
import com.weldazo.avis.SplashActivity;
import com.weldazo.avis.api.ApiClient;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.util.AppUtils;
import com.weldazo.avis.util.FlagHolder;
import com.weldazo.avis.util.PermissionHelper;

import java.util.Observable;

public class TrackingService extends Service {
   /**
    * Set true by onStartCommand and false by onDestroy; startTracking and stopTracking use it as a
    * second running check beside AppUtils.
    */
   public static boolean serviceRunning = false;

   /**
    * Observers get a notification each time updateGpsState runs, whether or not the GPS value
    * changed.
    */
   private static final StateObservable stateObservable = new StateObservable();

   /**
    * Volatile because the data sync thread reads it outside any lock; resumeTracking clears it and
    * then wakes that thread through pauseMonitor.
    */
   private static volatile boolean paused = false;
   private static final Object pauseMonitor = new Object();

   /**
    * Written by updateGpsState on the main thread and read by runDataSync, which passes it to
    * IntouchLocationStorage.SendData.
    */
   private static volatile boolean gpsEnabled = false;
   private Thread dataSyncThread;
   private Thread wifiPollThread;
   private i locationClient;
   private LocationManager locationManager;
   /**
    * Held by all four static commands so that a check, the intent it sends and the paused update
    * happen as one step.
    */
   private static final Object commandLock = new Object();
   private f remoteConfig;
   /**
    * Registered through locationClient.m in onCreate and in the resume branch; its a method
    * forwards the LocationAvailability value to updateGpsState and its b method routes each
    * location.
    */
   private com.google.android.gms.location.a locationCallback = new com.google.android.gms.location.a() {
      @Override
      public final void a(LocationAvailability locationavailability) {
         TrackingService.this.updateGpsState(locationavailability.j());
         SyncBarrier.await();
      }

      @Override
      public final void b(LocationResult locationResult) {
         Location location;
         if (locationResult == null) {
            return;
         }

         location = locationResult.j();
         // While FlagHolder's flag is off, incoming locations are dropped; the same flag selects
         // the wrong-time texts in updateNotification.
         if (!FlagHolder.getInstance().isEnabled() || location == null) {
           return;
         }

         timber.log.Timber.tag("fleet").d(new StringBuilder("Got location (accuracy ").append(location.getAccuracy()).append(", provider ").append(location.getProvider()).append(")").toString());

         // storageType picks the store: 0 sends the location only to FleetTracker, 1 only to
         // IntouchLocationStorage, and any other value, such as 2, to both.
         Long storageType = remoteConfig.d();
         if(storageType != 1) {
            FleetTracker.getInstance(TrackingService.this).recordLocation(location);
         }
         if(storageType != 0) {
            IntouchLocationStorage.getInstance(TrackingService.this).LocationArrived(location);
         }
      }
   };

   private volatile boolean running = false;

   private String logTag = "TrackingService";

   /**
    * Overrides setChanged only to make it callable from updateGpsState, since
    * java.util.Observable.notifyObservers does nothing unless setChanged was called first.
    */
   private static final class StateObservable extends Observable {
      @Override
      public final void setChanged() {
         super.setChanged();
      }
   }

   /**
    * Rebuilds the foreground notification from the current state and calls startForeground again,
    * so onCreate and each onStartCommand refresh the same notification.
    */
   final void updateNotification() {
      Intent intent;
      PendingIntent pendingintent;
      // Title precedence: paused wins, then FlagHolder's flag decides between the started and the
      // wrong-time title.
      CharSequence title = getText(paused ? R.string.tracking_service_paused :
         (FlagHolder.getInstance().isEnabled()? R.string.tracking_service_started : R.string.tracking_service_wrong_time_title));

      intent = new Intent(this, SplashActivity.class);
      pendingintent = PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

      int txt_id;
      // Text table: paused gives the paused label; flag off gives the wrong-time text; flag on
      // with GPS off gives the GPS warning; otherwise the normal label.
      if (paused) {
         txt_id = R.string.tracking_service_label_paused;
      } else {
         if (FlagHolder.getInstance().isEnabled()) {
            if(TrackingService.isGpsEnabled()){
               txt_id = R.string.tracking_service_label;
            }else{
               txt_id = R.string.gps_off_warning;
            }
         } else {
            txt_id = R.string.tracking_service_wrong_time;
         }
      }
      // The foreground service is not kept without location permission
      if (!PermissionHelper.hasLocationPermissions(this)){
         stopSelf();
         return;
      }
      try {
         NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Avis");
         builder.setSmallIcon(R.mipmap.ic_fefco_logo);
         builder.setContentTitle(title);
         builder.setContentText(getText(txt_id));
         builder.setContentIntent(pendingintent);
         Notification notification = builder.build();
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel on every call is harmless because Android ignores a repeated
            // creation of the same channel id.
            NotificationChannel mChannel = new NotificationChannel("Avis", "Fleet Tracker", NotificationManager.IMPORTANCE_DEFAULT);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
         }
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Id 1 is reused on every call, so later calls replace the notification instead of
            // adding one.
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
         } else {
            startForeground(1, notification);
         }
         return;
      } catch (Exception exception) {
         timber.log.Timber.tag(logTag).w(exception, "Could not start foreground.");
         stopSelf();
      }

   }

   /**
    * Asks locationClient.k() for a single location and routes it with the same storageType rule as
    * locationCallback, without consulting FlagHolder; a SecurityException is only logged.
    */
   private void requestLocation() {
      try {
         locationClient.k().b(new com.google.android.gms.tasks.d<Location>() {
            @Override
            public final void b(com.google.android.gms.tasks.i<Location> task) {
               if (task.p() && task.l() != null) {
                  Location location = task.l();
                  timber.log.Timber.tag("fleet").d(new StringBuilder("Got location (accuracy ").append(location.getAccuracy()).append(", provider ").append(location.getProvider()).append(")").toString());

                  Long storageType = remoteConfig.d();
                  if(storageType != 1) {
                     FleetTracker.getInstance(TrackingService.this).recordLocation(location);
                  }
                  if(storageType != 0) {
                     IntouchLocationStorage.getInstance(TrackingService.this).LocationArrived(location);
                  }
               } else {
                  timber.log.Timber.tag(logTag).w("Failed to get location.");
               }
            }
         });
      } catch (SecurityException securityexception) {
         timber.log.Timber.tag(logTag).d("Lost location permission.%s", securityexception);
      }
   }

   /**
    * Sets paused even when no intent is sent for lack of permission on Android O and later;
    * runDataSync then blocks at its next loop check.
    */
   public static void pauseTracking(Context context) {
      synchronized (commandLock) {
         SyncBarrier.await();
         Intent intent = new Intent(context, TrackingService.class);
         intent.setAction("pause");
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (PermissionHelper.hasLocationPermissions(context)) {
               context.startForegroundService(intent);
            }
         } else {
            context.startService(intent);
         }
         paused = true;

         return;
      }
   }

   /**
    * paused must be false before notifyAll, because the waiting loop in runDataSync re-checks it
    * after waking and would wait again otherwise.
    */
   public static void resumeTracking(Context context) {
      synchronized (commandLock) {
         SyncBarrier.await();
         Intent intent = new Intent(context, TrackingService.class);
         intent.setAction("resume");
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if ((PermissionHelper.hasLocationPermissions(context))) {
               context.startForegroundService(intent);
            }
         } else {
            context.startService(intent);
         }
         paused = false;

         // notifyAll has to run while holding pauseMonitor, or Java throws
         // IllegalMonitorStateException.
         synchronized (pauseMonitor) {
            pauseMonitor.notifyAll();
         }

         return;
      }
   }

   /**
    * Does nothing if either AppUtils or serviceRunning reports the service running; the intent it
    * sends has no action, so onStartCommand takes its default branch.
    */
   public static void startTracking(Context context) {
    synchronized (commandLock) {
      if (AppUtils.isTrackingServiceRunning(context)) {
         return;
      }

      if (serviceRunning) {
        return;
      }

      Intent intent = new Intent(context, TrackingService.class);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         if (PermissionHelper.hasLocationPermissions(context)) {
            context.startForegroundService(intent);
         }
      } else {
         context.startService(intent);
      }

      return;
    }
   }

   /**
    * Only stops the service when both AppUtils and serviceRunning report it running; stopService
    * leads to onDestroy, which ends both threads.
    */
   public static void stopTracking(Context context) {
    synchronized (commandLock) {
      if (!AppUtils.isTrackingServiceRunning(context)) {
         return;
      }

      if (!serviceRunning) {
        return;
      }

      Intent intent = new Intent(context, TrackingService.class);
      context.stopService(intent);

      return;
    }
   }

   /**
    * Observers run on the calling thread, which is the main thread for the callback registered
    * with the main looper.
    */
   protected final void updateGpsState(boolean b) {
      gpsEnabled = b;
      StateObservable observable = stateObservable;
      observable.setChanged();
      observable.notifyObservers();
   }

   public static boolean isGpsEnabled() {
      return gpsEnabled;
   }

   @Override
   public final void onCreate() {
      super.onCreate();

      // PowerManager initialization
      PowerManager.instance.updatePowerState(this, null);

      // FleetTracker initialization
      FleetTracker.getInstance(this).init(this);

      // IntouchLocationStorage initialization
      IntouchLocationStorage.getInstance(this).Initialize(this);

    // remoteConfig is set up through k.a with 5 here, 100 on resume and 20 for other start
    // commands; the default branch of onStartCommand replaces this setting right after onCreate.
    remoteConfig = f.c();
      remoteConfig.h(new k.a().c(5L).b());

      updateNotification();

      this.remoteConfig.b().b(new StartupConfigListener());
    ApiClient.getApiService().getServerTime("http://tracking.example").enqueue(new TimeSyncCallback(this));

    locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);

    // Initialises the location services class before the client is created
    int locationServicesApi = com.google.android.gms.location.b.a;
    locationClient = new i(this);
    // Without fine or coarse permission no callback is registered, and gpsEnabled comes only from
    // LocationManager. The request values 500, 100 and R0 are repeated in the resume branch, so a
    // change here belongs there too.
    if ((ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
         requestLocation();
         i ilocationclient;
         com.google.android.gms.location.LocationRequest locationrequest;
         ilocationclient = locationClient;
         locationrequest = LocationRequest.j();
         locationrequest.Q0(500L);
         locationrequest.P0(100L);
         locationrequest.R0();
         ilocationclient.m(locationrequest, locationCallback, Looper.getMainLooper());
    }
    // Gives gpsEnabled an initial value before any availability callback arrives.
    boolean flag = locationManager.isProviderEnabled("gps");
    SyncBarrier.await();
    updateGpsState(flag);

    dataSyncThread = new Thread(() -> runDataSync(TrackingService.this));
    // Must run here on the main thread and before the Wi-Fi thread starts, since handleWifiState
    // ignores events while the handler is null.
    WifiListener.initHandler();
    wifiPollThread = new Thread(() -> runWifiPolling(TrackingService.this));
    // Set before the threads start, otherwise both loops would exit at their first check.
    running = true;
    dataSyncThread.start();
    wifiPollThread.start();
   }

   /**
    * Each cycle sends and persists IntouchLocationStorage data, sends FleetTracker data, then
    * sleeps; while paused it waits on pauseMonitor until resumeTracking wakes it or running turns
    * false.
    */
   static void runDataSync(TrackingService service) {
      SyncBarrier.await();

      while(service.running) {
         if (paused) {
            synchronized(pauseMonitor) {
               while(paused && service.running) {
                  SyncBarrier.await();

                  try {
                     pauseMonitor.wait();
                  } catch (InterruptedException ignored) {
                  }
               }
            }
         }

         // Needed because onDestroy can end the wait by clearing running, and no data should be
         // sent after that.
         if (!service.running) {
            break;
         }

         IntouchLocationStorage.getInstance(service).SendData(gpsEnabled);
         IntouchLocationStorage.getInstance(service).PersistData(service);
         FleetTracker.getInstance(service).sendData();

         try {
            // The interval is read afresh each cycle, so a new PowerState takes effect on the next
            // sleep; an interrupt from onDestroy cuts the sleep short.
            Thread.sleep(PowerState.current.sendIntervalMs);
         } catch (InterruptedException ignored) {
         }
      }

      SyncBarrier.await();
   }

   /**
    * Every 5 s reports the Wi-Fi connected state to WifiListener; a null NetworkInfo skips that
    * round.
    */
   static void runWifiPolling(TrackingService service) {
      ConnectivityManager connectivityManager = (ConnectivityManager)service.getSystemService(Context.CONNECTIVITY_SERVICE);
      SyncBarrier.await();

      while(service.running) {
         NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
         if (wifiInfo != null) {
            WifiListener.handleWifiState(service, wifiInfo.isConnected());
         }

         try {
            Thread.sleep(5000L);
         } catch (InterruptedException ignored) {
         }
      }

      SyncBarrier.await();
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Clearing this lets startTracking start the service again.
      serviceRunning = false;
      // The client is already gone when tracking was paused
      if (locationClient != null) {
         locationClient.l(locationCallback);
      }
      this.locationClient = null;
      // running is cleared before the interrupts so that threads woken from sleep or wait see it
      // and leave their loops.
      running = false;
      this.dataSyncThread.interrupt();
      this.dataSyncThread = null;
      this.wifiPollThread.interrupt();
      this.wifiPollThread = null;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         // true also removes the notification that updateNotification posted.
         stopForeground(true);
      }
   }

   public TrackingService() {
      super();
   }


   /**
    * Every start refreshes the notification, marks the service running and replaces a finished
    * data sync thread, then handles the intent's action.
    */
   @Override
   public final int onStartCommand(Intent intent, int startType, int startid) {
     updateNotification();
     serviceRunning = true;
     Thread tmp;
     tmp = this.dataSyncThread;
     if (tmp != null) {
        tmp = this.dataSyncThread;
        if (!tmp.isAlive()) {
           // A finished thread cannot be started again, so a new one takes its place.
           this.dataSyncThread = new Thread(() -> runDataSync(TrackingService.this));
           this.dataSyncThread.start();
        }
     }
     if (intent != null) {
        String s;
        s = intent.getAction();
        if ("pause".equals(s)) {
            System.out.println("onStartCommand Called pause");
            SyncBarrier.await();
            i ilocationclient = locationClient;
            if (ilocationclient != null) {
               ilocationclient.l(locationCallback);
            }
            // Clearing the client lets onDestroy skip the callback removal, and the resume branch
            // builds a new one.
            this.locationClient = null;
        } else if ("resume".equals(s)) {
            i ilocationclient;
            com.google.android.gms.location.LocationRequest locationrequest1;
            // A new client is needed because pause dropped the previous one.
            PowerManager.instance.updatePowerState(this, null);
            int locationServicesApi = com.google.android.gms.location.b.a;
            locationClient = new i(this);
            ilocationclient = locationClient;
            locationrequest1 = LocationRequest.j();
            locationrequest1.Q0(500L);
            locationrequest1.P0(100L);
            locationrequest1.R0();
            ilocationclient.m(locationrequest1, locationCallback, Looper.getMainLooper());
            remoteConfig = f.c();
            this.remoteConfig.h((new k.a()).c(100L).b());

            this.remoteConfig.b().b(new ResumeConfigListener());
            requestLocation();
            boolean flag = this.locationManager.isProviderEnabled("gps");
            SyncBarrier.await();
            System.out.println("onStartCommand Called resume");
            updateGpsState(flag);
        }
        else{
              // Reached by a plain startTracking intent, whose action is null, and by any unknown
              // action.
              this.remoteConfig = f.c();
              remoteConfig.h((new k.a()).c(20L).b());

              remoteConfig.b().b(new DefaultConfigListener());

        }
      }
    // START_STICKY lets Android restart the service after killing it and deliver a null intent,
    // which skips the action handling above.
    return Service.START_STICKY;
   }

   public static Observable getStateObservable() {
     return stateObservable;
   }

   public static boolean isPaused() {
        return paused;
     }


   @Override
   public final IBinder onBind(Intent intent) {
      return null;
   }


}
