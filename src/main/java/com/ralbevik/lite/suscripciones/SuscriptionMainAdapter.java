/*
 * Adapter that draws one row per subscription, with a name, description and price button, for the
 * subscription list screen. It keeps the caller's list and reads the user's active subscription
 * once, when it is constructed. The row that matches an active subscription hides its button and
 * adds the expiry date to the description. A tap on any other row's button is posted to the
 * handler and reported through ISuscriptionMainAdapterListener.
 */
package com.ralbevik.lite.suscripciones;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.zenmeren.commons.i18n.I18nUtils;
import com.ralbevik.lite.R;
import com.ralbevik.lite.model.Suscription;
import com.ralbevik.lite.model.UserSuscription;
import com.ralbevik.lite.util.RalbevikTextView;
import com.ralbevik.lite.util.SuscripcionesControlManager;

import java.text.DateFormat;
import java.util.ArrayList;

public class SuscriptionMainAdapter extends BaseAdapter {

    
    private ArrayList<Suscription>                  suscriptions      = new ArrayList<Suscription>();
    private Activity                                activity;
    private Handler                                 handler           = new Handler();
    private ISuscriptionMainAdapterListener         payListener;

    /**
     * This is read only in the constructor. A changed subscription shows only when a new adapter
     * is built.
     */
    private UserSuscription     currentUserSuscription;

    public SuscriptionMainAdapter(Activity activity, ArrayList<Suscription> suscriptions, ISuscriptionMainAdapterListener payListener) {
        this.activity = activity;
        // The list is kept by reference, so changes the caller makes, such as setting prices, show
        // on the next redraw.
        this.suscriptions = suscriptions;
        this.payListener = payListener;
        currentUserSuscription = SuscripcionesControlManager.getActiveUserSuscription();
    }

    @Override
    public int getCount() {
        return suscriptions.size();
    }

    @Override
    public Suscription getItem(int position) {
        return suscriptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the item's hashCode, so they follow how Suscription defines hashCode.
        return suscriptions.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        ViewSuscriptionHolder holder = null;
        Suscription suscription = getItem(position);
        
        // A fresh row is inflated when there is nothing to recycle or the recycled view carries
        // another tag type. Otherwise the stored holder is reused.
        if (convertView == null || !(convertView.getTag() instanceof ViewSuscriptionHolder)) {
            // inflate the layout
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.suscription_main_row_item, null);
            holder = new ViewSuscriptionHolder();
            holder.name = (RalbevikTextView) convertView.findViewById(R.id.suscription_main_row_item_name);
            holder.description = (RalbevikTextView) convertView.findViewById(R.id.suscription_main_row_item_description);
            holder.suscriptionSelected = (Button) convertView.findViewById(R.id.suscription_main_row_selected);
            convertView.setTag(holder);
        } else {
            // reuse the recycled view
            holder = (ViewSuscriptionHolder)convertView.getTag();
        }
        
        // store the data in the view
        holder.suscriptionSelected.setTag(suscription);
        // When there is no price, the button text is set to null, which a TextView shows as empty.
        holder.suscriptionSelected.setText(suscription.getGooglePrice() != null ? suscription.getGooglePrice() : null);
        holder.name.setText(suscription.getName());
        
        // Set the correct text depending on subscription expiration
        if (currentUserSuscription != null && suscription.getOid() == currentUserSuscription.getSuscriptionId() && currentUserSuscription.isActive()) {
            // Current active subscription: hide the purchase button and show the expiration information
            holder.suscriptionSelected.setVisibility(View.GONE);
            // Short date and medium time in the device locale, applied to the expiry date.
            DateFormat format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
            // The translated format receives the formatted expiry date. The description then gets
            // this line after a newline.
            String caducidadString = String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_CADUCIDAD_SUSCRIPCION_FORMAT),format.format(currentUserSuscription.getExpireDate()));
            // 'Active' suscription
            holder.description.setText(String.format("%s\n%s", suscription.getDescripcion(), caducidadString));
        } else {
            // Making the button visible and resetting the description again matters for recycled
            // rows. A view reused from the active row would otherwise keep its button hidden and
            // its expiry line.
            holder.suscriptionSelected.setVisibility(View.VISIBLE);
            holder.description.setText(suscription.getDescripcion());
        }
        
        holder.suscriptionSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subscription is read from the button tag at click time, so a recycled button
                // reports the item it was bound to most recently.
                final Suscription suscriptionSelected = (Suscription)v.getTag();
                // The listener call is posted rather than run directly, so it runs after the click
                // handling returns.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        payListener.suscriptionSelected(suscriptionSelected );
                    }
                });
            }
        });

        return convertView;
    }
    
    public class ViewSuscriptionHolder {
        public RalbevikTextView name;
        public long suscriptionId;
        public RalbevikTextView description;
        public Button suscriptionSelected;
    }
}
