// Stand-in for the obfuscated dialog library: its builder b_2 makes an android.app.AlertDialog with a
// title, a message and one coloured button that calls d_2.a().
package c.b.a;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

public class c_2 {
    public static class b_2 {
        private final AlertDialog.Builder builder;
        private String buttonText;
        private String buttonColour;
        private d_2 listener;

        public b_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public void q(String title) {
            builder.setTitle(title);
        }

        public void n(String message) {
            builder.setMessage(message);
        }

        public void p(String buttonText) {
            this.buttonText = buttonText;
        }

        /** The button's text colour, as "#rrggbb". */
        public void o(String buttonColour) {
            this.buttonColour = buttonColour;
        }

        public void m(boolean cancelable) {
            builder.setCancelable(cancelable);
        }

        public void a(d_2 listener) {
            this.listener = listener;
        }

        /** Builds the dialog and shows it. */
        public void l() {
            AlertDialog dialog = builder.setPositiveButton(buttonText, (d, which) -> listener.a()).show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(buttonColour));
        }
    }
}
