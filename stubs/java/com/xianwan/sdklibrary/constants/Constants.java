// Stand-in for the xianwan game-trial SDK constants (only those the app reads).
package com.xianwan.sdklibrary.constants;

import android.Manifest;

public class Constants {
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
