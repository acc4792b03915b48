/*
 * Stand-in for androidx.databinding.ObservableArrayList (data binding runtime). The app uses it
 * only as an ArrayList (ContactViewModel) and registers no callbacks.
 */
package androidx.databinding;

import java.util.ArrayList;

public class ObservableArrayList<T> extends ArrayList<T> {
}
