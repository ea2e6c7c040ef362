/*
 * Shows a QR code for a profile. onCreate binds the views and starts a background task. The task
 * puts the profile's Id, UserId, UserName and UserEmail into a JSON object, encodes its text as a
 * 400 by 400 QR matrix, and paints that into a black-on-white bitmap. The bitmap passes through
 * the shared qrCodeBitmap field, and onPostExecute shows it on the main thread in place of the
 * progress bar.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelProfile;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.WriterException;

import org.json.JSONObject;

import com.google.zxing.common.BitMatrix;

public class QRCodeDialog extends Dialog {
    private Context mContext;
    private ModelProfile modelProfile;

    @BindView(R.id.btnClose)
    LinearLayout btnClose;

    @BindView(R.id.QRProgress)
    ProgressBar QRProgress;

    @BindView(R.id.qrCodeImage)
    AppCompatImageView qrCodeImage;


    /**
     * Written by the background task and read in onPostExecute. It stays null if building the JSON
     * or encoding fails, and the image view is then shown empty.
     */
    Bitmap qrCodeBitmap;

    public QRCodeDialog(@NonNull Context context, ModelProfile modelProfile) {
        super(context);
        mContext = context;
        this.modelProfile = modelProfile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_code_dialog);
        ButterKnife.bind(this);

        // Started after ButterKnife.bind, because onPostExecute uses the bound progress bar and
        // image view.
        new generateQRCode().execute();

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
    }

    /**
     * doInBackground returns null; the bitmap reaches the UI through qrCodeBitmap rather than
     * through the task result.
     */
    public class generateQRCode extends AsyncTask<Void, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Void... voids) {
            try {

                JSONObject qrCodeValue = new JSONObject();
                qrCodeValue.put("Id", modelProfile.getId());
                qrCodeValue.put("UserId", modelProfile.getUserId());
                qrCodeValue.put("UserName", modelProfile.getUserName());
                qrCodeValue.put("UserEmail", modelProfile.getEmailId());

                try {

                    // Null hints leave the encoder defaults in place; the real width and height
                    // are read back from the matrix for the pixel loop.
                    BitMatrix bitMatrix = new QRCodeWriter()
                            .encode(qrCodeValue.toString(), BarcodeFormat.QR_CODE, 400, 400,null);
                    int w = bitMatrix.getWidth();
                    int h = bitMatrix.getHeight();
                    int[] pixels = new int[w * h];

                    // Fills pixels row by row at index y*w+x, black where the matrix bit is set
                    // and white elsewhere. For example, in a 400-wide matrix the module at x=5,
                    // y=2 lands at index 805.
                    for (int y = 0; y < h; y++) {
                        int offset = y * w;
                        for (int x = 0; x < w; x++) {
                            pixels[offset + x] = bitMatrix.get(x, y)
                                    ? mContext.getResources().getColor(android.R.color.black)
                                    : mContext.getResources().getColor(android.R.color.white);
                        }
                    }
                    qrCodeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
                    qrCodeBitmap.setPixels(pixels, 0, 400, 0, 0, w, h);




                } catch (WriterException e) {
                   e.getLocalizedMessage();
                }
            } catch (Exception e) {
            }


            return null;
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread, swapping the spinner for the finished image.
            QRProgress.setVisibility(View.GONE);
            qrCodeImage.setImageBitmap(qrCodeBitmap);
            qrCodeImage.setVisibility(View.VISIBLE);
        }
    }
}
