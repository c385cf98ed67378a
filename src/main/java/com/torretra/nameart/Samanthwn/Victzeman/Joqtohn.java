/*
 * Shows Dicknnan items as square image tiles with a name caption, and displays at most 12 items.
 * Each tile's image is loaded by Picasso from a URL. The URL joins the stored download base,
 * Laurompson.Names, the theme name and the image name, with spaces turned into %20, and ends in
 * ".jpg".
 */
package com.torretra.nameart.Samanthwn.Victzeman;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.torretra.nameart.Jennown.Bobbin;
import com.torretra.nameart.R;
import com.torretra.nameart.Saltyine.Laurompson;
import com.torretra.nameart.Steelrim.Dicknnan;

import java.util.ArrayList;

public class Joqtohn extends ArrayAdapter<Dicknnan>
{
    private int layoutResourceId;
    private Context mContext;
    ArrayList<Dicknnan> filesModelsArrayList;
    Bobbin appPrefs ;

    Activity activity;


    int DisplayWidth;

    public Joqtohn(Context mContext, int layoutResourceId,
                   ArrayList<Dicknnan> filesModelsArrayList)

    {

        super(mContext, layoutResourceId, filesModelsArrayList);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.filesModelsArrayList = filesModelsArrayList;
        appPrefs=new Bobbin(mContext);
        // The context must be an Activity; any other Context fails this cast at construction.
        activity = (Activity) mContext;
        Display display = activity.getWindowManager().getDefaultDisplay();
        // Screen width is read once here and used to size every tile.
        DisplayWidth = display.getWidth();


    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        View row = convertView;
        ViewHolder holder = null;

        // Inflates a new row only when there is no recycled view; a recycled row reuses its cached
        // ViewHolder instead of calling findViewById again.
        if (row == null)
        {

            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) row.findViewById(R.id.grid_item_image);
            holder.imgname = (TextView) row.findViewById(R.id.imgname);


            row.setTag(holder);

        } else
        {
            holder = (ViewHolder) row.getTag();
        }



            holder.imgname.setText(filesModelsArrayList.get(position).getImageName());




            // Each tile is a third of the screen width square: a 1080-pixel-wide screen gives 360
            // by 360 tiles.
            holder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(DisplayWidth/3,DisplayWidth/3));

            // Only spaces are encoded. Theme "Love Art" with image "Rose 2" loads base + Names +
            // "Love%20Art/Rose%202.jpg".
            Picasso.with(mContext)
                    .load(appPrefs.getDownloadURL()+
                            Laurompson.Names+filesModelsArrayList.get(position).getThemeName().replaceAll(" ","%20")+"/"+
                            filesModelsArrayList.get(position).getImageName().replaceAll(" ","%20")+".jpg")

                    .into(holder.imageView);
        return row;
    }

    @Override
    public int getCount() {
        // Caps the count at 12: a list of 20 shows 12 items, a list of 5 shows all 5, and items
        // past index 11 are never shown.
        return (filesModelsArrayList.size() <= 12 ? filesModelsArrayList.size() : 12);
    }

    static class ViewHolder
    {
        ImageView imageView;
        TextView imgname;

    }

}
