/*
 * A cancelable dialog that shows the success layout on a drawable window background and closes
 * when its confirm text is tapped. Tapping it outside also closes it, and each confirm tap is
 * reported to the Sensors Data analytics helper.
 */
package com.lorvaria.drinkcounter.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvaria.drinkcounter.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SuccessDialog extends Dialog {
    private Context context;

    public SuccessDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The window exists as soon as the Dialog constructor returns, so the background can be
        // set here before onCreate inflates the content.
        this.getWindow().setBackgroundDrawableResource(R.drawable.bg_fff_cnr12_rec);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so its root layout params are dropped; setContentView supplies
        // the dialog's own.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_success, null, false);
        setContentView(contentView);

        TextView btnKnow = findViewById(R.id.tv_dialog_know);
        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The dialog is dismissed before the tap is tracked.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                System.out.println("i will go to cinema but not a kfc");
            }
        });
    }
}
