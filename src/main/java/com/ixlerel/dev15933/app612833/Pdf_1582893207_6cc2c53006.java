/*
 * Copies one PDF bundled in the app's assets into internal storage and opens it in an outside
 * viewer. runIntent drives the flow: it reads the asset path from a string resource, makes a
 * working folder, copies the asset over any earlier copy, and wraps the copy in a FileProvider
 * content URI. If any default activity handles a PDF view intent, a viewer intent carrying a read
 * grant is launched. Otherwise, or if that launch finds no activity, Adobe Reader is tried by
 * package name, and failing that a dialog points the user to an app store chosen by device type.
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

public class Pdf_1582893207_6cc2c53006 {

    /**
     * Ensures a directory named Pdf_1582893207_6cc2c53006 exists under the internal files
     * directory; true if it was present or mkdirs made it, and runIntent stops on false.
     */
    private boolean createActivityFolder(Context context) {
        File file = new File(context.getFilesDir() + File.separator + "Pdf_1582893207_6cc2c53006");
        return file.exists() || file.mkdirs();
    }

    // Copies the bundled asset into app storage so FileProvider can share it.
    private boolean createProviderFile(Context context, String assetPDFFilePath, File file) {

        // Deleting the old copy first forces each run to rewrite the file from the current asset.
        if (file.exists()) {
            file.delete();
        }

        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = context.getAssets().open(assetPDFFilePath);
            outputStream = new FileOutputStream(file);

            int read;
            byte[] bytes = new byte[1024];

            // Moves 1024-byte chunks until read returns -1 at end of stream, so a 2500-byte asset
            // goes across as 1024, 1024 and 452 bytes.
            while ((read = inputStream.read(bytes)) > 0) {
                outputStream.write(bytes, 0, read);
            }
            return true;
        } catch (IOException e) {
            // A missing asset or a failed write is caught here; after the streams are closed the
            // method returns false.
            e.printStackTrace();
        } finally {
            close(inputStream);
            close(outputStream);
        }

        return false;
    }

    /**
     * Null is allowed since an early failure may leave a stream unopened; close errors are printed
     * rather than thrown so the second close still happens.
     */
    private void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * View intent with no permission grant; serves the resolver query and the Adobe launch.
     */
    private Intent getBasePDFIntent(Uri contentUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(contentUri, "application/pdf");
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        return intent;
    }

    private Intent getDataAndTypePDFIntent(Uri contentUri) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(contentUri, "application/pdf");
        // setFlags replaces every flag with the read grant so the receiving viewer can open this
        // app's content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        return intent;
    }

    /**
     * True only when context is non-null and some activity matches; MATCH_DEFAULT_ONLY restricts
     * the query to activities with the default category, the ones startActivity can use.
     */
    boolean isPDFReaderInstalled(Context context, Uri contentUri) {

        boolean appResolversExist = false;

        if (context != null) {
            Intent intent = getBasePDFIntent(contentUri);
            PackageManager packageManager = context.getPackageManager();
            final int flags = PackageManager.MATCH_DEFAULT_ONLY;
            List<ResolveInfo> pdfIntentsResolvers = packageManager.queryIntentActivities(intent, flags);

            if (pdfIntentsResolvers != null && !pdfIntentsResolvers.isEmpty()) {
                appResolversExist = true;
            }

        }

        return appResolversExist;
    }

    /**
     * Opens the file in Adobe Reader by package name; if that app is missing, a dialog proposes
     * getting it from a store.
     */
    void openUsingAdobe(final Context context, Uri contentUri) {

        if (context == null && contentUri == null) {
            return;
        }

        final Intent intent = getBasePDFIntent(contentUri);
        intent.setPackage("com.adobe.reader");

        try {
            context.startActivity(intent);
        } catch (final ActivityNotFoundException e) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Adobe Reader")
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            final DialogInterface dialog,
                                            final int which) {
                                        // The store depends on device type, and each branch gives
                                        // openStoreUri a store URI plus a web URI.
                                        if (IntentLauncher.isAmazonDevice()) {
                                            IntentLauncher.openStoreUri(context,
                                                    "amzn://apps/android?p=com.adobe.reader",
                                                    "http://www.amazon.com/gp/mas/dl/android?p=com.adobe.reader");
                                        } else if (IntentLauncher.isSamsungDevice()) {
                                            final String uriString = IntentLauncher
                                                    .getSamsungStoreUri("com.adobe.reader");
                                            final String samsungUriString = "http://www.samsungapps.com/topApps/search.as?q=PDF";
                                            IntentLauncher.openStoreUri(context, uriString,
                                                    samsungUriString);
                                        } else {
                                            final String uriString = "market://details?id=com.adobe.reader";
                                            final String stdUriString = "https://play.google.com/store/apps/details?id=com.adobe.reader";
                                            IntentLauncher.openStoreUri(context, uriString,
                                                    stdUriString);
                                        }
                                    }
                                })
                        .setNegativeButton(android.R.string.no,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            final DialogInterface dialog,
                                            final int which) {
                                        dialog.cancel();
                                    }
                                });
                builder.create().show();
            } catch (ActivityNotFoundException exception) {
                // Used when building or showing the dialog throws ActivityNotFoundException.
                Toast.makeText(context, R.string.market_not_installed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Starts any PDF viewer with the read grant; if none resolves at launch time, it falls back to
     * the Adobe path.
     */
    void openUsingGenericViewer(final Context context, Uri contentUri) {

        if (context == null && contentUri == null) {
            return;
        }

        final Intent intent = getDataAndTypePDFIntent(contentUri);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openUsingAdobe(context, contentUri);
        }
    }

    /**
     * Each step returns early on failure, so nothing launches unless the path is set, the folder
     * exists and the copy succeeded.
     */
    public void runIntent(final Context context) {

        final String assetPDFFilePath = context.getApplicationContext().getResources().getString(R.string.Pdf_1582893207_6cc2c53006_pdf);
        if (assetPDFFilePath.isEmpty()) return;

        if (!createActivityFolder(context)) return;
        // The copy lands directly under the files directory at the asset's own path, e.g.
        // guide.pdf becomes filesDir/guide.pdf.
        final File activityFile = new File(context.getFilesDir(), assetPDFFilePath);

        if (!createProviderFile(context, assetPDFFilePath, activityFile)) return;
        final String authority = "com.ixlerel.dev15933.app612833";
        // getUriForFile throws IllegalArgumentException when no path configured for this
        // authority's FileProvider covers the file.
        Uri contentUri = FileProvider.getUriForFile(context, authority, activityFile);

        // A matching viewer gets the granted generic intent; with none, the flow goes straight to
        // Adobe and its store prompt.
        if (isPDFReaderInstalled(context, contentUri)) {
            openUsingGenericViewer(context, contentUri);
        } else {
            openUsingAdobe(context, contentUri);
        }
    }
}
