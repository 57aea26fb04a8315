/*
 * Lists the jpg, jpeg and png files in the shared Pictures directory as plain names, one row each.
 */
package jalvirio.hotgirl.maker.gallery;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import jalvirio.hotgirl.maker.util.FileUtil;

public class GalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ListView list = new ListView(this);
        // The name is lowercased before matching, so "A.JPG" is listed, while "notes.txt" and
        // "a.jpg.bak" are not.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                FileUtil.listFileNames(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "jpg|jpeg|png")));
        setContentView(list);
    }
}
