/*
 * Stand-in for the support library's alert dialog, known here only by its obfuscated names
 * (android.support.v7.app.c, builder c.a), which no registry serves. It hands every call on to
 * the platform's android.app.AlertDialog.Builder.
 */
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class c {

    /** The builder's parameters; the callers set only the cancel listener, s. */
    public static class Params {
        public DialogInterface.OnCancelListener s;
    }

    public static class a {

        public final Params a = new Params();

        private final AlertDialog.Builder builder;

        public a(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /** Title. */
        public a a(String title) {
            builder.setTitle(title);
            return this;
        }

        /** Message. */
        public a b(String message) {
            builder.setMessage(message);
            return this;
        }

        /** Stands where the callers hide their arguments: it sets nothing. */
        public a a() {
            return this;
        }

        /** Stands where the callers hide their arguments: it sets nothing. */
        public a b() {
            return this;
        }

        /** Positive button. */
        public a a(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        public a a(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /** Negative button. */
        public a b(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        public a b(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /** The dialog, with the cancel listener set through a.s. */
        public AlertDialog c() {
            builder.setOnCancelListener(a.s);
            return builder.create();
        }
    }
}
