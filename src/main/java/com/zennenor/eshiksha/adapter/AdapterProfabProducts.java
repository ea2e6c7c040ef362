/*
 * Shows products as cards, each with a name, an HTML description and a thumbnail that Glide loads.
 * The caller passes a context and a list to the constructor and registers an OnItemClickListener.
 * Each view holder sends card taps and radio-button taps to that listener, with the product at the
 * tapped row. Binding and getItemCount read the same list, so changes to it need a notify call.
 * The thumbnail host is chosen at bind time from the shared SessionStore.blobStorageStatus flag.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelProfabProducts;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AdapterProfabProducts extends RecyclerView.Adapter<AdapterProfabProducts.MyViewHolder>{
    private Context context;
    private List<ModelProfabProducts> productsList;
    private OnItemClickListener mListener;

    /**
     * Callbacks a host implements to react to row taps. The radio variant also receives the tapped
     * RadioButton, so the host can read or change its checked state.
     */
    public interface OnItemClickListener {
        void onItemClickListener(ModelProfabProducts product);

        void onRadioItemClickListener(ModelProfabProducts product, RadioButton radioButtonSelected);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView productName, productDesc;
        private AppCompatImageView imgProduct;
        private CardView cardProductDetails;
        private RadioButton radioProduct;

        public MyViewHolder(View view) {
            super(view);
            imgProduct = view.findViewById(R.id.productImage);
            productName = view.findViewById(R.id.productTitle);
            productDesc = view.findViewById(R.id.productDetails);
            cardProductDetails = view.findViewById(R.id.cardProductDetails);
            radioProduct = view.findViewById(R.id.radio_compare_products);

            cardProductDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns -1 while the row is being removed or before
                    // layout, so the position >= 0 check keeps taps in that window from indexing
                    // the list.
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onItemClickListener(productsList.get(position));
                    }
                }
            });

            radioProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        // Passes the holder's own radioProduct, and that button is reused for
                        // whichever product is bound to this row later.
                        mListener.onRadioItemClickListener(productsList.get(position), radioProduct);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public AdapterProfabProducts.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_profab_product, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterProfabProducts.MyViewHolder holder, int position) {
        ModelProfabProducts profabProduct = productsList.get(position);
        if (profabProduct != null) {
            holder.productName.setText(profabProduct.getProductName());

            String productDetail = profabProduct.getProductDescription();
            // The description falls back to NA when it is null, empty, or the literal text null in
            // any letter case. Otherwise its HTML markup is rendered as styled text.
            if(productDetail!=null && !productDetail.equalsIgnoreCase("") && !productDetail.equalsIgnoreCase("null")) {
                holder.productDesc.setText(Html.fromHtml(productDetail));
            }
            else {
                holder.productDesc.setText("NA");
            }

            // The same placeholder shows while Glide loads and stays in place if the load fails.
            RequestOptions rOptions = new RequestOptions()
                    .placeholder(R.mipmap.swayam_placeholder)
                    .error(R.mipmap.swayam_placeholder);

            // An empty thumbnail path skips the network load and sets the placeholder directly, so
            // a recycled row does not keep the previous product's image.
            if (profabProduct.getThumbnail().length() > 0) {
                if (SessionStore.blobStorageStatus) {
                    // removeStart strips only one leading backslash. A thumbnail of \img\a.png
                    // becomes img\a.png, which is appended after BASE_URL and
                    // CONTENT_TRIM_BASE_URL.
                    String productUrl = ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.removeStart(profabProduct.getThumbnail(), "\\");
                    Glide.with(context)
                            .applyDefaultRequestOptions(rOptions)
                            .load(productUrl)
                            .into(holder.imgProduct);
                }
                else {
                    // Without blob storage, the stripped path is appended to
                    // CONTENT_BASE_URL_WITHOUT_BLOB instead.
                    Glide.with(context)
                            .applyDefaultRequestOptions(rOptions)
                            .load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(profabProduct.getThumbnail(), "\\"))
                            .into(holder.imgProduct);
                }
            } else {
                holder.imgProduct.setImageDrawable(context.getDrawable(R.mipmap.swayam_placeholder));
            }
        }
    }

    public AdapterProfabProducts(Context context, List<ModelProfabProducts> productsList) {
        this.context = context;
        this.productsList = productsList;
    }

    @Override
    public int getItemCount() {
        return productsList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
