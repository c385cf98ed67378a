/*
 * Lists fonts that are not yet on external storage, each with a remote preview image and a button
 * that queues it for download. Clicks add font names to stack. The first click registers
 * downloadReceiver and calls Download. Download enqueues a DownloadManager request and stores its
 * id, file names and request in fields. When the completion broadcast arrives, the receiver unzips
 * the archive, moves the files into place, pops the queue, and either starts the next font or
 * unregisters itself. Those fields are overwritten on each Download call, so the receiver always
 * works on the most recently enqueued font. Luciliss.activity supplies the receiver registration
 * and the download service.
 */
package com.torretra.nameart.Anthony;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.torretra.nameart.Blailer.Amandynes;
import com.torretra.nameart.Blailer.Juliond;
import com.torretra.nameart.Jennown.Bobbin;
import com.torretra.nameart.R;
import com.torretra.nameart.Rolack.Luciliss;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Joeown extends RecyclerView.Adapter<Joeown.MyViewHolder> {

    /**
     * The constructor stores the caller's list itself, so the removals in getItemCount also change
     * the caller's list.
     */
    ArrayList<String> fonts = new ArrayList<String>();
    Context mContext;
    /**
     * Holds font names, not positions, since getItemCount drops installed fonts and shifts the
     * positions. Duplicates are never added, and index 0 is always the download in progress.
     */
    ArrayList<String> stack;
    DownloadManager.Request request;
    ProgressDialog dialog;
    DownloadManager downloadManager;
    Bobbin appPrefs;
    /**
     * Set by the first click and cleared when the queue empties or a download fails, so that only
     * one download is active at a time.
     */
    boolean currentDownloadingFlag = false;
    long downloadvalue;
    String ZipName = "", FileName = "";
    /**
     * Root of external storage. The archive, the fontBmp folder and the prev folder all sit under
     * path + "/.3DNameMaker4/".
     */
    String path = Environment.getExternalStorageDirectory().toString();

    public Joeown(Context mContext, ArrayList<String> fonts) {
        this.mContext = mContext;
        this.fonts = fonts;
        appPrefs = new Bobbin(mContext);
        stack = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fonts_preview_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            // For a font "Rose001" the preview comes from getDownloadURL() +
            // "Fonts/Rose001/preview.jpg".
            Picasso.with(mContext).load(appPrefs.getDownloadURL() + "Fonts/" + fonts.get(position) + "/preview.jpg").into(holder.fontImage);
            holder.fontName.setText(fonts.get(position));
            // The font name is stored as the tag; its position is looked up when it downloads.
            holder.btnSelect.setTag(fonts.get(position));

            holder.btnSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String font = view.getTag().toString();

                    // Clicking a font that is already queued does nothing to the queue.
                    if (!stack.contains(font)) {
                        stack.add(font);
                    }

                    // While a download is running, a click only adds to the queue. The receiver
                    // starts queued fonts one after another.
                    if (!currentDownloadingFlag) {
                        currentDownloadingFlag = true;
                        // Registered once for the whole queue; the receiver unregisters it when
                        // the queue ends.
                        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                        Luciliss.activity.registerReceiver(downloadReceiver, intentFilter);
                        Download(fonts.indexOf(font));
                    }
                }

            });
        } catch (Exception e) {
            // Any exception while binding shows this toast and replaces the screen with an
            // Amandynes fragment.
            Toast.makeText(mContext, "All Fonts Are downloaded", Toast.LENGTH_LONG).show();
            Luciliss.activity.getSupportFragmentManager().beginTransaction().replace(R.id.RL_main,  new Amandynes(mContext)).commit();
        }

    }

    /**
     * RecyclerView calls this often, and each call checks storage and may shrink fonts.
     */
    @Override
    public int getItemCount() {
        // Drop fonts that are already present on storage
        for (int i = 0; i < fonts.size(); i++) {
            // The folder checked is the one the receiver creates after renaming, named exactly
            // after the font.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.3DNameMaker4/fontBmp/" + fonts.get(i));
            if (file.exists()) {
                fonts.remove(i);
                // Stepping back keeps the element that moved into slot i from being skipped. For
                // [A, B, C] with A installed, A is removed, i goes back to -1, and the next pass
                // checks B at index 0.
                i--;
            }
        }
        return fonts.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView fontName;
        ImageView fontImage;
        Button btnSelect;

        public MyViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            fontImage = (ImageView) itemView.findViewById(R.id.fontImage);
            fontName = (TextView) itemView.findViewById(R.id.fontName);
            btnSelect = (Button) itemView.findViewById(R.id.btnSelect);
        }
    }


    /**
     * Receives ACTION_DOWNLOAD_COMPLETE and looks up only the id in downloadvalue. It unzips into
     * fontBmp, renames the extracted folder, moves preview.jpg to prev/NAME.jpg, then starts the
     * next queued font.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            // Runs for every broadcast, whatever its status, before the next download shows its
            // own dialog.
            dialog.dismiss();
            DownloadManager.Query q = new DownloadManager.Query();
            q.setFilterById(downloadvalue);

            Cursor cursor = downloadManager.query(q);
            // When no row matches the stored id, nothing happens except closing the cursor.
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    try {
                        request.setDescription("Please Wait ...");
                        File file = new File(path + "/.3DNameMaker4/" + ZipName);
                        Juliond.unzip(file, path + "/.3DNameMaker4/fontBmp/");
                        Toast.makeText(mContext, "Fonts is save in librery", Toast.LENGTH_LONG).show();
                        // The archive extracts to a folder named after the font minus its last
                        // three characters. That folder is renamed to the full name, for example
                        // "Rose" to "Rose001", which is the name getItemCount looks for.
                        File PrevfileName = new File(path + "/.3DNameMaker4/fontBmp/" + FileName.substring(0, FileName.length() - 3));
                        File NewfileName = new File(path + "/.3DNameMaker4/fontBmp/" + FileName);
                        PrevfileName.renameTo(NewfileName);
                        File prePrev = new File(path + "/.3DNameMaker4/fontBmp/" + FileName + "/preview.jpg");
                        File newPrev = new File(path + "/.3DNameMaker4/fontBmp/prev/" + FileName + ".jpg");
                        // Creates prev on the first install, so that preview.jpg can be moved out
                        // as prev/Rose001.jpg.
                        newPrev.getParentFile().mkdirs();
                        prePrev.renameTo(newPrev);
                        // The zip is deleted once its contents are in place.
                        boolean flag = file.delete();
                        if (!flag) {
                            request.setDescription("Download Complete");
                        }
                        try {
                            // Continue with the next queued font, if any
                            stack.remove(0);
                            if (stack.size() != 0) {
                                Log.e("Receiver ", " : Continue" + stack.get(0));
                                Download(fonts.indexOf(stack.get(0)));
                            } else {
                                currentDownloadingFlag = false;
                                // Refreshing calls getItemCount again, which drops the fonts just
                                // installed from the list.
                                notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The receiver is unregistered only after the queue is empty.
                            // Otherwise it stays registered for the next font's broadcast.
                            if (stack.size() == 0) {
                                Luciliss.activity.unregisterReceiver(downloadReceiver);
                            } else
                                Log.e("Receiver ", " : Continue");
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        // The broken archive is removed and the queue ends, so a later click
                        // downloads again.
                        new File(path + "/.3DNameMaker4/" + ZipName).delete();
                        stack.clear();
                        currentDownloadingFlag = false;
                        Luciliss.activity.unregisterReceiver(downloadReceiver);

                    }
                } else if (status == DownloadManager.STATUS_FAILED) {
                    // A failed download also ends the whole queue and unregisters the receiver, so
                    // the remaining fonts need new clicks.
                    request.setDescription("Download failed");
                    stack.clear();
                    currentDownloadingFlag = false;
                    Luciliss.activity.unregisterReceiver(downloadReceiver);
                }
            }
            cursor.close();
        }
    };


    /**
     * Each call shows a new dialog and enqueues the font at position.
     */
    private void Download(int position) {
        // The field is replaced on each call, so the receiver dismisses only the latest dialog.
        dialog = new ProgressDialog(mContext);
        dialog.setMessage("Downloading..");
        dialog.setTitle("Please Wait");
        dialog.show();
        File direct = new File(path + "/.3DNameMaker4/");
        if (!direct.exists()) {
            direct.mkdirs();
        }

        downloadManager = (DownloadManager) Luciliss.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The archive is saved as the full font name plus ".zip", which the receiver rebuilds from
        // ZipName.
        ZipName = fonts.get(position) + ".zip";
        FileName = fonts.get(position);

        // The remote file name is the lowercased font name minus its last three characters. For
        // example, "Rose001" is fetched from getDownloadURL() + "Fonts/Rose001/rose.zip".
        Uri downloadUri = Uri.parse(appPrefs.getDownloadURL() + "Fonts/" + fonts.get(position) + "/" + fonts.get(position).toLowerCase().substring(0, fonts.get(position).length() - 3) + ".zip");
        request = new DownloadManager.Request(downloadUri);
        // Allows Wi-Fi or mobile data but not roaming. The notification stays visible after the
        // download completes.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle("Fonts Downloading")
                .setDescription("Something useful. Please Wait.")
                .setDestinationInExternalPublicDir("/.3DNameMaker4/", fonts.get(position) + ".zip");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The returned id is stored so that the receiver can query this download's status.
        downloadvalue = downloadManager.enqueue(request);
    }
}
