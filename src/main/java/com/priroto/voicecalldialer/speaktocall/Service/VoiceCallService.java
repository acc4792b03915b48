/*
 * Runs as a foreground service that keeps a floating overlay on screen above other apps. onCreate
 * prepares the notification channel, the preference objects and the window manager. Each
 * onStartCommand posts the ongoing foreground notification and adds the overlay only once.
 * Dragging the overlay's first view moves the whole window, and tapping it shows or hides a second
 * panel. That panel's three buttons record in MyPref that the launch came from the floating
 * service, then open the voice dialer, the contact list or the dial pad activity. onDestroy
 * removes the overlay.
 */
package com.priroto.voicecalldialer.speaktocall.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationCompat;

import com.priroto.voicecalldialer.speaktocall.MySharedPreference;
import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.Utils.MyPref;
import com.priroto.voicecalldialer.speaktocall.activity.ContactListActivity;
import com.priroto.voicecalldialer.speaktocall.activity.DialpadActivity;
import com.priroto.voicecalldialer.speaktocall.activity.VoiceCallDialerActivity;

public class VoiceCallService extends Service {
    WindowManager windowManager;
    View callView;
    WindowManager.LayoutParams layoutParams;
    /**
     * Must match between createNotificationChannel and the builder in notification, or on Android
     * 8 and later the foreground notification has no channel.
     */
    String CHANNEL_ID = "Voice call channel 1";
    private GestureDetector gestureDetector;
    RelativeLayout rlView2,rlSpeakToDial2,rlContactList2,rlDialer2;
    MySharedPreference mySharedPreference;

    MyPref myPref;

    @Override
    public void onCreate() {
        super.onCreate();
       // The channel is created first because notification, called from onStartCommand, builds
       // against it.
       createNotificationChannel();
        mySharedPreference = MySharedPreference.getPreferences(getApplicationContext());
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        myPref = new MyPref(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // startForeground runs first on every start, as the platform requires soon after a
        // foreground start, and the overlay is added after it.
        notification();

        speakerView();

        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again with a null intent, which this method never reads.
        return START_STICKY;
    }

    public void speakerView() {

        // Repeated start commands reach this point; the guard keeps a second overlay from being
        // added on top of the first.
        if (callView != null && callView.getParent() != null) {
            return; // If the view is already added, don't add it again
        }

        // Inflated with no parent because the window manager becomes its parent in addView.
        callView = LayoutInflater.from(this).inflate(R.layout.layout_service_mainview, null);

        layoutParams = new WindowManager.LayoutParams();
        // Android 8 and later accept only TYPE_APPLICATION_OVERLAY for app overlays; both types
        // need the draw-over-other-apps permission, and addView fails without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // Not focusable lets keyboard input keep going to the app underneath, and not touch modal
        // passes touches outside the overlay's bounds to the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;


        windowManager.addView(callView, layoutParams);
        // Listeners are attached only after inflation, since they look up children of callView.
        clickEvents();
    }

    private void clickEvents(){
        // initFind must run before clickView2, which sets listeners on the fields that initFind
        // fills.
        initFind();
        clickView1();
        clickView2();
    }


    private void clickView1() {

        // Initialize the GestureDetector for Layout 1
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());

        // Only view1 acts as the handle: it both drags the window and toggles rlView2.
        callView.findViewById(R.id.view1).setOnTouchListener(new View.OnTouchListener() {
            // The drag start state lives in the listener object, so it carries over from the DOWN
            // event to the MOVE events of one gesture.
            private int initialX, initialY;
            private float initialTouchX, initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event goes to the detector first. It returns true only on the UP of a tap
                // that did not move past touch slop, so a tap toggles the panel and a drag falls
                // through to the switch below.
                if (gestureDetector.onTouchEvent(event)) {
                    // Toggle visibility of Layout 2
                    if (rlView2.getVisibility() == View.VISIBLE) {
                        rlView2.setVisibility(View.GONE);
                    } else if (rlView2.getVisibility() == View.GONE) {
                        rlView2.setVisibility(View.VISIBLE);
                    }
                    return true; // Consume the event
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Record initial position relative to the screen
                        initialX = layoutParams.x;
                        initialY = layoutParams.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        // Returning true on DOWN is what lets this listener receive the MOVE and
                        // UP events that follow.
                        return true;

                    case MotionEvent.ACTION_UP:
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        // Update layout position relative to the initial touch position
                        layoutParams.x = initialX + (int) (event.getRawX() - initialTouchX);
                        layoutParams.y = initialY + (int) (event.getRawY() - initialTouchY);

                        // Update layout manager
                        windowManager.updateViewLayout(callView, layoutParams);
                        return true;
                }
                // Other actions, such as CANCEL, are not consumed.
                return false;
            }
        });
    }



    private void clickView2() {



        // Each of the three buttons follows the same steps for a different activity: it clears the
        // ad flag, records in MyPref that the launch came from the floating service, then starts
        // the activity.
        rlSpeakToDial2.setOnClickListener(view -> {

            EUGeneralHelper.is_show_open_ad =false;
                        myPref.setPref(MyPref.FROM, MyPref.FROM_SERVICE);
                        myPref.setPref(MyPref.FROM_FLOATING, true);
                        Intent intent = new Intent(this, VoiceCallDialerActivity.class);
                        // A service has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to
                        // start an activity from it; CLEAR_TOP drops any activities above an
                        // existing instance.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

        });


        rlContactList2.setOnClickListener(view -> {

EUGeneralHelper.is_show_open_ad =false;
            myPref.setPref(MyPref.FROM, MyPref.FROM_SERVICE);
            myPref.setPref(MyPref.FROM_FLOATING, true);
            Intent i = new Intent(this, ContactListActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);

        });


        rlDialer2.setOnClickListener(view -> {

EUGeneralHelper.is_show_open_ad =false;
            myPref.setPref(MyPref.FROM, MyPref.FROM_SERVICE);
            myPref.setPref(MyPref.FROM_FLOATING, true);
            Intent i = new Intent(this, DialpadActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);

        });

    }

    private void initFind() {
        rlView2 = callView.findViewById(R.id.rlView2);
        rlSpeakToDial2 = callView.findViewById(R.id.rlSpeakToDial2);
        rlContactList2 = callView.findViewById(R.id.rlContactList2);
        rlDialer2 = callView.findViewById(R.id.rlDialer2);
    }


    /**
     * Reporting a single tap up as handled is what makes onTouchEvent return true for taps.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }

    public void notification()  {

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Voice call service")
                .setContentText("Voice call service is running.")
                .setSmallIcon(R.drawable.mic_icn)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();

        // Check if the device is running Android 14 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14 and above, specify the foreground service type as FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            int serviceType = ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE;
            // Android 14 and later require a declared service type when going foreground; both
            // paths use id 6001, so the one notification is updated and not duplicated.
            startForeground(6001, notification, serviceType); // Use a non-zero value as an ID
        } else {
            // For older versions, don't specify the foreground service type
            startForeground(6001, notification); // Use a non-zero value as an ID
        }

    }


    /**
     * The channel is created with importance HIGH while the builder asks for low priority; on
     * Android 8 and later the channel's importance is what applies.
     */
    private void createNotificationChannel() {
        // Check if the device is running Android 8.0 (Oreo) and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Define the notification channel properties
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,                            // Channel ID
                    "Foreground Service Channel",          // Channel Name
                    NotificationManager.IMPORTANCE_HIGH    // Importance level (HIGH, DEFAULT, etc.)
            );

            // Get the notification manager and create the channel
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no component can bind; the service is only ever started.
        return null;
    }

    //Handling onDestroy so the service stops and the view removed as well
    @Override
    public void onDestroy() {
        super.onDestroy();
        removeCallView();
    }

    private void removeCallView(){
        if(callView != null){
            // Removing the view when the service stops keeps the overlay window from outliving the
            // service.
            windowManager.removeView(callView);
        }
    }
}
