/*
 * Shows a table of payments, one row per Payment with a serial number, title, transaction id,
 * amount, month, year, expiry date and status. Even rows are tinted and every cell uses one
 * regular font loaded from assets. Each row's Action button opens PaymentDetailsActivity for that
 * payment, passing its id, status, fine, amount and month number as intent extras. Rows are
 * inflated fresh on every call and fade in.
 */
package com.obrizo.kidsstudent.ADapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.obrizo.kidsstudent.Model.Payment;
import com.obrizo.kidsstudent.PaymentDetailsActivity;
import com.obrizo.kidsstudent.R;

import java.util.ArrayList;

public class CoustomeAdapterforPayment extends BaseAdapter {

    Context context;

    ArrayList<Payment> arrayList;

    public CoustomeAdapterforPayment(Context context, ArrayList<Payment> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * position is final so the click listener below can capture it.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Typeface myFont = Typeface.createFromAsset(context.getAssets(),"Sofia Pro Regular.ttf");
        View rowView = inflater.inflate(R.layout.payment_row12, null, true);

        TextView SL = (TextView) rowView.findViewById(R.id.SL);
        TextView PaymentTitle = (TextView) rowView.findViewById(R.id.PaymentTitle);
        TextView TransactionID = (TextView) rowView.findViewById(R.id.TransactionID);
        TextView Amount = (TextView) rowView.findViewById(R.id.Amount);

        TextView month = (TextView) rowView.findViewById(R.id.month);
        TextView year = (TextView) rowView.findViewById(R.id.year);

        TextView ExpireDate = (TextView) rowView.findViewById(R.id.ExpireDate);
        TextView Status = (TextView) rowView.findViewById(R.id.Status);
        Button Action = (Button)rowView.findViewById(R.id.Action);

        // The button holds the row index, not the Payment, so the payment is looked up again at
        // click time.
        Action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Payment singlePayment = arrayList.get(position);
                Log.d("k","UUUUUUUUUUUUUUUUUUUUUUUUUUUUUUUU"+singlePayment.getPayment_id());
                // The extra keys "paymentId", "status", "fine", "tamount" and "monthn" must match
                // the keys PaymentDetailsActivity reads.
                Intent i = new Intent(context, PaymentDetailsActivity.class);
                i.putExtra("paymentId",singlePayment.getPayment_id());
                i.putExtra("status",singlePayment.getPay_status());
                i.putExtra("fine",singlePayment.getFine());
                i.putExtra("tamount",singlePayment.getAmount());
                i.putExtra("monthn",singlePayment.getMonthdigit());
                Log.e("month",""+singlePayment.getAmount());
                // No new-task flag is added, so the adapter's context is expected to be an
                // Activity.
                context.startActivity(i);
            }
        });


        // Only the eight text cells are tinted on even positions (0, 2, ...). The Action button
        // keeps its own background.
        if (position % 2 == 0) {
            SL.setBackgroundColor(Color.parseColor("#F0F5F9"));
            PaymentTitle.setBackgroundColor(Color.parseColor("#F0F5F9"));
            TransactionID.setBackgroundColor(Color.parseColor("#F0F5F9"));
            Amount.setBackgroundColor(Color.parseColor("#F0F5F9"));
            month.setBackgroundColor(Color.parseColor("#F0F5F9"));
            year.setBackgroundColor(Color.parseColor("#F0F5F9"));
            ExpireDate.setBackgroundColor(Color.parseColor("#F0F5F9"));
            Status.setBackgroundColor(Color.parseColor("#F0F5F9"));
        }



        // The serial is 1-based: position 4 shows "5". The "" + keeps setText from treating the
        // int as a resource id.
        SL.setText(""+(position+1));
        PaymentTitle.setText(arrayList.get(position).getPayment_title());
        TransactionID.setText(arrayList.get(position).getBank_transection_id());
        Amount.setText(arrayList.get(position).getAmount());
        month.setText(arrayList.get(position).getMonth());
        year.setText(arrayList.get(position).getYear());
        ExpireDate.setText(arrayList.get(position).getExpire_date());
        Status.setText(arrayList.get(position).getPay_status());

        // The font is loaded once per row above and shared by all nine views, including the
        // button.
        SL.setTypeface(myFont);
        PaymentTitle.setTypeface(myFont);
        TransactionID.setTypeface(myFont);
        Amount.setTypeface(myFont);
        month.setTypeface(myFont);
        year.setTypeface(myFont);
        ExpireDate.setTypeface(myFont);
        Status.setTypeface(myFont);
        Action.setTypeface(myFont);

        Animation l_to_r_slide_animation=AnimationUtils.loadAnimation(context, R.anim.fade_in);
        rowView.startAnimation(l_to_r_slide_animation);


        return rowView;
    }
}
