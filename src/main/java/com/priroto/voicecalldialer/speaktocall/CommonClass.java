package com.priroto.voicecalldialer.speaktocall;

import android.app.Activity;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.priroto.voicecalldialer.speaktocall.databinding.CustomToastContainerBinding;

/**
 * Small static helpers shared by the screens: the toolbar title gradient, the contact name match
 * used by both voice dialers, the coloured toast and hiding the keyboard.
 */
public class CommonClass {

    /**
     * Paints the current text with a left-to-right gradient of the app colours. The gradient is as
     * wide as the text at the time of the call, so the text has to be set first.
     */
    public static void gradientText(TextView textView) {
        // The width in pixels of the text as it is now; past that width CLAMP repeats the end
        // colour.
        float width = textView.getPaint().measureText(textView.getText().toString());
        // The end point is at the text size on the y axis, so the gradient runs diagonally across
        // one line height.
        Shader shader = new LinearGradient(0, 0, width, textView.getTextSize(),
                new int[]{
                        ContextCompat.getColor(textView.getContext(), R.color.colorPrimary),
                        ContextCompat.getColor(textView.getContext(), R.color.bottombarcolor)
                }, null, Shader.TileMode.CLAMP);
        // The shader stays on the paint, so a later text change keeps the old width until this is
        // called again.
        textView.getPaint().setShader(shader);
    }

    /**
     * True when the contact name begins with the spoken text, ignoring case, e.g. "john" matches
     * "John Smith" but "smith" does not. A contact without a name never matches.
     */
    public static boolean nameStartsWith(String name, String spoken) {
        if (name == null) {
            return false;
        }
        // Compares the first spoken.length() characters without case; a spoken text longer than
        // the name gives false, and a null spoken text throws NullPointerException.
        return name.regionMatches(true, 0, spoken, 0, spoken.length());
    }

    /**
     * Shows a short toast with the custom_toast_container view. type: 0 info, 1 success,
     * 2 warning, 3 error; the background drawables carry colorInfo, colorSuccess, colorWarning and
     * colorError.
     */
    public static void toast(Context context, String message, int type) {
        CustomToastContainerBinding binding = CustomToastContainerBinding.inflate(LayoutInflater.from(context));
        binding.text.setText(message);
        // Any type outside 1 to 3 falls to the info style.
        switch (type) {
            case 1:
                binding.getRoot().setBackgroundResource(R.drawable.custom_toast_success_background);
                binding.icon.setImageResource(R.drawable.ic_check_circle_white_24dp);
                break;
            case 2:
                binding.getRoot().setBackgroundResource(R.drawable.custom_toast_warn_background);
                binding.icon.setImageResource(R.drawable.ic_warning_white_24dp);
                break;
            case 3:
                binding.getRoot().setBackgroundResource(R.drawable.custom_toast_error_background);
                binding.icon.setImageResource(R.drawable.ic_error_white_24dp);
                break;
            default:
                binding.getRoot().setBackgroundResource(R.drawable.custom_toast_info_background);
                binding.icon.setImageResource(R.drawable.ic_info_white_24dp);
                break;
        }
        // setView replaces the plain text view of makeText with the custom one, so the message
        // shows with its icon and background.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.show();
    }

    /**
     * Hides the soft keyboard of the focused view; with nothing focused there is no keyboard to
     * hide.
     */
    public static void closeKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
