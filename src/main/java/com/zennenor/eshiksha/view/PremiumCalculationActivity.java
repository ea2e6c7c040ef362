/*
 * Shows a grid of five calculator tiles and opens the matching web page in an external viewer when
 * one is tapped. The title and icon arrays go together to CustomGridAdapter and are matched by
 * index, so the tapped position selects both the tile and its page.
 */
package com.zennenor.eshiksha.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.CustomGridAdapter;
import com.zennenor.eshiksha.utils.StaticValues;

public class PremiumCalculationActivity extends ActivityBase {

    /**
     * Entry i of textName labels the tile drawn with imageId[i]; both arrays must keep the same
     * length and the same order as the position checks in the click handler.
     */
    String textName[] = {"Calculate Premium","Child Education Cost Planning Calculator","Income Tax Calculator","Retirement Planning Calculator","Power of Compounding Calculator"};
    int imageId[] = {R.drawable.calcluatepremium,R.drawable.childedu,R.drawable.incometax,R.drawable.retirementplan,R.drawable.bannercalculafund};
    private GridView gridView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public ActionBar actionbar;
    public PremiumCalculationActivity(){
    }
    @Override
    protected  void  onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gridview);

        if(StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // ButterKnife.bind fills toolbar, which setSupportActionBar needs further down.
        ButterKnife.bind(this);
        CustomGridAdapter customGridAdapter = new CustomGridAdapter(this,textName,imageId);
        gridView= (GridView) findViewById(R.id.mainGridView1);
        gridView.setAdapter(customGridAdapter);
        // Each position from 0 to 4 maps to one fixed page opened with ACTION_VIEW, so this
        // handler must change along with the arrays; any other position does nothing.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if(position==0)
                {
                    Intent calpre=new Intent(Intent.ACTION_VIEW, Uri.parse("https://calculator.lifeinsurer.example/sis/input.aspx"));
                    startActivity(calpre);
                }
                 if(position==1) {
                     Intent childedu=new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.lifeinsurer.example/tools-calculators/child-calculator.html"));
                    startActivity(childedu);
                }
                 if(position==2)
                 {
                     Intent incometax=new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.lifeinsurer.example/tools-calculators/income-tax-calculator.html"));
                     startActivity(incometax);
                 }
                 if (position==3)
                 {
                     Intent retirementplan=new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.lifeinsurer.example/tools-calculators/retirement-calculator.html"));
                     startActivity(retirementplan);
                 }
                 if(position==4)
                 {
                     Intent powerofgoals=new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.lifeinsurer.example/tools-calculators/power-of-compounding-calculator.html"));
                     startActivity(powerofgoals);
                 }
            }
        });

        if(StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);
        actionbar = getSupportActionBar();
        // Sets the back arrow and the screen title; any exception, such as one from a missing
        // action bar, is ignored.
        try {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            actionbar.setTitle(R.string.premium_cal);
        } catch (Exception e) {

        }


    }
    /**
     * Finishing before the default handling returns the user to the previous screen.
     */
    @Override
    public boolean onNavigateUp() {
        finish();
        return super.onNavigateUp();
    }
}
