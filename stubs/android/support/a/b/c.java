// Stand-in for the support library's permission check, under the name the app's code calls.
package android.support.a.b;

import android.content.Context;

public class c {

	/**
	 * Whether the app holds the permission, as the framework itself answers it.
	 */
	public static int a(Context context, String permission) {
		return context.checkSelfPermission(permission);
	}
}
