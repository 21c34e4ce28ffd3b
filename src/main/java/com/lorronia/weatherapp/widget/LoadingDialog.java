/*
 * Builds a dialog from the dialog_loading layout, showing a spinner and an optional message.
 * Builder collects the message and the two cancel flags; create inflates the layout, applies them
 * and returns the dialog without showing it.
 */
package com.lorronia.weatherapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorronia.weatherapp.R;

/**
 * Small "loading" dialog with a spinner and a message; built through Builder.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private final Context context;
        private String message;
        /**
         * By default the dialog can be closed neither with the back key nor by a touch outside.
         */
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public LoadingDialog create() {
            // Inflated with no parent, since the dialog takes it as its content view.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            TextView tvMessage = view.findViewById(R.id.tv_loading_message);
            tvMessage.setText(message);
            // A null or empty message hides the text, leaving the spinner alone.
            tvMessage.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
            LoadingDialog dialog = new LoadingDialog(context, R.style.LoadingDialogStyle);
            dialog.setContentView(view);
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            return dialog;
        }
    }
}
