/*
 * Holds channel, app, ad-slot and age settings as static fields, filled once from a properties
 * file in the assets when the application starts.
 */
package com.gallefen.jni;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class SdkConfig {

    public static String CHANNEL_NAME = "GalleFen";
    public static String APP_NAME = "",APP_DESC="",APP_ID="",APP_SECRET="",APP_KEY="",SOFT_ID="",SOFT_NAME="";
    public static String MEDIA_ID ="",VIDEO_AD_ID="",INSERT_VIDEO_AD_ID="",INSERT_AD_ID="",BANNER_AD_ID="",SPLASH_AD_ID="",FLOAT_ICON_ID="";
    public static int AGE_SIZE = 12;

    public static void initSdkConfig(Context context) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open("GalleFenConfig_Huawei.properties");
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in))) {
            properties.load(bufferedReader);

            // getProperty returns null for a missing key, so an absent entry replaces the default
            // with null.
            CHANNEL_NAME  = properties.getProperty("CHANNEL_NAME");

            APP_NAME = properties.getProperty("APP_NAME");
            APP_DESC  = properties.getProperty("APP_DESC");
            APP_ID  = properties.getProperty("APP_ID");
            // APP_SECRET is filled from the key AD_Key, not from a key of its own name.
            APP_SECRET  = properties.getProperty("AD_Key");
            APP_KEY  = properties.getProperty("APP_KEY");

            MEDIA_ID = properties.getProperty("MEDIA_ID");
            VIDEO_AD_ID = properties.getProperty("VIDEO_AD_ID");
            INSERT_VIDEO_AD_ID = properties.getProperty("INSERT_VIDEO_AD_ID");
            INSERT_AD_ID = properties.getProperty("INSERT_AD_ID");
            BANNER_AD_ID = properties.getProperty("BANNER_AD_ID");
            SPLASH_AD_ID = properties.getProperty("SPLASH_AD_ID");
            FLOAT_ICON_ID = properties.getProperty("FLOAT_ICON_ID");

            SOFT_NAME = properties.getProperty("SOFT_NAME");
            SOFT_ID = properties.getProperty("SOFT_ID");

            // A missing or non-numeric AGE_SIZE makes parseInt throw NumberFormatException, which
            // the IOException handler does not catch; the fields above are already assigned by
            // then.
            AGE_SIZE = Integer.parseInt(properties.getProperty("AGE_SIZE"));

        } catch (IOException e) {
        }
    }
}
