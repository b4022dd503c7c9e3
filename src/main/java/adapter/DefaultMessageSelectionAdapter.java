package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import belletia.cardmaker.R;

import java.util.ArrayList;
import java.util.List;

import model.DefaultMessageSelectionData;

/**
 * Lists one row per message source; a row whose name matches "Load Messages from Server" gets the
 * server icon, all others the local icon.
 */
public class DefaultMessageSelectionAdapter extends
        RecyclerView.Adapter<DefaultMessageSelectionAdapter.ViewHolder> {
    Context ctx;
    private List<DefaultMessageSelectionData> items = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v, int type, String msg);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public DefaultMessageSelectionAdapter(Context ctx, List<DefaultMessageSelectionData> items) {
        this.ctx = ctx;
        // The caller's list is kept, not copied, so later changes to it show here only after the
        // adapter is notified.
        this.items = items;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSocityName;
        LinearLayout lyt_parent;
        ImageView imgGridImage;

        public ViewHolder(View v) {
            super(v);
            txtSocityName = (TextView) v.findViewById(R.id.txtSocityName);
            lyt_parent = (LinearLayout) v.findViewById(R.id.lyt_parent);
            imgGridImage = (ImageView) v.findViewById(R.id.imgGridImage);
        }
    }


    // Create new views (invoked by the layout manager)
    @Override
    public DefaultMessageSelectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                  int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_default_message, parent, false);
        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder vItem, final int position) {
        final DefaultMessageSelectionData m = items.get(position);

        // Matching ignores case but needs the exact words; a null name would throw here before any
        // text is set.
        if (m.getName().equalsIgnoreCase("Load Messages from Server")) {
            vItem.imgGridImage.setImageResource(R.drawable.img_load_server);
            vItem.txtSocityName.setText(m.getName());
        } else {
            vItem.txtSocityName.setText(m.getName());
            vItem.imgGridImage.setImageResource(R.drawable.img_local_data);
        }
        // A new listener is set on every bind because the captured position and item change when
        // the holder is reused.
        vItem.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The type argument is always 0 from this adapter; the receiver tells rows
                    // apart by the name passed.
                    mOnItemClickListener.onItemClick(position, v, 0, m.getName());
                }
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return items.size();
    }

}
