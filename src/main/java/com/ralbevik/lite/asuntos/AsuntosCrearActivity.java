/*
 * Runs the screen that creates a new matter or edits and deletes an existing one. onCreate picks
 * the mode from the intent extra, loads the Matter in edit mode and wires the form, the three
 * status toggles and the header buttons. refreshData, called from onResume, sets the translated
 * labels and, in edit mode, fills the form and records its initial values. The selected flags of
 * the three status containers are the only record of the chosen status, and createOrUpdateAsunto
 * reads them back. Confirmed database work is posted through m_Handler, and each success ends in
 * closeActivity.
 */
package com.ralbevik.lite.asuntos;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.Map;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.R;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.model.Matter;
import com.ralbevik.lite.model.MatterStatusTypeTable;
import com.ralbevik.lite.model.MatterTable;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.LoginUtils;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.RalbevikEditText;
import com.ralbevik.lite.util.RalbevikTextView;

public class AsuntosCrearActivity extends RalbeVikBaseActivity implements View.OnClickListener {
	
	/**
	 * Intent extra holding the matter's primary key; its presence alone switches the screen into
	 * edit mode.
	 */
	public static final String	KEY_EXTRA_ASUNTO_ID		= "ASUNTO_ID";

	/**
	 * Set only in onCreate; read afterwards to choose between the create and update paths and to
	 * show or hide the trash button.
	 */
	private boolean				m_bEditMode				= false;
    /**
     * Handler bound to the thread that constructs the activity; dialog callbacks post database
     * work to it, so that work runs as a later message after the click callback has returned.
     */
    private Handler             m_Handler               = new Handler();


	private Long				m_lAsuntoID;
	/**
	 * Matter being edited; null in create mode and also when the lookup by m_lAsuntoID found
	 * nothing.
	 */
	private Matter				m_Asunto;

	private RalbevikEditText	m_etNombre;
	private RalbevikEditText	m_etNumero;
	private RalbevikEditText	m_etDescripcion;

	private ImageView			m_ivEstadoActivoIcon;
	private ImageView			m_ivEstadoPausadoIcon;
	private ImageView			m_ivEstadoCerradoIcon;

	private RalbevikTextView	m_tvEstadoActivoLabel;
	private RalbevikTextView	m_tvEstadoPausadoLabel;
	private RalbevikTextView	m_tvEstadoCerradoLabel;
	private RalbevikTextView	m_tvEstadosLabel;

	private Button				m_btnAceptar;

	/**
	 * Clickable status toggles. Their selected state, set only through selectEstadoButton, is what
	 * createOrUpdateAsunto reads as the chosen status.
	 */
	private RelativeLayout		rlActivoContainer;
	private RelativeLayout		rlCerradoContainer;
	private RelativeLayout		rlPausadoContainer;

    /**
     * Snapshot of the loaded values, compared on save to skip an update when nothing changed;
     * assigned only in edit mode with a found matter, so they stay null otherwise.
     */
    private String              initialTitle;
    private String              initialNumber;
    private String              initialDescription;
    private Long                initialStatus;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addRelativeLayoutAsContent(R.layout.asuntos_crear_activity, 0);
		hideHeaderComponents(true, true, true, false, false);

		Bundle bundle = getIntent().getExtras();
		// Edit mode depends only on the key being present. A lookup that finds nothing still
		// leaves m_bEditMode true with m_Asunto null; saving or deleting then shows an error.
		if (bundle != null && bundle.containsKey(KEY_EXTRA_ASUNTO_ID)) {
			this.m_lAsuntoID = bundle.getLong(KEY_EXTRA_ASUNTO_ID);
			this.m_Asunto = (Matter) MatterTable.getCurrent().findOneByPk(m_lAsuntoID);
			this.m_bEditMode = true;
		}

		if (!this.m_bEditMode) {
			// In create mode the header title is looked up in a shared map by this class's
			// canonical name; a missing entry gives null, which is passed through
			// getStringNullSafe.
			Map<String, String> mapActivityTitle = RalbeVikStaticResources.getInstance().getActivityTitles();
			String titulo = mapActivityTitle.get(getClass().getCanonicalName());
			setHeaderTitle(StringUtils.getStringNullSafe(titulo));
		} else {
			if (m_Asunto != null) {
				setHeaderTitle(StringUtils.getStringNullSafe(this.m_Asunto.getTitle()));
			}
		}

		m_etNombre = (RalbevikEditText) findViewById(R.id.aca_nombre);
		m_etNumero = (RalbevikEditText) findViewById(R.id.aca_numero);
		m_etDescripcion = (RalbevikEditText) findViewById(R.id.aca_descripcion);

		this.rlActivoContainer = (RelativeLayout) findViewById(R.id.aca_estados_activo_btn);
		this.rlActivoContainer.setOnClickListener(this);
		this.rlPausadoContainer = (RelativeLayout) findViewById(R.id.aca_estados_pausado_btn);
		this.rlPausadoContainer.setOnClickListener(this);
		this.rlCerradoContainer = (RelativeLayout) findViewById(R.id.aca_estados_cerrado_btn);
		this.rlCerradoContainer.setOnClickListener(this);

		// The three containers hold children with the same ids, so each icon and label is looked
		// up inside its own container rather than from the activity root.
		m_ivEstadoActivoIcon = (ImageView) rlActivoContainer.findViewById(R.id.aceb_icon);
		m_ivEstadoPausadoIcon = (ImageView) rlPausadoContainer.findViewById(R.id.aceb_icon);
		m_ivEstadoCerradoIcon = (ImageView) rlCerradoContainer.findViewById(R.id.aceb_icon);

		m_tvEstadoActivoLabel = (RalbevikTextView) rlActivoContainer.findViewById(R.id.aceb_text);
		m_tvEstadoPausadoLabel = (RalbevikTextView) rlPausadoContainer.findViewById(R.id.aceb_text);
		m_tvEstadoCerradoLabel = (RalbevikTextView) rlCerradoContainer.findViewById(R.id.aceb_text);

		m_tvEstadosLabel = (RalbevikTextView) findViewById(R.id.aca_estados_label);

		m_btnAceptar = getHeaderRightTextButton();
		m_btnAceptar.setOnClickListener(this);
		m_btnAceptar.setVisibility(View.VISIBLE);

		ImageButton imgButtonHeaderButton = getHeaderCenterRightButton();
		imgButtonHeaderButton.setImageResource(R.drawable.ic_header_trash_selector);
		imgButtonHeaderButton.setOnClickListener(this);
		// The trash button shows only in edit mode; INVISIBLE keeps its layout space in create
		// mode.
		imgButtonHeaderButton.setVisibility(this.m_bEditMode ? View.VISIBLE : View.INVISIBLE);

	}

	@Override
	public void onResume() {
		super.onResume();
		refreshData();
	}

	/**
	 * Runs on every resume, not only the first. In edit mode it copies m_Asunto into the fields
	 * and the initial* snapshot and selects the matching toggle; in create mode it only sets
	 * hints. Because setText replaces field content, unsaved typing in edit mode is overwritten
	 * each time this runs.
	 */
	private void refreshData() {
		this.m_tvEstadosLabel.setText(I18nUtils.getTranslatedResource(R.string.TR_ESTADO));
		this.m_btnAceptar.setText(I18nUtils.getTranslatedResource(R.string.TR_OK));
		this.m_ivEstadoActivoIcon.setImageResource(RalbeVikStaticResources.getInstance().getAsuntosIconosEstado()
				.get(MatterStatusTypeTable.MATTER_STATUS_ACTIVE));
		this.m_ivEstadoPausadoIcon.setImageResource(RalbeVikStaticResources.getInstance().getAsuntosIconosEstado()
				.get(MatterStatusTypeTable.MATTER_STATUS_PAUSED));
		this.m_ivEstadoCerradoIcon.setImageResource(RalbeVikStaticResources.getInstance().getAsuntosIconosEstado()
				.get(MatterStatusTypeTable.MATTER_STATUS_CLOSED));
		this.m_tvEstadoActivoLabel.setText(I18nUtils.getTranslatedResource(R.string.TR_ACTIVO));
		this.m_tvEstadoPausadoLabel.setText(I18nUtils.getTranslatedResource(R.string.TR_EN_PAUSA));
		this.m_tvEstadoCerradoLabel.setText(I18nUtils.getTranslatedResource(R.string.TR_FINALIZADO));
		if (this.m_bEditMode) {
			if (m_Asunto != null) {
				initialTitle = StringUtils.getStringNullSafe(m_Asunto.getTitle());
				// A null number becomes "" so that an untouched empty field compares equal on
				// save: a null number and an empty field give "" equals "", which counts as no
				// change.
				if (this.m_Asunto.getMatterNumber() != null) {
					initialNumber = StringUtils.getStringNullSafe(this.m_Asunto.getMatterNumber());
				} else {
                    initialNumber = "";
                }
				initialDescription = StringUtils.getStringNullSafe(this.m_Asunto.getDescripcion());
                m_etNombre.setText(initialTitle);
                m_etNumero.setText(initialNumber);
                m_etDescripcion.setText(initialDescription);

                initialStatus = m_Asunto.getMatterStatusId();
				// A stored status equal to one of the three ids selects that toggle. An unknown id
				// or null clears all three, so the user must pick a status before saving.
				if (initialStatus != null) {
                    selectEstadoButton(initialStatus.equals(MatterStatusTypeTable.MATTER_STATUS_ACTIVE),
                            initialStatus.equals(MatterStatusTypeTable.MATTER_STATUS_PAUSED),
                            initialStatus.equals(MatterStatusTypeTable.MATTER_STATUS_CLOSED));
				} else {
					this.selectEstadoButton(false, false, false);
				}
			}
		} else {
			this.m_etNombre.setHint(I18nUtils.getTranslatedResource(R.string.TR_NOMBRE_DEL_ASUNTO));
			this.m_etNumero.setHint(I18nUtils.getTranslatedResource(R.string.TR_NUMERO_DEL_ASUNTO));
			this.m_etDescripcion.setHint(I18nUtils.getTranslatedResource(R.string.TR_DESCRIPCION));
		}

	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.aca_estados_activo_btn) {
			if (this.rlActivoContainer.isSelected()) {
				this.selectEstadoButton(false, false, false);
			} else {
				this.selectEstadoButton(true, false, false);
			}
		} else if (view.getId() == R.id.aca_estados_pausado_btn) {
			if (this.rlPausadoContainer.isSelected()) {
				this.selectEstadoButton(false, false, false);
			} else {
				this.selectEstadoButton(false, true, false);
			}
		} else if (view.getId() == R.id.aca_estados_cerrado_btn) {
			if (this.rlCerradoContainer.isSelected()) {
				this.selectEstadoButton(false, false, false);
			} else {
				this.selectEstadoButton(false, false, true);
			}
		} else if (view.getId() == R.id.ralbevik_base_header_right_text_button) {
			createOrUpdateAsunto();
		} else if (view.getId() == R.id.ralbevik_base_header_center_right_button) {
			deleteAsunto();
		}
	}

	/**
	 * Sets all three flags in one call, so a new choice always clears the previous one.
	 */
	private void selectEstadoButton(boolean bActivo, boolean bPausado, boolean bCerrado) {
		this.rlActivoContainer.setSelected(bActivo);
		this.rlPausadoContainer.setSelected(bPausado);
		this.rlCerradoContainer.setSelected(bCerrado);
	}

	// ---------------------------------------------------DB related methods

	private void createOrUpdateAsunto() {
		// Validation runs in a fixed order: name, then status, then a missing matter in edit mode.
		// The first failure shows an error dialog and nothing is written.
		Editable edNombre = m_etNombre.getText();
		Editable edNumero = m_etNumero.getText();
		Editable edDesc = m_etDescripcion.getText();
		if (edNombre == null || StringUtils.isEmpty(edNombre.toString())) {
			AlertManager.showErrorDialog(AsuntosCrearActivity.this,
                    I18nUtils.getTranslatedResource(R.string.TR_DEBE_PROPORCIONAR_UN_NOMBRE_PARA_EL_ASUNTO));
		} else {
			if (StringUtils.isEmpty(edNumero.toString())) {
				edNumero.clear();
			}
			// INDIFERENT is the value kept when no toggle is selected. The checks below take the
			// first selected container in Activo, Pausado, Cerrado order.
			Long stateSelectedID = MatterStatusTypeTable.MATTER_STATUS_INDIFERENT;
			if (rlActivoContainer.isSelected()) {
				stateSelectedID = MatterStatusTypeTable.MATTER_STATUS_ACTIVE;
			} else if (rlPausadoContainer.isSelected()) {
				stateSelectedID = MatterStatusTypeTable.MATTER_STATUS_PAUSED;
			} else if (rlCerradoContainer.isSelected()) {
				stateSelectedID = MatterStatusTypeTable.MATTER_STATUS_CLOSED;
			}
			if (stateSelectedID == MatterStatusTypeTable.MATTER_STATUS_INDIFERENT) {
				AlertManager.showErrorDialog(AsuntosCrearActivity.this,
                        I18nUtils.getTranslatedResource(R.string.TR_DEBE_SELECCIONAR_UN_ESTADO_PARA_EL_ASUNTO));
			} else if (this.m_bEditMode && m_Asunto == null) {
				AlertManager.showErrorDialog(AsuntosCrearActivity.this,
                        I18nUtils.getTranslatedResource(R.string.TR_SE_HA_PRODUCIDO_UN_ERROR_ACTUALIZANDO_EL_ASUNTO));
			} else if (this.m_bEditMode) {
                // Text is compared case-sensitively. For example, "Smith" edited to "SMITH" with
                // nothing else changed is saved as a change.
                if (edNombre.toString().equals(initialTitle) &&
                    edNumero.toString().equals(initialNumber) &&
                    edDesc.toString().equals(initialDescription) &&
                    stateSelectedID.equals(initialStatus)) {
                    // All four values match the snapshot, so the screen closes without asking or
                    // writing.
                    closeActivity();
                } else {
                    // The matter is changed in memory before the confirmation. Tapping No leaves
                    // these values on m_Asunto, and the next refreshData loads them as the
                    // snapshot.
                    m_Asunto.setTitle(edNombre.toString());
                    boolean bEmptyNum = edNumero == null;
                    if (!bEmptyNum) {
                        try {
                            m_Asunto.setMatterNumber(StringUtils.getStringNullSafe(edNumero.toString()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    m_Asunto.setDescripcion(edDesc.toString());
                    m_Asunto.setMatterStatusId(stateSelectedID);
                    // Only the positive button writes: its click posts updateAsuntoIntoDB to
                    // m_Handler. The negative button just dismisses.
                    new AlertDialog.Builder(AsuntosCrearActivity.this)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setMessage(I18nUtils.getTranslatedResource(R.string.TR_CONFIRMAR_LOS_CAMBIOS_DEL_ASUNTO))
                            .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            m_Handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    updateAsuntoIntoDB();
                                                }
                                            });
                                        }
                                    }).setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_NO), null).show();
                }
			} else {
				// An empty number field leaves the new matter's number unset.
				boolean bEmptyNum = edNumero == null || StringUtils.isEmpty(edNumero.toString());
				// The new matter is built from the form and given the current user's id. It is
				// final so the dialog callback below can capture it.
				final Matter asunto = new Matter();
				asunto.setTitle(edNombre.toString());
				if (!bEmptyNum) {
					try {
						asunto.setMatterNumber(edNumero.toString());
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
				asunto.setDescripcion(edDesc.toString());
				asunto.setMatterStatusId(stateSelectedID);
				asunto.setUserId(LoginUtils.getCurrentUserID());
				String msgAlert = null;
				if (!StringUtils.isEmpty(msgAlert)) {
					new AlertDialog.Builder(AsuntosCrearActivity.this)
									.setIcon(android.R.drawable.ic_dialog_alert)
									.setMessage(msgAlert)
									.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_CREAR),
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													m_Handler.post(new Runnable() {
														@Override
														public void run() {
                                                            saveAsuntoIntoDB(asunto);
														}
													});
												}
											}).setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_NO), null).show();
				} else {
                    saveAsuntoIntoDB(asunto);
				}
			}
		}
	}

    /**
     * Persists the already modified m_Asunto. This is reached only through the edit branch, which
     * has already checked that m_Asunto is not null. On failure the error dialog shows and the
     * screen stays open for another try.
     */
    private void updateAsuntoIntoDB() {
        if (m_Asunto.update().isSuccess()) {
            Toast.makeText(AsuntosCrearActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ASUNTO_ACTUALIZADO_CORRECTAMENTE), Toast.LENGTH_SHORT).show();
            closeActivity();
        } else {
            AlertManager.showErrorDialog(AsuntosCrearActivity.this,
                    I18nUtils.getTranslatedResource(R.string.TR_SE_HA_PRODUCIDO_UN_ERROR_ACTUALIZANDO_EL_ASUNTO));
        }
    }

	/**
	 * Inserts the new matter. Success shows a short toast and closes; failure keeps the form
	 * filled.
	 */
	private void saveAsuntoIntoDB(Matter asunto) {
		if (asunto.save().isSuccess()) {
			Toast.makeText(AsuntosCrearActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ASUNTO_CREADO_CORRECTAMENTE), Toast.LENGTH_SHORT).show();
			closeActivity();
		} else {
			AlertManager.showErrorDialog(AsuntosCrearActivity.this,
				I18nUtils.getTranslatedResource(R.string.TR_SE_HA_PRODUCIDO_UN_ERROR_CREANDO_EL_ASUNTO));
		}
	}

    /**
     * A null matter and a false result from the cascading delete both show the same error. On
     * success it starts the main list with FLAG_ACTIVITY_CLEAR_TOP, which finishes any activities
     * above that list when it is already in the task, and then this screen also closes.
     */
    private void deleteAsuntoIntoDB() {
        if (m_Asunto != null && m_Asunto.deleteMatterInCascade()) {
            Toast.makeText(AsuntosCrearActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ASUNTO_ELIMINADO_CORRECTAMENTE), Toast.LENGTH_SHORT).show();
            Intent i = new Intent(AsuntosCrearActivity.this, AsuntosMainListActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            closeActivity();
        } else {
            AlertManager.showErrorDialog(AsuntosCrearActivity.this,
                    I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_AL_ELIMINAR));
        }
    }

    /**
     * Asks first; only the delete button posts deleteAsuntoIntoDB, and cancel dismisses with no
     * change.
     */
    private void deleteAsunto() {
        new AlertDialog.Builder(AsuntosCrearActivity.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(I18nUtils.getTranslatedResource(R.string.TR_DESEA_ELIMINAR_EL_ASUNTO))
                .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_BORRAR),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                m_Handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        deleteAsuntoIntoDB();
                                    }
                                });
                            }
                        }).setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), null).show();
    }

	/**
	 * Leaves through onBackPressed, so closing after a save or delete takes the same path as the
	 * back key.
	 */
	private void closeActivity() {
		this.onBackPressed();
	}

}
