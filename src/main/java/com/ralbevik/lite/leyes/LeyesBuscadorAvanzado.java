/*
 * Builds an advanced search form at runtime from the search parameters of the user's library and
 * sends the filled-in values to the server. onCreate resolves the library through LoginUtils and
 * returns early, after an error dialog that finishes the activity, when there is none. Every
 * parameter whose type id matches one of four kinds becomes one block in the container. Text and
 * number blocks register their EditText, spinner blocks their Spinner, and option blocks a
 * per-name list of checked values, all keyed by parameter name. The search button turns those maps
 * into name/value pairs and runs ServerConnection with this activity as the listener.
 * onBuscadorAvanzadoOK then opens the results screen through the Handler.
 */
package com.ralbevik.lite.leyes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.commons.webservice.ServiceResponseError;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.leyes.adapters.LeyesBuscadorAvanzadoOptionsSpinnerAdapter;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.Library;
import com.ralbevik.lite.model.LibrarySearchParam;
import com.ralbevik.lite.model.LibrarySearchParamOption;
import com.ralbevik.lite.model.LibrarySearchParamTable;
import com.ralbevik.lite.model.LibraryTable;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.LoginUtils;
import com.ralbevik.lite.util.ServerConnection;
import com.ralbevik.lite.webservices.busqueda.XMLResponse;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LeyesBuscadorAvanzado extends RalbeVikBaseActivity implements IBuscadorAvanzadoListener {

   /**
    * Type ids compared with each parameter's type oid to choose which kind of block is built. A
    * parameter whose type matches none of these ids gets no block.
    */
   private static final Long                             PARAM_TYPE_OPTION_OPTION = 4L;
   private static final Long                             PARAM_TYPE_OPTION_SPINNER = 3L;
   private static final Long                             PARAM_TYPE_TEXT = 2L;
   private static final Long                             PARAM_TYPE_NUMBER = 1L;
   Context                                                     context;
   Library                                                     mLibrary;
   Long                                                        libraryId;
   // Auxiliary parameters for listener
   IBuscadorAvanzadoListener                             listener;
   /**
    * Keyed by parameter name, so two parameters with the same name keep only the later widget, and
    * only its value is sent.
    */
   HashMap<String, EditText>                             paramteresEditTextToSend = new HashMap<>();
   HashMap<String, Spinner>                              paramteresSpinnerToSend = new HashMap<>();
   /**
    * Checked option values per parameter name. Each row click replaces the stored list with an
    * updated copy.
    */
   HashMap<String, ArrayList<String>>                    paramteresOptionsToSend = new HashMap<>();
   /**
    * Shared by every search; the button clears it first so values from an earlier search are not
    * sent again.
    */
   ArrayList<NameValuePair>                              valuesToSend = new ArrayList<>();

   /**
    * Created with the activity, on the thread that builds it, and used by onBuscadorAvanzadoOK to
    * start the results screen there.
    */
   Handler                                               handler = new Handler();

   /** Called when the activity is first created. */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      addRelativeLayoutAsContent(R.layout.leyes_buscador_avanzado_activity, 0);
      hideFullHeader(false);
      hideHeaderComponents(true, false, true, false, true);
      setHeaderTitle(I18nUtils.getTranslatedResource(R.string.TR_BUSCADOR_AVANZADO));

      libraryId = LoginUtils.getLibraryIdForUser();
      if (libraryId != null) {
         mLibrary = (Library) LibraryTable.getCurrent().findOneByPk(libraryId);
      } else {
         AlertManager.showErrorDialogWithActivityToFinish(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_ACCEDIENDO_A_LA_BIBILOTECA));
         // Without a library there is nothing to build; the dialog closes the activity
         return;
      }

      // Stored in fields because inside the anonymous click listeners below, this refers to the
      // listener object rather than the activity.
      listener = this;
      context = this;

      Button btnBuscar = (Button) findViewById(R.id.leyes_buscador_avanzado_enviar);
      btnBuscar.setText(I18nUtils.getTranslatedResource(R.string.TR_BUSCAR));
      btnBuscar.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View v) {
            // prepare the values to send from the filled fields
            valuesToSend.clear();
            for (String key : paramteresEditTextToSend.keySet()) {
               // Empty fields are left out of the request entirely rather than sent with an empty
               // value.
               if (!StringUtils.isEmpty(paramteresEditTextToSend.get(key).getText().toString())) {
                  valuesToSend.add(new BasicNameValuePair(key.toString(), paramteresEditTextToSend.get(key).getText().toString()));
               }
            }
            // Each checked value becomes its own pair under the same name. For example, two ticked
            // options of one parameter yield two pairs sharing that parameter's key.
            for (String key : paramteresOptionsToSend.keySet()) {
               ArrayList<String> alOptions = new ArrayList<>();
               alOptions.clear();
               alOptions.addAll(paramteresOptionsToSend.get(key));
               for (String s : alOptions) {
                  if (!StringUtils.isEmpty(s))
                     valuesToSend.add(new BasicNameValuePair(key, s));
               }
            }
            for (String key : paramteresSpinnerToSend.keySet()) {
               Spinner spinner = paramteresSpinnerToSend.get(key);
               // Options with a null or empty value are skipped, so a spinner left on such an
               // entry adds nothing to the request.
               LibrarySearchParamOption option = (LibrarySearchParamOption) spinner.getSelectedItem();
               if (option != null && !StringUtils.isEmpty(option.getValue())) {
                  valuesToSend.add(new BasicNameValuePair(key.toString(), option.getValue()));
               }
            }
            // The user id is always appended last, after all form values.
            valuesToSend.add(new BasicNameValuePair("user_id", LoginUtils.getCurrentUserID().toString()));
            // retrieve laws from server using an async task
            ServerConnection connection = new ServerConnection(valuesToSend, v.getContext(),
                  RalbeVikApplication.getInstance().getSearchLawsUrl(mLibrary.getOid().intValue(), 1));
            connection.setListener(listener);
            // Runs asynchronously. The outcome arrives later through the IBuscadorAvanzadoListener
            // callbacks on this activity.
            connection.execute("");
         }
      });

      LinearLayout llContainer = (LinearLayout) findViewById(R.id.leyes_buscador_avanzado_container);

      ArrayList<LibrarySearchParam> parameters = new ArrayList<>();
      parameters.clear();
      // A null parameter list leaves the local list empty, so the form gets no generated blocks
      // and only the search button remains.
      if(LibrarySearchParamTable.getCurrent().getParametersOfLibrary(mLibrary.getOid()) != null)
         parameters.addAll(LibrarySearchParamTable.getCurrent().getParametersOfLibrary(mLibrary.getOid()));

      LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      // Insertion index for generated blocks. Starting at -1 and incrementing before each add
      // places the first block at index 0 and the second at 1. Parameter order is kept, and all
      // blocks land ahead of any children the layout already defines.
      int iViewChild = -1;

      int left = 0;
      // Top margin of 30 applied to text, number and spinner blocks. Option blocks are added
      // without these params.
      int top = 30;
      int right = 0;
      int bottom = 0;

      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
      params.setMargins(left, top, right, bottom);

      for (LibrarySearchParam parameter : parameters) {
         View convertView = null;
         View v = new View(this);
         if (parameter.getLibrarySearchParamType().getOid() == PARAM_TYPE_TEXT) { // (Type :A) Block (Title + row_edittext + ImageView)
            convertView = inflater.inflate(R.layout.leyes_buscador_avanzado_block_a_row, null);
            final EditText tv = (EditText) convertView.findViewById(R.id.leyes_buscador_avanzado_block_a_text);
            // The delete icon below only clears this field. The field stays registered, and being
            // empty it is then skipped at search time.
            tv.setTag(parameter.getOid());
            // Text blocks pass the label through getStringNullSafe, while number blocks pass it to
            // setHint as it is.
            tv.setHint(StringUtils.getStringNullSafe(parameter.getLabel()));
            final ImageView deleteText = (ImageView) convertView.findViewById(R.id.leyes_buscador_avanzado_block_a_close_icon);
            deleteText.setOnClickListener(new View.OnClickListener() {

               @Override
               public void onClick(View v) {
                  tv.setText("");
               }
            });

            convertView.setTag(parameter.getOid());
            paramteresEditTextToSend.put(parameter.getParamName(), tv);
            iViewChild++;
            llContainer.addView(convertView, iViewChild, params);

         } else if (parameter.getLibrarySearchParamType().getOid() == PARAM_TYPE_NUMBER) { // (Type :B) Block (Title + row_edittext + ImageView)
            convertView = inflater.inflate(R.layout.leyes_buscador_avanzado_block_b_row, null);
            final EditText tv = (EditText) convertView.findViewById(R.id.leyes_buscador_avanzado_block_b_text);
            tv.setTag(parameter.getOid());
            tv.setHint(parameter.getLabel());

            final ImageView deleteText = (ImageView) convertView.findViewById(R.id.leyes_buscador_avanzado_block_b_close_icon);
            deleteText.setOnClickListener(new View.OnClickListener() {

               @Override
               public void onClick(View v) {
                  tv.setText("");
               }
            });

            paramteresEditTextToSend.put(parameter.getParamName(), tv);

            convertView.setTag(parameter.getOid());
            iViewChild++;
            llContainer.addView(convertView, iViewChild, params);

         } else if (parameter.getLibrarySearchParamType().getOid() == PARAM_TYPE_OPTION_SPINNER) { // (Type :C) Block (Title + spinner)

            // Spinner blocks show the label as a title and take their entries from
            // LeyesBuscadorAvanzadoOptionsSpinnerAdapter built from the parameter.
            convertView = inflater.inflate(R.layout.leyes_buscador_avanzado_block_c_row, null);
            TextView tv = (TextView) convertView.findViewById(R.id.leyes_buscador_block_c_spinner_title);

            tv.setText(parameter.getLabel());

            Spinner spinner = (Spinner) convertView.findViewById(R.id.leyes_buscador_block_c_spinner);
            spinner.setPrompt(I18nUtils.getTranslatedResource(R.string.TR_SELECCIONE_UNA_OPCION));
            LeyesBuscadorAvanzadoOptionsSpinnerAdapter adapter = new LeyesBuscadorAvanzadoOptionsSpinnerAdapter(this, parameter);
            RelativeLayout.LayoutParams paramsSpinner = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                  RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramsSpinner.setMargins(left, top, right, bottom);
            spinner.setAdapter(adapter);
            spinner.setTag(parameter.getOid());
            convertView.setTag(parameter.getOid());
            iViewChild++;
            llContainer.addView(convertView, iViewChild, paramsSpinner);

            paramteresSpinnerToSend.put(parameter.getParamName(), spinner);

            // text+options (list of rows with text and imageview as checkbox)
         } else if (parameter.getLibrarySearchParamType().getOid() == PARAM_TYPE_OPTION_OPTION) { // (Type :D) Block (row_textbox + list of options)
            // Copies the parameter's options so the rows are built from a local list.
            ArrayList<LibrarySearchParamOption> options = new ArrayList<>();
            options.clear();
            options.addAll(parameter.getLibrarySearchParamOptions());

            View v2 = inflater.inflate(R.layout.leyes_buscador_avanzado_block_d_row, null);
            // The index is taken before the option rows are built, and the finished block is
            // inserted at it once all rows are attached.
            iViewChild++;
            LinearLayout llOptionList = (LinearLayout) v2.findViewById(R.id.leyes_buscador_avanzado_block_d_list);
            TextView tvOptionListTitle = (TextView) v2.findViewById(R.id.leyes_buscador_avanzado_block_d_title);
            tvOptionListTitle.setText(parameter.getLabel());

            for (LibrarySearchParamOption option : options) {
               ViewHolder holder = new ViewHolder();
               final RelativeLayout rlRowOption = (RelativeLayout) inflater.inflate(R.layout.leyes_buscador_avanzado_list_row_item, null);
               final TextView tvLabel = (TextView) rlRowOption.findViewById(R.id.leyes_select_country_row_item_text);
               tvLabel.setText(option.getLabel());
               holder.ivCheckState = (ImageView) rlRowOption.findViewById(R.id.leyes_select_country_row_selected);
               holder.isChecked = false;
               holder.sParamName = parameter.getParamName();
               holder.sParamValue = option.getValue();
               // Resets the value list for this parameter name to empty for each option row, so
               // every option parameter starts with nothing checked and still gets a key in the
               // map.
               paramteresOptionsToSend.put(holder.sParamName, new ArrayList<String>());
               rlRowOption.setTag(holder);

               rlRowOption.setOnClickListener(new View.OnClickListener() {

                  @Override
                  public void onClick(View v) {
                     // Each row carries its own holder, so the check state and value toggled here
                     // belong to the clicked row only.
                     ViewHolder holder = (ViewHolder) v.getTag();
                     ArrayList<String> alOptions = new ArrayList<>();
                     alOptions.clear();
                     // Works on a copy of the stored list and puts the copy back afterwards.
                     // Unchecking removes the first matching value, and checking appends it.
                     alOptions.addAll(paramteresOptionsToSend.get(holder.sParamName));
                     if (holder.isChecked) {
                        holder.ivCheckState.setImageResource(R.drawable.ic_asociar_asunto_tickoff);
                        holder.isChecked = false;
                        if (alOptions.contains(holder.sParamValue)) {
                           System.out.println("elemento borrado");
                           alOptions.remove(holder.sParamValue);
                        }
                     } else {
                        holder.ivCheckState.setImageResource(R.drawable.ic_asociar_asunto_tickon);
                        holder.isChecked = true;
                        alOptions.add(holder.sParamValue);
                        System.out.println("elemento añadido");
                     }

                     paramteresOptionsToSend.put(holder.sParamName, alOptions);
                  }
               });

               ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                     ViewGroup.LayoutParams.WRAP_CONTENT);
               rlRowOption.setLayoutParams(lparams);
               llOptionList.addView(rlRowOption);
            }
            llContainer.addView(v2, iViewChild);
         }
      }
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void onPause() {
      super.onPause();
   }

   @Override
   public void onError(ServiceResponseError error) {
   }

   @Override
   public void onBuscadorAvanzadoOK(XMLResponse response) {
      // Posting to the Handler starts the results activity on the Handler's thread, whatever
      // thread delivers this callback. The response itself is not passed in the intent.
      this.handler.post(new Runnable() {
         @Override
         public void run() {
            Intent i = new Intent(context, LeyesBuscadorAvanzadoResultActivity.class);
            // REORDER_TO_FRONT brings an existing results activity forward instead of starting a
            // second one.
            i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(i);
         }
      });
   }

   @Override
   public void onListAtEnd() {
   }

   @Override
   public void onListNotAtEnd() {
   }

   @Override
   public void onBuscadorAvanzadoVersionesOK(Law law) {
   }

   /**
    * A failed search only prints to standard output; no message is shown to the user.
    */
   @Override
   public void onBuscadorAvanzadoFailed() {
      System.out.println("failed");

   }

   /**
    * Per-row state stored as the tag of each option row. Its click handler reads it back to toggle
    * that row's tick and update the value list for the parameter.
    */
   private class ViewHolder {

      Boolean                 isChecked;
      ImageView               ivCheckState;
      String                  sParamName;
      String                  sParamValue;
      ArrayList<String>         alOptions;
   }

}
