/*
 * Shows a capped list of other apps, given as Alafair items, in a RecyclerView. Each item is a
 * square icon with its name below. The icon image is loaded with Picasso from Johkin.PreviewURL
 * plus the item's icon path. Tapping either the icon or the name passes the item's package name to
 * Johkin.getApp.
 */
package com.torretra.nameart.Anthony;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.torretra.nameart.Budklig.Eriolling.Alafair;
import com.torretra.nameart.Budklig.Eriolling.Johkin;
import com.torretra.nameart.R;

import java.util.ArrayList;

public class Blughge extends RecyclerView.Adapter<Blughge.MyViewHolder> {

    ArrayList<Alafair> horizontalList;
    Context context;
    int DisplayWidth;
    Activity activity;

    public Blughge(ArrayList<Alafair> horizontalList, Context context) {
        this.horizontalList = horizontalList;
        this.context = context;
        // The context must be an Activity, or this cast throws inside the constructor.
        activity=((Activity) this.context);
        Display display = activity.getWindowManager().getDefaultDisplay();
        // The width is read once here, so later rotations or resizes do not change the icon size.
        DisplayWidth = display.getWidth();

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageview);
            textView = (TextView) view.findViewById(R.id.text_vertival_image);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.more_app_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try

        {
            // Each icon is a fifth of the screen width on both sides. For example, a width of 1080
            // gives a 216×216 px square.
            LinearLayout.LayoutParams LLParams = new LinearLayout.LayoutParams(DisplayWidth / 5, DisplayWidth / 5);
            holder.imageView.setLayoutParams(LLParams);

            // The blink animation restarts every time a row is bound, including when a recycled
            // row is bound again.
            Animation blink = AnimationUtils.loadAnimation(context, R.anim.blink_animation);
            holder.imageView.startAnimation(blink);

            Picasso.with(context).load(Johkin.PreviewURL + horizontalList.get(position).getIcon()).into(holder.imageView);
            holder.textView.setText(horizontalList.get(position).getAppName());

            // Both listeners capture the position from this bind and launch the same package.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Johkin.getApp(context, horizontalList.get(position).getPackageName());
                }
            });
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Johkin.getApp(context, horizontalList.get(position).getPackageName());
                }
            });
        } catch (Exception E) {
            E.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // Shows at most ten items: a list of 25 shows its first 10, and a list of 4 shows all 4.
        return (horizontalList.size() < 10) ? horizontalList.size() : 10;
    }
}
