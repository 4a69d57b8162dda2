// Stand-in for the IDE's runtime log hook that every activity calls. No IDE listens here, so it
// does nothing.
package adrt;

import android.content.Context;

public class ADRTLogCatReader
{
	public static void onContext(Context context, String ide)
	{
	}
}
