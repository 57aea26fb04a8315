/*
 * Creates the app's folders, copies the bundled effect assets into one of them, and lists files by
 * extension. The first two read Config, so Config.init must run first, and createVideoFolders must
 * run before copyVideoEffect so the copy has a target folder.
 */
package jalvirio.hotgirl.maker.util;

import android.content.res.AssetManager;

import jalvirio.hotgirl.maker.system.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class FileUtil {

    public static void createVideoFolders() {
        // mkdirs also creates the parent app folder, and a folder that already exists is left as
        // it is.
        Config.videoFolder.mkdirs();
        Config.effectFolder.mkdirs();
    }

    public static void copyVideoEffect() {
        AssetManager assets = Config.context.getAssets();
        try {
            // Every asset under "effect" is copied under the same name, so an existing file is
            // overwritten.
            for (String name : assets.list("effect")) {
                try (InputStream in = assets.open("effect/" + name);
                     OutputStream out = new FileOutputStream(new File(Config.effectFolder, name))) {
                    byte[] buffer = new byte[8192];
                    // Copies in chunks of up to 8192 bytes until read returns -1 at the end of the
                    // asset.
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            // The first failure stops the whole loop, so files copied before it stay and the later
            // ones are skipped.
            e.printStackTrace();
        }
    }

    // The folder's files with one of the extensions, as in "jpg|png".
    public static ArrayList<String> listFileNames(File folder, String extensions) {
        ArrayList<String> names = new ArrayList<>();
        String[] files = folder.list();
        // list gives null for a missing folder or a plain file, and this check turns that into an
        // empty list.
        for (int i = 0; files != null && i < files.length; i++) {
            // The extensions become a regex alternation that must match the whole name; "jpg|png"
            // builds ".*\.(jpg|png)". Because only the name is lowercased, the extensions must be
            // given in lower case.
            if (files[i].toLowerCase().matches(".*\\.(" + extensions + ")")) {
                names.add(files[i]);
            }
        }
        return names;
    }
}
