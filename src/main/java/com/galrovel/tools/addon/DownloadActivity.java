package com.galrovel.tools.addon;

import android.support.v7.app.AppCompatActivity;

/**
 * Download screen that UseActivity opens from its Next button.
 */
public class DownloadActivity extends AppCompatActivity {
}
