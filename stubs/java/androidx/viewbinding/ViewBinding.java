/*
 * Stand-in for androidx.viewbinding.ViewBinding (view binding runtime), with only what the
 * app's generated binding classes use.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
