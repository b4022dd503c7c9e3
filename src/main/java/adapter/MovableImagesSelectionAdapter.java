package adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import belletia.cardmaker.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import model.MovableImagesSelectionData;

/**
 * Shows small thumbnails read from the app assets and reports which full-size image to use when
 * one is tapped.
 */
public class MovableImagesSelectionAdapter extends
        RecyclerView.Adapter<MovableImagesSelectionAdapter.ViewHolder> {
    private List<MovableImagesSelectionData> items = new ArrayList<MovableImagesSelectionData>();
    private Context ctx;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v, int type, String imgurl);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public MovableImagesSelectionAdapter(Context ctx, List<MovableImagesSelectionData> items) {
        this.ctx = ctx;
        // The caller's list is held directly; nothing here copies it.
        this.items = items;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.image);
        }
    }


    // Create new views (invoked by the layout manager)
    @Override
    public MovableImagesSelectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_background_image, parent, false);
        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final MovableImagesSelectionData data = items.get(position);
        // Kept outside the try so the finally block can close whatever stream was opened.
        InputStream stream = null;

        try {
            // Thumbnails always come from "images/" in the assets, even for items that also carry
            // a server path.
            stream = ctx
                    .getAssets()
                    .open("images/" + data.getStrLocalImage_small());
            // Decoding runs on the main thread for every bind; a stream that does not decode gives
            // a null bitmap, which clears the image.
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            holder.image.setImageBitmap(bitmap);
        } catch (IOException e) {
            // A missing asset clears the image, so the holder shows nothing of its last item.
            holder.image.setImageBitmap(null);
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // An empty small server path marks a local item: type 0 with the big local
                    // asset name, otherwise type 1 with the big server path.
                    if (data.getStrServerImage_small().equalsIgnoreCase("")) {
                        mOnItemClickListener.onItemClick(position, v, 0, data.getStrLocalImage_big());
                    } else {
                        mOnItemClickListener.onItemClick(position, v, 1, data.getStrServerImage_big());
                    }
                }
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return items.size();
    }
}
