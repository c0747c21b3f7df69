// Stand-in for the IDE's log hook: in the IDE, onContext forwards the app's log to the IDE named
// by the package. No IDE runs here, so it forwards nothing.
package adrt;

import android.content.Context;

public final class ADRTLogCatReader {

	private ADRTLogCatReader() {
	}

	public static void onContext(Context context, String idePackage) {
	}
}
