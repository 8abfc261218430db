// Stand-in for androidx.viewbinding (the view binding runtime, not served by any registry):
// the interface the generated binding classes in databinding/ implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    /** The root view of the bound layout. */
    View getRoot();
}
