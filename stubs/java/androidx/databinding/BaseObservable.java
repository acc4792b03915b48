/*
 * Stand-in for androidx.databinding.BaseObservable (data binding runtime). The app only extends
 * it (ContactViewModel) and never notifies, so it carries nothing.
 */
package androidx.databinding;

public class BaseObservable {
}
