/*
 * Shows a menu for one matter. onCreate reads the matter id from the intent and wires four items
 * to the edit, annotations, linked laws and law notes screens, each passing that id. onResume
 * reloads the matter on every return and puts its upper-cased title in the header.
 */
package com.ralbevik.lite.asuntos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.R;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.model.Matter;
import com.ralbevik.lite.model.MatterTable;
import com.ralbevik.lite.util.RalbevikTextView;

public class AsuntosDetalleActivity extends RalbeVikBaseActivity {
	
	/**
	 * Key used both to read the id here and to pass it to the annotation, law and notes screens;
	 * the info item instead passes the id under AsuntosCrearActivity.KEY_EXTRA_ASUNTO_ID.
	 */
	public static final String	EXTRA_ASUNTO_ID	= "ASUNTO_ID";

	/**
	 * Stays null when the intent lacks the extra; onResume then skips the lookup and leaves the
	 * header title unset.
	 */
	private Long				m_lAsuntoID;
	private Matter				m_Asunto;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addScrollViewLayoutAsContent(R.layout.asuntos_detalle_activity, 0);
		hideHeaderComponents(true, true, true, false, true);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null && bundle.containsKey(EXTRA_ASUNTO_ID)) {
			this.m_lAsuntoID = bundle.getLong(EXTRA_ASUNTO_ID);
		}

		RelativeLayout infoItem = (RelativeLayout) findViewById(R.id.asuntos_detalle_activity_info_item);
		infoItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The key is always put, so AsuntosCrearActivity always opens in edit mode from
				// here.
				Intent i = new Intent(AsuntosDetalleActivity.this, AsuntosCrearActivity.class);
				i.putExtra(AsuntosCrearActivity.KEY_EXTRA_ASUNTO_ID, AsuntosDetalleActivity.this.m_lAsuntoID);
				startActivity(i);
			}
		});

		// Every item uses the same child ids, so each icon and title is found inside its own item
		// layout.
		ImageView infoItemIcon = (ImageView) infoItem.findViewById(R.id.adi_icon);
		RalbevikTextView infoItemTitle = (RalbevikTextView) infoItem.findViewById(R.id.adi_title);
		infoItemTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_INFORMACION));
		infoItemIcon.setImageResource(R.drawable.ic_asunto_item_info_selector);

		RelativeLayout anotacionesItem = (RelativeLayout) findViewById(R.id.asuntos_detalle_activity_anotaciones_item);
		anotacionesItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(AsuntosDetalleActivity.this, AsuntosAnotacionesListActivity.class);
				i.putExtra(EXTRA_ASUNTO_ID, AsuntosDetalleActivity.this.m_lAsuntoID);
				startActivity(i);
			}
		});

		ImageView anotacionesItemIcon = (ImageView) anotacionesItem.findViewById(R.id.adi_icon);
		RalbevikTextView anotacionesItemTitle = (RalbevikTextView) anotacionesItem.findViewById(R.id.adi_title);
		anotacionesItemTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_ANOTACIONES));
		anotacionesItemIcon.setImageResource(R.drawable.ic_asunto_item_anotaciones_selector);

		RelativeLayout leyesItem = (RelativeLayout) findViewById(R.id.asuntos_detalle_activity_leyes_item);
		leyesItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(AsuntosDetalleActivity.this, AsuntosLeyesListActivity.class);
				i.putExtra(EXTRA_ASUNTO_ID, AsuntosDetalleActivity.this.m_lAsuntoID);
				startActivity(i);
			}
		});

		ImageView leyesItemIcon = (ImageView) leyesItem.findViewById(R.id.adi_icon);
		RalbevikTextView leyesItemTitle = (RalbevikTextView) leyesItem.findViewById(R.id.adi_title);
		leyesItemTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_LEYES_Y_PAGINAS_VINCULADAS));
		leyesItemIcon.setImageResource(R.drawable.ic_asunto_item_leyes_selector);

		RelativeLayout notasLeyesItem = (RelativeLayout) findViewById(R.id.asuntos_detalle_activity_notasleyes_item);
		notasLeyesItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(AsuntosDetalleActivity.this, AsuntosNotasListActivity.class);
				i.putExtra(EXTRA_ASUNTO_ID, AsuntosDetalleActivity.this.m_lAsuntoID);
				// Only this item adds the boolean extra NOTAS_LEYES, set to true, alongside the
				// id.
				i.putExtra("NOTAS_LEYES", true);
				startActivity(i);
			}
		});

		ImageView notasLeyesItemIcon = (ImageView) notasLeyesItem.findViewById(R.id.adi_icon);
		RalbevikTextView notasLeyesItemTitle = (RalbevikTextView) notasLeyesItem.findViewById(R.id.adi_title);
		notasLeyesItemTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_NOTAS_DE_LAS_LEYES));
		notasLeyesItemIcon.setImageResource(R.drawable.ic_asunto_item_notas_deley_selector);

	}

	@Override
	public void onResume() {
		super.onResume();
		if (this.m_lAsuntoID != null) {
			// The lookup repeats on every resume, so a title changed in AsuntosCrearActivity shows
			// in the header on return. A failed lookup keeps the previous title.
			this.m_Asunto = (Matter) MatterTable.getCurrent().findOneByPk(this.m_lAsuntoID);
			if (this.m_Asunto != null) {
				setHeaderTitle(StringUtils.getStringNullSafe(this.m_Asunto.getTitle()).toUpperCase());
			}
		}
	}

}
