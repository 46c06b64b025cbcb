package base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activity base. Screens that override a lifecycle or result method hand it on to
 * AppCompatActivity through the dispatch methods.
 */
public class BaseActivity extends AppCompatActivity {

    public final void dispatchPause() {
        super.onPause();
    }

    public final void dispatchResume() {
        super.onResume();
    }

    public final void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void dispatchPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
