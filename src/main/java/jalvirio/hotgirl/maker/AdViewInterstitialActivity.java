/*
 * Shows the packages of promoted apps as a plain list and opens the one that is tapped. onCreate
 * makes a bare ListView the content and registers the activity as both its click listener and the
 * HeliInitAd listener, then requests ads for this app's package. onInterAdLoaded fills the list,
 * and onItemClick hands the tapped package to AdClickNative on the same HeliInitAd. The list stays
 * empty until onInterAdLoaded runs.
 */
package jalvirio.hotgirl.maker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.heliinteradlib.HeliInitAd;
import com.example.heliinteradlib.InterItems;

import java.util.ArrayList;

// More themes: the promoted apps; tapping one opens its store page.
public class AdViewInterstitialActivity extends AppCompatActivity implements HeliInitAd.HeliInterAdListener, AdapterView.OnItemClickListener {

    private ListView list;
    private HeliInitAd hAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        list.setOnItemClickListener(this);
        setContentView(list);
        hAd = new HeliInitAd(this);
        // The listener has to be set before HeliLoadAd, because loaded items come back only
        // through it.
        hAd.setHeliInterAdListener(this);
        hAd.HeliLoadAd(this, getPackageName());
    }

    @Override
    public void onInterAdReady(String msg) {
    }

    /**
     * An error leaves the list without an adapter, so the screen stays blank.
     */
    @Override
    public void onInterAdError(String msg) {
    }

    @Override
    public void onInterAdLoaded(ArrayList<InterItems> getInterData) {
        ArrayList<String> packages = new ArrayList<>();
        for (InterItems item : getInterData) {
            packages.add(item.getBanner_package());
        }
        // The adapter holds plain package strings, which is why onItemClick can cast its item back
        // to String.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, packages));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        hAd.AdClickNative((String) parent.getItemAtPosition(position));
    }
}
