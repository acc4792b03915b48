/*
 * Static helpers used from activities: styling the system bars, launching share, more-apps and
 * rate intents built from the URL prefixes in EUGeneralHelper, checking connectivity, showing
 * toasts, hiding the soft keyboard and formatting dates and times. ShareApp and MoreApps store the
 * Activity they are given in the static mContext before launching, while ConformRateDialog keeps
 * its own local copy for its button listeners. Launch failures are caught and printed, so callers
 * get no exception and no result back.
 */
package com.priroto.voicecalldialer.speaktocall.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import com.priroto.voicecalldialer.speaktocall.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EUGeneralClass {

    /**
     * Shared by every caller: the constructor, ShareApp and MoreApps overwrite it, so it holds
     * whichever Activity was passed last.
     */
    private static Activity mContext;
    private static String TAG = "EUGeneralClass: ";

    public EUGeneralClass(Activity ctx) {
        mContext = ctx;
    }

    public static boolean is_online = false;

    public static void BottomNavigationColor(Activity activity) {
        Window window = activity.getWindow();
        window.setNavigationBarColor(activity.getResources().getColor(R.color.bottombarcolor));

        Drawable background = activity.getResources().getDrawable(R.drawable.bg_statusbar);
        // Without this flag the window does not draw the system bar backgrounds, so the
        // transparent status bar set next would not let the background drawable show behind it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);
    }

    public static void ShareApp(Activity activity) {
        try {
            mContext = activity;
            String subject = mContext.getResources().getString(R.string.app_name) + " :";
            // The store details prefix with this app's package name appended gives a link to the
            // app's own listing, sent under the app name line.
            String shareBody = EUGeneralHelper.rate_url + mContext.getPackageName();

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, subject + "\n" + shareBody);
            mContext.startActivity(Intent.createChooser(sharingIntent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void MoreApps(Activity activity) {
        try {
            mContext = activity;
            Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW);
            moreAppsIntent.setData(Uri.parse(EUGeneralHelper.more_url));
            mContext.startActivity(moreAppsIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when there is no active network or its capabilities can't be read, and true
     * when the active network runs over Wi-Fi, cellular, Ethernet or Bluetooth; only the transport
     * kind is tested.
     */
    public static Boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network nw = cm.getActiveNetwork();
        if (nw == null) return false;
        NetworkCapabilities actNw =
                cm.getNetworkCapabilities(nw);
        return actNw != null && (
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        );
    }

    /**
     * The four toast helpers behave the same: each shows the message as a long toast, so the kind
     * in the name does not change how it looks.
     */
    public static void ShowSuccessToast(Context context, String toast_message) {
        Toast.makeText(context, toast_message, Toast.LENGTH_LONG).show();
    }

    public static void ShowInfoToast(Context context, String toast_message) {
        Toast.makeText(context, toast_message, Toast.LENGTH_LONG).show();
    }

    public static void ShowWarningToast(Context context, String toast_message) {
        Toast.makeText(context, toast_message, Toast.LENGTH_LONG).show();
    }

    public static void ShowErrorToast(Context context, String toast_message) {
        Toast.makeText(context, toast_message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the rate dialog without a title bar; either button dismisses it, and the yes button
     * first tries to open this app's store page.
     */
    public static void ConformRateDialog(Activity activity) {

        Activity mContext = activity;
        Dialog conform_dialog;
        conform_dialog = new Dialog(mContext, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);
        Button btn_yes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button dialog_conform_btn_no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse(EUGeneralHelper.rate_url + mContext.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(intent);
                    // Set only when the store page launched without throwing; a failed launch
                    // leaves the flag as it was, and the dialog is dismissed either way.
                    EUGeneralHelper.is_show_open_ad = true;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();

                }
                conform_dialog.dismiss();
            }
        });


        dialog_conform_btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conform_dialog.dismiss();
            }
        });

        conform_dialog.show();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Turns a dd-MM-yyyy string into a long English form with an ordinal day: the date is parsed,
     * formatted as dd MMMM yyyy, EEEE, and the day field is then replaced by the day number with
     * its suffix.
     */
    public static String convertDate(String date) {
        try {
            SimpleDateFormat inputSdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date dateObj = inputSdf.parse(date);
            SimpleDateFormat outputSdf = new SimpleDateFormat("dd MMMM yyyy, EEEE", Locale.ENGLISH);
            String formattedDate = outputSdf.format(dateObj);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateObj);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String daySuffix = getDaySuffix(day);

            // Everything from the first space onward keeps month, year and weekday; the
            // zero-padded day in front is dropped, so a day of 1 reads 1st rather than 01.
            return day + daySuffix + formattedDate.substring(formattedDate.indexOf(" "));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the string can't be parsed or is null, since both throw inside the try;
        // callers must handle a null result.
        return null;
    }

    /**
     * 11, 12 and 13 take th before the last-digit rule applies, so 12 gives th while 22 gives nd
     * and 31 gives st.
     */
    private static String getDaySuffix(int day) {
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * Formats the instant in the device's default time zone on a 12-hour clock with an English AM
     * or PM marker, so a local time of 14:05 reads 02:05 PM.
     */
    public static String convertMillisecondsTo12Hour(long milliseconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        Date date = new Date(milliseconds);
        return sdf.format(date);
    }

}
