/*
 * Lists the names of the .mp4 files in Config.videoFolder, so Config.init must have set that field
 * before this screen opens.
 */
package jalvirio.hotgirl.maker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import jalvirio.hotgirl.maker.system.Config;
import jalvirio.hotgirl.maker.util.FileUtil;

public class MyVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ListView list = new ListView(this);
        // A folder that does not exist yet gives an empty list rather than an error.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                FileUtil.listFileNames(Config.videoFolder, "mp4")));
        setContentView(list);
    }
}
