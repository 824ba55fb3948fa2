/*
 * Stand-in for the app's ProGuard name android.support.v7.app.m of appcompat's
 * AppCompatActivity; no artifact holds this name. It adds nothing to AppCompatActivity.
 */
package android.support.v7.app;

public class m extends AppCompatActivity {
}
