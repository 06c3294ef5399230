/*
 * RecyclerView adapter for a strip of picked images. BitmapItem rows (type 1) show an image with a
 * cancel button, and a trailing placeholder row (type 2) asks the callback to pick another image.
 * The adapter keeps and mutates the caller's list, so both see the same items. Removal reads the
 * row position from the cancel button's tag, which onBindViewHolder sets.
 */
package app.taltazo.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.map.marker.ToastHelper;

import com.ixlevio.R;
import com.ixlevio.fuel.TaltazoImageAdapterViewHolder;

import androidx.fragment.app.FragmentManager;

import java.util.List;

public class ImageListAdapter
    extends RecyclerView.Adapter {
    public FragmentManager imageLoader;
    public List<AdapterItem> items;
    public CameraGalleryCallback callback;
    public View.OnClickListener onRemoveClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            int position = ((Integer) v.getTag()).intValue();
            // notifyDataSetChanged rebinds every row, which rewrites the tags, so later removals
            // see the shifted positions.
            ImageListAdapter.this.items.remove(position);
            ImageListAdapter.this.notifyDataSetChanged();
        }
    };

    public ImageListAdapter(List<AdapterItem> adapterItems, FragmentManager imageLoader2,
                            CameraGalleryCallback callback2) {
        this.imageLoader = imageLoader2;
        this.items = adapterItems;
        this.callback = callback2;
        // Appends the add-image placeholder to the caller's list, so that list grows by one at
        // construction.
        adapterItems.add(new AdapterItem() {
            public int getViewType() {
                return 2;
            }
        });
    }

    private void onAddClicked(View v) {
        // The count includes the placeholder. With 3 images plus the placeholder the count is 4,
        // so the picker is refused and the toast is formatted with 3.
        if (getItemCount() < 4) {
            this.callback.onPickImageRequested();
            return;
        }
        ToastHelper.showShortToast(String.format(v.getContext().getString(R.string.unable_to_upload_more_than_3_images), new Object[] { Integer.valueOf(3) }));
    }

    public int getItemCount() {
        return this.items.size();
    }

    public int getItemViewType(int position) {
        return this.items.get(position).getViewType();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterItem adapterItem = this.items.get(position);
        View removeButton = holder.itemView.findViewById(R.id.cancel_button);
        if (removeButton != null) {
            removeButton.setTag(Integer.valueOf(position));
        }
        if (adapterItem.getViewType() == 1) {
            ((TaltazoImageAdapterViewHolder) holder).bind((BitmapItem) adapterItem, position);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 is built as the placeholder row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_display_list, parent, false);
            view.findViewById(R.id.cancel_button).setOnClickListener(this.onRemoveClickListener);
            return new TaltazoImageAdapterViewHolder(view);
        }
        View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rc_photo_place_holder, parent, false);
        view2.setOnClickListener(v -> onAddClicked(v));
        // RecyclerView.ViewHolder is abstract, so an anonymous subclass is needed to wrap the
        // placeholder view.
        return new RecyclerView.ViewHolder(view2) {
            public String toString() {
                return super.toString();
            }
        };
    }

}
