/*
 * Copies the APK of each package in SelectedAppList to a public folder off the main thread, while
 * a non-cancelable progress dialog is shown. execute has to be given "Extraction"; doInBackground
 * then returns "Extracted", "Error" or null. onPostExecute dismisses the dialog. On "Extracted" it
 * opens FinalActivity with the saved flag and the selection count, and on any other non-null
 * result it shows an error toast.
 */
package app.appmanager.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.brivifen.appmanager.FinalActivity;
import com.brivifen.appmanager.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

// Async Task to extract apps from the list
public final class ExtractApkTask extends AsyncTask<String, String, String> {

    public final ProgressDialog progressDialog;
    public final MainActivity activity;
    public ExtractApkTask(MainActivity activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Extracting... please wait.");
        progressDialog.setCancelable(false);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }


    @Override
    protected String doInBackground(String... string) {
        // Any other first argument skips copying and returns null, so onPostExecute only dismisses
        // the dialog.
        if (string[0].equals("Extraction")) {
            Log.d("ddd", "doInBackground: ");
            String result = null;

            AppsAdapter adapter = MainActivity.appsAdapter;
            ArrayList<String> list = SelectedAppList.items;
            if (!list.isEmpty()) {
                for (String packageName : list) {
                    try {
                        ApplicationInfo info = activity.getPackageManager().getApplicationInfo(packageName, 0);
                        File sourceFile = new File(info.sourceDir);
                        // With savedFolder "Apps", API 30 and later write
                        // Download/Apps/<package>.apk; older releases write <storage
                        // root>/Apps/<package>.apk.
                        String downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/"
                                + MainActivity.savedFolder;
                        String storagePath = Environment.getExternalStorageDirectory() + "/" + MainActivity.savedFolder;
                        int sdk = Build.VERSION.SDK_INT;
                        // From API 30 the APKs go to Downloads, before that to the storage root
                        File folder;
                        if (sdk >= Build.VERSION_CODES.R) {
                            folder = new File(downloadsPath);
                        } else {
                            folder = new File(storagePath);
                        }
                        // If the folder is neither present nor creatable, control falls through to
                        // return "Error" at once, and the remaining packages are not copied.
                        if (folder.isDirectory() || folder.mkdirs()) {
                            File apkFile;
                            if (sdk >= Build.VERSION_CODES.R) {
                                apkFile = new File(downloadsPath + "/", info.packageName + ".apk");
                            } else {
                                apkFile = new File(storagePath + "/", info.packageName + ".apk");
                            }
                            // An existing file is reused; FileOutputStream truncates it, so an
                            // earlier copy of the same package is overwritten.
                            if (apkFile.exists() || apkFile.createNewFile()) {
                                try (InputStream in = new FileInputStream(sourceFile);
                                     OutputStream out = new FileOutputStream(apkFile)) {
                                    // Copies in 1024-byte chunks: a 2500-byte APK is written as
                                    // 1024, 1024 and 452 bytes before read returns -1.
                                    // Try-with-resources closes both streams even when a write
                                    // fails.
                                    byte[] buffer = new byte[1024];
                                    while (true) {
                                        int read = in.read(buffer);
                                        if (read <= 0) {
                                            break;
                                        }
                                        out.write(buffer, 0, read);
                                    }
                                }
                                System.out.println("File copied.");
                                result = "Extracted";
                                // continue skips the result = "Error" line below, so this package
                                // counts as a success.
                                continue;
                            }
                        }
                        return "Error";
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The toast is posted with runOnUiThread because doInBackground runs on a
                        // worker thread.
                        activity.runOnUiThread(() -> Toast.makeText(activity, "Error!", Toast.LENGTH_SHORT).show());
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // A failed package sets "Error" but the loop goes on, and a later successful
                    // copy sets "Extracted" again, so the result follows the last package reached.
                    result = "Error";
                }
            } else {
                activity.runOnUiThread(() -> Toast.makeText(activity, "Select Some Files", Toast.LENGTH_SHORT).show());
            }
            // Still null when the selection was empty.
            return result;
        } else {
            Log.d("ddd", "doInBackground:2 ");


            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }




        if (result!=null) {
            // With a pattern made only of plain letters, matches behaves like equals here.
            if (result.matches("Extracted")) {

                Intent intent = new Intent(activity, FinalActivity.class);
                intent.putExtra("ISSAVED", true);
                // COUNT is the selection size, read on the main thread after the copying has
                // finished.
                intent.putExtra("COUNT", SelectedAppList.count());
                activity.startActivity(intent);




            } else {
                Toast.makeText(activity, "Error! Try again", Toast.LENGTH_SHORT).show();

            }

        }
    }

}
