/*
 * Shows a fixed set of five screenshots as one large picture above a strip of thumbnails, and
 * swaps the large picture whenever the strip's selection changes. The pictures array is the only
 * shared state: the adapter builds the thumbnails from it, and the selection listener reads it
 * with the same position. That shared index is what keeps the large picture matched to the
 * selected thumbnail. The layout must be set first, and the switcher's factory set before its
 * first image.
 */
package com.norvatia.denmark.zombietoyattack;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ViewSwitcher;

/**
 * Photo Gallary for Zombie Toy Attack
 */
public class PhotoGallary extends Activity {
    /**
     * The order here is the strip order, and index 0 is shown first; the adapter and the listener
     * both read this by position, so it must not be empty.
     */
    private final int[] pictures = { R.drawable.screenshot1, R.drawable.screenshot2,
            R.drawable.screenshot3, R.drawable.screenshot4, R.drawable.screenshot5 };

    /**
     *  Initialize Activity
     *  	Large picture in the switcher, strip of all pictures in the gallery
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photogallarylayout);

        //Large picture
        final ImageSwitcher switcher = (ImageSwitcher) findViewById(R.id.switcher);
        // ImageSwitcher builds its two children through this factory and alternates between them
        // on each new image, so the factory has to be in place before setImageResource.
        switcher.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                ImageView imageView = new ImageView(PhotoGallary.this);
                imageView.setScaleType(ScaleType.FIT_CENTER);
                imageView.setLayoutParams(new ImageSwitcher.LayoutParams(
                        LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
                return imageView;
            }
        });
        // Shows the first picture before any selection arrives.
        switcher.setImageResource(pictures[0]);

        //Picture strip
        Gallery gallery = (Gallery) findViewById(R.id.gallery);
        gallery.setAdapter(new BaseAdapter() {
            public int getCount() {
                return pictures.length;
            }

            public Object getItem(int position) {
                return pictures[position];
            }

            public long getItemId(int position) {
                // Positions never change in this fixed list, so the position also serves as the
                // id.
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = new ImageView(PhotoGallary.this);
                imageView.setImageResource(pictures[position]);
                // Each thumbnail is 160 by 120 pixels, and FIT_XY stretches the screenshot to fill
                // it without keeping its aspect ratio.
                imageView.setLayoutParams(new Gallery.LayoutParams(160, 120));
                imageView.setScaleType(ScaleType.FIT_XY);
                return imageView;
            }
        });
        // A tap in the strip selects the picture too, so this shows the one tapped or scrolled to.
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same array as the adapter; for example, selecting
                // thumbnail 2 shows screenshot3.
                switcher.setImageResource(pictures[position]);
            }

            // Clearing the selection leaves the last picture shown.
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
