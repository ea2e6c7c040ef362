/*
 * Lists products with name and image, keyed by adapter position in the supplied map. Tapping a row
 * opens ActivityProfabProductDetails, passing the id and name in a "productBundle" extra under the
 * keys that activity reads. A long press shows the full product name in a dialog, subject to a
 * length check. Images load through Glide, with one default drawable shown while loading and on
 * failure.
 */
package com.zennenor.eshiksha.profab;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennenor.eshiksha.R;

import java.util.HashMap;

import com.bumptech.glide.request.RequestOptions;

public class AdapterProfabProduct extends RecyclerView.Adapter<AdapterProfabProduct.MyViewHolder> {
    Context context;
    private HashMap<Integer, ProfProductModel> profProductModelHashMap = new HashMap<>();


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView productTtile;
        ImageView productImage;
        FrameLayout productFrame;

        public MyViewHolder(View view) {
            super(view);
            productTtile = (TextView) view.findViewById(R.id.profabText);
            productFrame = (FrameLayout) view.findViewById(R.id.custom_item);
            productImage = (ImageView) view.findViewById(R.id.productImage);

        }
    }


    /**
     * Stores the caller's map as given. Its keys must be 0 to size - 1, because onBindViewHolder
     * looks up by position and a missing key leads to a NullPointerException on the name.
     */
    public AdapterProfabProduct(Context context, HashMap<Integer, ProfProductModel> profProductModelHashMap) {
        this.context = context;
        this.profProductModelHashMap = profProductModelHashMap;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_product_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ProfProductModel profProductModel = profProductModelHashMap.get(position);
        holder.productTtile.setText(profProductModel.getProductName());
        try {

            RequestOptions requestOptions = new RequestOptions();
            // Each RequestOptions call returns the configured options, so every result is
            // reassigned. The error image replaces a failed load, and the placeholder shows until
            // loading completes.
            requestOptions = requestOptions.error(R.mipmap.default_image_square_ratio);
            requestOptions = requestOptions.placeholder(R.mipmap.default_image_square_ratio);

            Glide.with(context)
                    .load(profProductModel.getProductImage())

                    .apply(requestOptions)
                    .into(holder.productImage);

        } catch (Exception e) {
            // A failure in starting the image load is caught and dropped, so the row still gets
            // its click handlers.
            e.getLocalizedMessage();
        }
        holder.productFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These keys must match those read in ActivityProfabProductDetails, where a
                // missing productID reads as 0.
                Bundle bundle = new Bundle();
                bundle.putInt("productID", profProductModel.getProductID());
                bundle.putString("productName", profProductModel.getProductName());
                Intent intent = new Intent(context, ActivityProfabProductDetails.class);
                intent.putExtra("productBundle", bundle);
                context.startActivity(intent);

            }
        });
        // The dialog shows only for names longer than five characters after trimming. For shorter
        // names, returning false lets the event continue, so a click may also fire.
        holder.productFrame.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(profProductModel.getProductName());
                // Example: "Drill" trims to length 5 and returns false, while "  Rivet Gun " trims
                // to "Rivet Gun", length 9, and shows the dialog.
                if (profProductModel.getProductName().toString().trim().length() > 5) {
                    builder.show();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return profProductModelHashMap.size();
    }
}
