/*
 * Activity that only inflates the activity_activities layout when created, with no data loading or
 * listeners.
 */
package com.belvaren.cloud.linfen.module.service.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.belvaren.cloud.linfen.R;

public class ActivitiesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities);
    }
}
