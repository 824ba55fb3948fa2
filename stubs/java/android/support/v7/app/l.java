/*
 * Stand-in for the app's ProGuard name android.support.v7.app.l, holding the alert dialog builder
 * l.a_2; no artifact holds these names. The builder is appcompat's AlertDialog.Builder with the
 * short-named setters the app calls.
 */
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public final class l {

    private l() {
    }

    public static class a_2 extends AlertDialog.Builder {

        public a_2(Context context) {
            super(context);
        }

        /** Sets the title. */
        public a_2 a(CharSequence title) {
            setTitle(title);
            return this;
        }

        /** Sets the message. */
        public a_2 b(CharSequence message) {
            setMessage(message);
            return this;
        }

        /** Sets the positive button. */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        /** Sets the negative button. */
        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        /** Creates the dialog. */
        public AlertDialog b() {
            return create();
        }
    }
}
