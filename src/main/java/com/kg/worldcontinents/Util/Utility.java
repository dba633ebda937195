/*
 * Startup and layout helpers that keep no state between calls. copyDataBase streams the bundled
 * SQLite asset into the app's database path. dpToPx converts density-independent pixels to pixels
 * for the current screen. checkNetworkConnection reports whether an active network exists.
 * copyDataBase is an instance method; the other two are static.
 */
package com.kg.worldcontinents.Util;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Utility {

    /**
     * Overwrites any file already at the target path. Failures are printed and swallowed, so the
     * caller gets no signal that the copy did not finish.
     */
    public void copyDataBase(Context context){



        InputStream myInput = null;

        String outFileName = null;

        OutputStream myOutput = null;

        try {

            myInput = context.getAssets().open(Constant.DATABASE_NAME);

            // The path comes from the context, which also creates the databases directory, since
            // FileOutputStream does not create parent folders.
            outFileName = context.getDatabasePath(Constant.DATABASE_NAME).getPath();

            myOutput = new FileOutputStream(outFileName);

            // Copies in 1 KB chunks until read returns -1 at the end of the stream; a 3000-byte
            // asset takes reads of 1024, 1024 and 952 bytes.
            byte[] buffer = new byte[1024];

            int length;

            while ((length = myInput.read(buffer))>0){

                myOutput.write(buffer, 0, length);

            }

        } catch (Exception e) {



            e.printStackTrace();

        }finally {


            // Close the streams

            try {

                // A stream that failed to open is still null and is skipped.
                if (myOutput != null) {

                    myOutput.flush();

                    myOutput.close();

                }

                if (myInput != null) myInput.close();

            } catch (Exception e) {e.printStackTrace();

            }

        }



    }

    public static int dpToPx(int dp, Context context){

        Resources r = context.getResources();

        // applyDimension multiplies by the display density, and Math.round gives the nearest int.
        // At density 2.0, 10 dp gives 20 px; at 1.5, 5 dp gives 7.5, which rounds to 8.
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));

        return px;

    }

    public static boolean checkNetworkConnection(Context context) {

        try {
            // Any exception, such as a null service, is caught and reported as no connection.
            ConnectivityManager cm =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo ni = cm.getActiveNetworkInfo();

            // A network still connecting counts as connected, so this returns true before the link
            // is fully up.
            if (ni != null && ni.isConnectedOrConnecting())
                return true;



        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
