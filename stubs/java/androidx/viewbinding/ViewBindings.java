// Stand-in for androidx.viewbinding (the view binding runtime, not served by any registry):
// the child lookup the generated binding classes in databinding/ call from bind(View).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Returns the first descendant of rootView (the root itself excluded) whose id is id, or null.
     * The caller's variable type decides the cast, so a view of another type throws
     * ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
