/*
 * A test with no assertions that builds FirstActivity and prints the text of every TextView in its
 * window, walking the view tree depth-first in child order.
 */
package jalvirio.hotgirl.maker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start: prints the texts that FirstActivity shows.
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        print(Robolectric.buildActivity(FirstActivity.class).setup().get().getWindow().getDecorView());
    }

    private static void print(View view) {
        // Subclasses of TextView, such as Button, are printed too.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        // The instanceof check ends the recursion at views that are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
