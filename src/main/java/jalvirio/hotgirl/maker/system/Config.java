/*
 * Holds app-wide static state: the application context and the video and effect folders under a
 * shared app folder on external storage. Every field is null until init runs, so init must come
 * before any use.
 */
package jalvirio.hotgirl.maker.system;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class Config {

    public static Context context;
    public static File videoFolder;
    public static File effectFolder;

    public static void init(Context c) {
        // The application context is kept so that this static field never holds on to an activity.
        context = c.getApplicationContext();
        File appFolder = new File(Environment.getExternalStorageDirectory(), "ChristmasVideoMaker");
        videoFolder = new File(appFolder, "video");
        effectFolder = new File(appFolder, "effect");
    }
}
