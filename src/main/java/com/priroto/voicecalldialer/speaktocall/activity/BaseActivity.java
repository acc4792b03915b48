package com.priroto.voicecalldialer.speaktocall.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common superclass of the settings screens; each screen sets its own content view.
 */
public class BaseActivity extends AppCompatActivity {
}
