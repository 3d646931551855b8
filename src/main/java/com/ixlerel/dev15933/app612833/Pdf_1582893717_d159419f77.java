/*
 * Copies a PDF bundled in the app's assets into internal storage and asks the system to show it.
 * runIntent drives the sequence: it reads the asset name from a string resource and makes sure a
 * folder exists. It then copies the asset over any earlier copy and wraps the copy in a content
 * URI from the FileProvider authority. If any activity answers a PDF view intent for that URI, a
 * generic viewer is launched with read permission granted. Otherwise, or if that launch fails,
 * openUsingAdobe targets one reader package, and when that is missing too it shows a dialog
 * offering to open an app store page.
 */
package com.ixlerel.dev15933.app612833;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Holds no fields, so callers only need to create an instance and call runIntent with a Context.
 */
public class Pdf_1582893717_d159419f77 {

    /**
     * Closes a stream and logs any IOException, so the finally block in createProviderFile can
     * release both streams without a failure on the first skipping the second; null is skipped
     * because either stream may never have been opened.
     */
    private void close(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ensures a subfolder named after this class exists in the app's files directory; it returns
     * true when the folder already existed or mkdirs created it, and runIntent copies nothing when
     * it returns false.
     */
    private boolean createActivityFolder(Context context) {
        File dir = new File(context.getFilesDir() + File.separator + "Pdf_1582893717_d159419f77");
        return dir.exists() || dir.mkdirs();
    }

    /**
     * Copies the named asset into outFile in 1024-byte chunks and returns true only when the whole
     * stream was read without an IOException. Any earlier file is deleted first so the copy starts
     * empty; on failure the stack trace is logged, false is returned and a partial file may
     * remain.
     */
    private boolean createProviderFile(Context context, String assetName, File outFile) {
        if (outFile.exists()) outFile.delete();

        boolean done = false;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(assetName);
            out = new FileOutputStream(outFile);

            byte[] buffer = new byte[1024];
            int read;

            // read returns -1 at end of stream, and the > 0 test ends the loop there; for example,
            // a 2500-byte asset is written as 1024, 1024 and 452 bytes.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }

            done = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(in);
            close(out);
        }
        return done;
    }


    /**
     * View intent for PDF content with no permission flag; isPDFReaderInstalled uses it only to
     * query matching activities, and openUsingAdobe pins it to one package.
     */
    private Intent getBasePDFIntent(Uri resource) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(resource, "application/pdf");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }


    /**
     * Same view intent as getBasePDFIntent plus FLAG_GRANT_READ_URI_PERMISSION, which lets the
     * receiving app read the FileProvider URI; setFlags replaces any flags already set rather than
     * adding to them.
     */
    private Intent getDataAndTypePDFIntent(Uri resource) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(resource, "application/pdf");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    /* package */
    boolean isPDFReaderInstalled(Context context, Uri resource) {
        // True when at least one activity matches a default-category PDF view intent for the URI;
        // a null context gives false without any query.
        boolean readerFound = false;
        if (context != null) {
            Intent pdfIntent = getBasePDFIntent(resource);
            final PackageManager pm = context.getPackageManager();
            // MATCH_DEFAULT_ONLY keeps only activities that declare CATEGORY_DEFAULT, the ones an
            // implicit startActivity can resolve to.
            final List<ResolveInfo> pdfReaders = pm.queryIntentActivities(pdfIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (pdfReaders != null && !pdfReaders.isEmpty())
                readerFound = true;
        }
        return readerFound;
    }


    /* package */
    void openUsingAdobe(final Context context, Uri resource) {
        // Sends the view intent to the single reader package set below; when no activity in that
        // package exists, startActivity throws ActivityNotFoundException and a yes/no dialog is
        // built instead.
        if (context != null || resource != null) {
            Intent adobeIntent = getBasePDFIntent(resource);
            adobeIntent.setPackage("com.adobe.reader");

            try {
                context.startActivity(adobeIntent);
            } catch (ActivityNotFoundException e) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Adobe Reader").setPositiveButton(
                            android.R.string.yes,
                            new DialogInterface.OnClickListener() {
                                // On yes, the store is chosen by the device checks in
                                // IntentLauncher; each branch passes openStoreUri a store URI and
                                // a web URL, and the Samsung branch builds its store URI from the
                                // package name.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Offer Adobe Reader from the store matching this build
                                    if (IntentLauncher.isAmazonDevice()) {
                                        IntentLauncher.openStoreUri(context,
                                                "amzn://apps/android?p=com.adobe.reader",
                                                "http://www.amazon.com/gp/mas/dl/android?p=com.adobe.reader");
                                    } else if (IntentLauncher.isSamsungDevice()) {
                                        String packageName = IntentLauncher.getSamsungStoreUri("com.adobe.reader");
                                        IntentLauncher.openStoreUri(context,
                                                packageName,
                                                "http://www.samsungapps.com/topApps/search.as?q=PDF");
                                    } else {
                                        IntentLauncher.openStoreUri(context,
                                                "market://details?id=com.adobe.reader",
                                                "https://play.google.com/store/apps/details?id=com.adobe.reader");
                                    }
                                }
                            })
                            .setNegativeButton(android.R.string.no,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // No only dismisses the dialog; nothing is launched.
                                            dialog.cancel();
                                        }

                                    });
                    // Showing an AlertDialog needs a Context that can host a window, normally an
                    // Activity.
                    builder.create().show();
                } catch (ActivityNotFoundException ee) {
                    // Shows a short toast from the market_not_installed string when
                    // ActivityNotFoundException escapes the dialog code inside this try.
                    Toast.makeText(context, R.string.market_not_installed, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /* package */
    void openUsingGenericViewer(Context context, Uri resource) {
        // Tries the generic viewer with read permission first and falls back to openUsingAdobe on
        // ActivityNotFoundException, so the dedicated reader path is still reached when the
        // earlier query matched but the launch failed.
        if (context != null || resource != null) {
            Intent viewIntent = getDataAndTypePDFIntent(resource);
            try {
                context.startActivity(viewIntent);
            } catch (ActivityNotFoundException e) {
                openUsingAdobe(context, resource);
            }
        }
    }

    /**
     * Each step must succeed before the next one runs, and any failure ends the call without a
     * message; an empty resource string stops it before any file work.
     */
    public void runIntent(Context context) {
        String filename = context.getApplicationContext().getResources().getString(R.string.Pdf_1582893717_d159419f77_pdf);
        if (!"".equals(filename) && createActivityFolder(context)) {
            // The same string names the asset that is read and the destination file, which is
            // placed directly in the files directory.
            File destFile = new File(context.getFilesDir(), filename);
            if (createProviderFile(context, filename, destFile)) {
                // getUriForFile needs a FileProvider declared under this authority whose paths
                // cover the files directory; otherwise it throws IllegalArgumentException.
                Uri contentUri = FileProvider.getUriForFile(context, "com.ixlerel.dev15933.app612833", destFile);
                // The query comes first, so a device with no PDF viewer goes straight to the
                // dedicated reader path.
                if (isPDFReaderInstalled(context, contentUri)) {
                    openUsingGenericViewer(context, contentUri);
                } else {
                    openUsingAdobe(context, contentUri);
                }
            }
        }

    }
}
