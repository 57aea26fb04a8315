/*
 * Robolectric tests for FirstActivity's start: the permission request, the title font, folder
 * setup, effect copying, the promotion image and the three buttons that each show a dialog before
 * opening a list screen. JUnit makes a new instance for each test, so every test gets a freshly
 * set-up activity from the field. openThroughDialog holds the shared click, dismiss and intent
 * checks, and waitFor polls results that can arrive after setup returns.
 */
package jalvirio.hotgirl.maker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import jalvirio.hotgirl.maker.gallery.GalleryActivity;
import jalvirio.hotgirl.maker.system.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    /**
     * The store page of this app's own package, which the promotion image and the list item are
     * both expected to open.
     */
    private static final String STORE_PAGE = "market://details?id=jalvirio.hotgirl.maker";
    private final FirstActivity activity = Robolectric.setupActivity(FirstActivity.class);

    @Test
    public void startAsksForThePermissionsAndSetsTheTitleFont() {
        // The permissions must be requested in exactly this order.
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "font/SweetSensations.ttf");
        assertEquals(font, ((TextView) activity.findViewById(R.id.txttitle)).getTypeface());
    }

    @Test
    public void startCreatesTheFoldersAndCopiesTheEffects() throws InterruptedException {
        File effect = new File(Config.effectFolder, "effect2.png");
        assertTrue(waitFor(() -> effect.length() == 82));
        assertTrue(Config.videoFolder.isDirectory());
        // Deleting the copy and then granting write permission checks that the permission result
        // copies the effects again.
        effect.delete(); // as if storage was refused at start
        // The result is sent with request code 1 and only the write permission granted.
        activity.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(waitFor(() -> effect.length() == 82));
    }

    @Test
    public void theCrossPromotionImageShowsAndOpensTheStorePage() throws InterruptedException {
        ImageView image = activity.findViewById(R.id.heli_native);
        // The promotion image is polled because it may be set only after setup.
        assertTrue(waitFor(() -> image.getDrawable() != null));
        image.performClick();
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void createVideoShowsTheAdThenListsThePhotos() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // One image and one text file, so a count of 1 shows that the extension filter dropped the
        // text file.
        new File(pictures, "a.jpg").createNewFile();
        new File(pictures, "notes.txt").createNewFile();
        ListView list = openThroughDialog(R.id.lin_createvid, GalleryActivity.class);
        assertEquals(1, list.getCount());
        assertEquals("a.jpg", list.getItemAtPosition(0));
    }

    @Test
    public void myVideoShowsTheAdThenListsTheVideos() throws Exception {
        Config.videoFolder.mkdirs();
        new File(Config.videoFolder, "a.mp4").createNewFile();
        assertEquals("a.mp4", openThroughDialog(R.id.lin_mywork, MyVideoActivity.class).getItemAtPosition(0));
    }

    @Test
    public void moreThemesShowsTheDialogThenListsThePromotedApps() {
        ListView list = openThroughDialog(R.id.ll_more_themes, AdViewInterstitialActivity.class);
        // Tapping row 0 should start the store page from the opened screen, which is why that
        // screen's shadow is read, not FirstActivity's.
        list.performItemClick(null, 0, 0);
        assertEquals(STORE_PAGE, shadowOf((Activity) list.getContext()).getNextStartedActivity().getDataString());
    }

    // Taps the button and dismisses its dialog; returns the list of the screen opened.
    private ListView openThroughDialog(int button, Class<? extends Activity> screen) {
        activity.findViewById(button).performClick();
        // The screen opens only after the dialog is dismissed, and idling the looper runs the work
        // that dismissal posts.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(activity.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The intent must carry exactly FLAG_ACTIVITY_CLEAR_TOP and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        // Each list screen sets a bare ListView as its content, so it is the first child of
        // android.R.id.content.
        return (ListView) ((ViewGroup) opened.findViewById(android.R.id.content)).getChildAt(0);
    }

    private boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 50 rounds, each sleeping 50 ms of real time and advancing the main looper by 300
        // ms, about 2.5 s real and 15 s looper time in all; the condition is checked once more at
        // the end.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        return condition.getAsBoolean();
    }
}
