/*
 * Static intent helpers that connect the download flow to other apps. The game's package name is
 * checked before a download, and it is used again as the explicit target when the downloaded file
 * is shared through the FileProvider.
 */
package com.bravevel.house.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.bravevel.house.activity.MoreActivity;
import com.bravevel.house.service.DownloadService;

public class IntentHelper {

    private static final String MCPE = "com.mojang.minecraftpe";

    /**
     * Asks the package manager for the game's package. NameNotFoundException is the only sign that
     * it is absent, so it maps to false.
     */
    public static boolean isExistMcpe(Context context) {
        try {
            context.getPackageManager().getPackageInfo(MCPE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the file that DownloadService wrote for this url in the game, with a read grant.
     */
    public static void startMcpeMod(Context context, String url) {
        // The authority must match the provider declared as the package name plus .provider, and
        // the file must lie in a path that provider exposes. Otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider",
                DownloadService.getFile(context, url));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/octet-stream");
        // Pinning the package sends the file only to the game. startActivity throws
        // ActivityNotFoundException when the game has no activity that matches.
        intent.setPackage(MCPE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** Opens the store page of the app with this id. */
    public static void startGp(Context context, String id) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
    }

    public static void startGpThis(Context context) {
        startGp(context, context.getPackageName());
    }

    public static void startMore(Context context) {
        context.startActivity(new Intent(context, MoreActivity.class));
    }
}
